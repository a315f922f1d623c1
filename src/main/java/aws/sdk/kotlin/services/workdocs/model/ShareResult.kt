/*
 * Outcome of sharing with one principal: principal id, role, share id and a ShareStatusType
 * status. Instances come only from Builder.build, which reads each builder property once, so later
 * changes to the builder leave a built result untouched.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ShareResult private constructor(builder: Builder) {
    public val principalId: String? = builder.principalId
    public val role: RoleType? = builder.role
    public val shareId: String? = builder.shareId
    public val status: ShareStatusType? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ShareResult = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var principalId: String? = null
        public var role: RoleType? = null
        public var shareId: String? = null
        public var status: ShareStatusType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): ShareResult = ShareResult(this)

        /**
         * The apply block is empty, so this returns the same builder with every property
         * unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
