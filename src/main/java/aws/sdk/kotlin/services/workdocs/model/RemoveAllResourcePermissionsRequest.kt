/*
 * Holds the input of a call that removes all permissions from one resource: an authentication
 * token and a resource ID, both nullable and set through the nested Builder. Instances come from
 * the companion invoke, which starts from an empty Builder, or from copy, which seeds the Builder
 * from an existing request before applying the lambda. build reads the Builder once, so later
 * changes to the Builder leave a built request unchanged.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RemoveAllResourcePermissionsRequest private constructor(builder: Builder) {
    /**
     * Amazon WorkDocs authentication token.
     */
    public val authenticationToken: String? = builder.authenticationToken
    /**
     * The ID of the resource.
     */
    public val resourceId: String? = builder.resourceId

    override fun toString(): String = buildString {
        append("RemoveAllResourcePermissionsRequest(")
        // The token value is never written out; this fixed placeholder appears even when the token
        // is null.
        append("authenticationToken=*** Sensitive Data Redacted ***,")
        append("resourceId=$resourceId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = authenticationToken?.hashCode() ?: 0
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RemoveAllResourcePermissionsRequest

        // Unlike toString, equality does compare the token, so two requests for the same resource
        // with different tokens are not equal.
        if (authenticationToken != other.authenticationToken) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): RemoveAllResourcePermissionsRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RemoveAllResourcePermissionsRequest = Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder {
        /**
         * Amazon WorkDocs authentication token.
         */
        public var authenticationToken: String? = null
        /**
         * The ID of the resource.
         */
        public var resourceId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: RemoveAllResourcePermissionsRequest) : this() {
            this.authenticationToken = x.authenticationToken
            this.resourceId = x.resourceId
        }
        @PublishedApi
        internal fun build(): RemoveAllResourcePermissionsRequest = RemoveAllResourcePermissionsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
