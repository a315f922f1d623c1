/*
 * Profile record for one user, from ids and names to status, storage usage and timestamps.
 * Equality and the hash cover all fifteen properties, while toString hides the email address,
 * given name, surname and username. Instances come from the companion invoke or from module code
 * using the internal Builder.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class User private constructor(builder: Builder) {
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val emailAddress: String? = builder.emailAddress
    public val givenName: String? = builder.givenName
    public val id: String? = builder.id
    public val locale: LocaleType? = builder.locale
    public val modifiedTimestamp: Instant? = builder.modifiedTimestamp
    public val organizationId: String? = builder.organizationId
    public val recycleBinFolderId: String? = builder.recycleBinFolderId
    public val rootFolderId: String? = builder.rootFolderId
    public val status: UserStatusType? = builder.status
    public val storage: UserStorageMetadata? = builder.storage
    public val surname: String? = builder.surname
    public val timeZoneId: String? = builder.timeZoneId
    public val type: UserType? = builder.type
    public val username: String? = builder.username

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): User = Builder().apply(block).build()
    }

    /**
     * Four properties are replaced by a fixed redaction marker, so two users that differ only in
     * those fields print identically yet are not equal.
     */
    override fun toString(): String = buildString {
        append("User(")
        append("createdTimestamp=$createdTimestamp,")
        // Prints the marker even when emailAddress is null.
        append("emailAddress=*** Sensitive Data Redacted ***,")
        append("givenName=*** Sensitive Data Redacted ***,")
        append("id=$id,")
        append("locale=$locale,")
        append("modifiedTimestamp=$modifiedTimestamp,")
        append("organizationId=$organizationId,")
        append("recycleBinFolderId=$recycleBinFolderId,")
        append("rootFolderId=$rootFolderId,")
        append("status=$status,")
        // Nested values print through their own toString, which this class does not redact.
        append("storage=$storage,")
        append("surname=*** Sensitive Data Redacted ***,")
        append("timeZoneId=$timeZoneId,")
        append("type=$type,")
        // The last field has no trailing comma, so the output stays well formed before the closing
        // parenthesis.
        append("username=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds the properties in declaration order with multiplier 31, counting null as 0 and
        // letting Int overflow wrap silently. If only username is set, the result equals
        // username.hashCode(), because it is folded last.
        var result = createdTimestamp?.hashCode() ?: 0
        result = 31 * result + (emailAddress?.hashCode() ?: 0)
        result = 31 * result + (givenName?.hashCode() ?: 0)
        // Each property's weight depends on its position; id, the fourth, is multiplied by 31
        // eleven more times before the end.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (modifiedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (organizationId?.hashCode() ?: 0)
        result = 31 * result + (recycleBinFolderId?.hashCode() ?: 0)
        result = 31 * result + (rootFolderId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (storage?.hashCode() ?: 0)
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (timeZoneId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so only another User can be equal.
        if (other == null || this::class != other::class) return false

        other as User

        // Compares every property, including the redacted ones, so equality agrees with hashCode.
        if (createdTimestamp != other.createdTimestamp) return false
        if (emailAddress != other.emailAddress) return false
        if (givenName != other.givenName) return false
        if (id != other.id) return false
        if (locale != other.locale) return false
        if (modifiedTimestamp != other.modifiedTimestamp) return false
        if (organizationId != other.organizationId) return false
        if (recycleBinFolderId != other.recycleBinFolderId) return false
        if (rootFolderId != other.rootFolderId) return false
        if (status != other.status) return false
        if (storage != other.storage) return false
        if (surname != other.surname) return false
        if (timeZoneId != other.timeZoneId) return false
        if (type != other.type) return false
        if (username != other.username) return false

        return true
    }

    /**
     * Mutable, all-null staging area; set the needed properties inside the invoke block.
     */
    @SdkDsl
    public class Builder {
        public var createdTimestamp: Instant? = null
        public var emailAddress: String? = null
        public var givenName: String? = null
        public var id: String? = null
        public var locale: LocaleType? = null
        public var modifiedTimestamp: Instant? = null
        public var organizationId: String? = null
        public var recycleBinFolderId: String? = null
        public var rootFolderId: String? = null
        public var status: UserStatusType? = null
        public var storage: UserStorageMetadata? = null
        public var surname: String? = null
        public var timeZoneId: String? = null
        public var type: UserType? = null
        public var username: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): User = User(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
