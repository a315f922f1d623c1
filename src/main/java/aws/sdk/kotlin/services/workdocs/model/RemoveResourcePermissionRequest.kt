/*
 * Holds the input for removing one principal's permission on a resource: an authentication token,
 * a principal ID, a principal type and a resource ID, all nullable. The nested Builder gathers
 * these values. The companion invoke starts from an empty Builder, while copy seeds it from an
 * existing request so that only the fields set in the lambda change. build hands the Builder to
 * the private constructor, which reads each field once, so later changes to the Builder do not
 * affect a built request.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RemoveResourcePermissionRequest private constructor(builder: Builder) {
    /**
     * Amazon WorkDocs authentication token.
     */
    public val authenticationToken: String? = builder.authenticationToken
    /**
     * The principal ID of the resource.
     */
    public val principalId: String? = builder.principalId
    /**
     * The principal type of the resource.
     */
    public val principalType: PrincipalType? = builder.principalType
    /**
     * The ID of the resource.
     */
    public val resourceId: String? = builder.resourceId

    override fun toString(): String = buildString {
        append("RemoveResourcePermissionRequest(")
        // Only a placeholder is printed for the token, whatever its value. The other three fields
        // print through their own toString.
        append("authenticationToken=*** Sensitive Data Redacted ***,")
        append("principalId=$principalId,")
        append("principalType=$principalType,")
        append("resourceId=$resourceId")
        append(")")
    }

    override fun hashCode(): Int {
        // The token takes part in the hash even though toString hides it, which keeps hashCode
        // consistent with equals, where the token is compared too.
        var result = authenticationToken?.hashCode() ?: 0
        result = 31 * result + (principalId?.hashCode() ?: 0)
        result = 31 * result + (principalType?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RemoveResourcePermissionRequest

        if (authenticationToken != other.authenticationToken) return false
        if (principalId != other.principalId) return false
        if (principalType != other.principalType) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): RemoveResourcePermissionRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RemoveResourcePermissionRequest = Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder {
        /**
         * Amazon WorkDocs authentication token.
         */
        public var authenticationToken: String? = null
        /**
         * The principal ID of the resource.
         */
        public var principalId: String? = null
        /**
         * The principal type of the resource.
         */
        public var principalType: PrincipalType? = null
        /**
         * The ID of the resource.
         */
        public var resourceId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: RemoveResourcePermissionRequest) : this() {
            // Every field is copied by reference, so a copy built without changes equals its
            // source.
            this.authenticationToken = x.authenticationToken
            this.principalId = x.principalId
            this.principalType = x.principalType
            this.resourceId = x.resourceId
        }
        @PublishedApi
        internal fun build(): RemoveResourcePermissionRequest = RemoveResourcePermissionRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
