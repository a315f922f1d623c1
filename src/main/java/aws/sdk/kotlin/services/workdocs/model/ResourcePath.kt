/*
 * Wraps an optional list of path components, built through the companion invoke and a Builder
 * block.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourcePath private constructor(builder: Builder) {
    /**
     * Stores the builder's list reference as given; null means no list was set, which is distinct
     * from an empty list.
     */
    public val components: List<ResourcePathComponent>? = builder.components

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourcePath = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var components: List<ResourcePathComponent>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): ResourcePath = ResourcePath(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
