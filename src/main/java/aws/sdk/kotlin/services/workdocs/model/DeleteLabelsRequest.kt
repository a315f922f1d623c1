/*
 * Request with a token, resource id, deleteAll flag and label list, built through the companion
 * invoke DSL, which runs the caller's block on a fresh Builder before calling build.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteLabelsRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val deleteAll: Boolean? = builder.deleteAll
    /**
     * Keeps the builder's list reference without copying it; deleteAll and labels are not checked
     * against each other, so both may be set.
     */
    public val labels: List<String>? = builder.labels
    public val resourceId: String? = builder.resourceId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteLabelsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var deleteAll: Boolean? = null
        public var labels: List<String>? = null
        public var resourceId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeleteLabelsRequest = DeleteLabelsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
