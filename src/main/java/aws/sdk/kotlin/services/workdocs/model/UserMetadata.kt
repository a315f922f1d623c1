package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the metadata of the user.
 */
public class UserMetadata private constructor(builder: Builder) {
    /**
     * The email address of the user.
     */
    public val emailAddress: String? = builder.emailAddress

    /**
     * The given name of the user.
     */
    public val givenName: String? = builder.givenName

    /**
     * The ID of the user.
     */
    public val id: String? = builder.id

    /**
     * The surname of the user.
     */
    public val surname: String? = builder.surname

    /**
     * The name of the user.
     */
    public val username: String? = builder.username

    /**
     * Only id is printed as-is; the other four fields are always masked, so logs never show names
     * or the email address. A new field has to be added here with its own choice to mask it or
     * not.
     */
    override fun toString(): String = buildString() {
        append("UserMetadata(")
        append("emailAddress=*** Sensitive Data Redacted ***,")
        append("givenName=*** Sensitive Data Redacted ***,")
        append("id=$id,")
        append("surname=*** Sensitive Data Redacted ***,")
        append("username=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * Keep this in step with equals. Fields are folded in declaration order with factor 31, and a
     * null field counts as 0, so an all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = emailAddress?.hashCode() ?: 0
        result = 31 * result + (givenName?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as UserMetadata

        if (emailAddress != other.emailAddress) return false
        if (givenName != other.givenName) return false
        if (id != other.id) return false
        if (surname != other.surname) return false
        if (username != other.username) return false

        return true
    }

    /**
     * Starts from a builder preloaded with this object's values. The block overrides only what it
     * sets, and this instance stays unchanged.
     */
    public fun copy(block: Builder.() -> Unit = {}): UserMetadata = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UserMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The email address of the user.
         */
        public var emailAddress: String? = null

        /**
         * The given name of the user.
         */
        public var givenName: String? = null

        /**
         * The ID of the user.
         */
        public var id: String? = null

        /**
         * The surname of the user.
         */
        public var surname: String? = null

        /**
         * The name of the user.
         */
        public var username: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Every property must be copied here, or copy() silently resets it to null.
         */
        @PublishedApi
        internal constructor(x: UserMetadata) : this() {
            this.emailAddress = x.emailAddress
            this.givenName = x.givenName
            this.id = x.id
            this.surname = x.surname
            this.username = x.username
        }

        @PublishedApi
        internal fun build(): UserMetadata = UserMetadata(this)

        /**
         * No-op. Nothing is validated or defaulted before build().
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
