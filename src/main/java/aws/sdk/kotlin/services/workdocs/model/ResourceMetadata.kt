/*
 * Holds optional descriptive fields for a resource: id, name, owner, parent id, resource type and
 * version id. A block passed to the companion invoke fills a fresh Builder, and build copies each
 * builder field into the read-only properties.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceMetadata private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val name: String? = builder.name
    public val owner: UserMetadata? = builder.owner
    public val parentId: String? = builder.parentId
    /**
     * May hold ResourceType.SdkUnknown when the type string was not one of the listed values.
     */
    public val type: ResourceType? = builder.type
    public val versionId: String? = builder.versionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var name: String? = null
        public var owner: UserMetadata? = null
        public var parentId: String? = null
        public var type: ResourceType? = null
        public var versionId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): ResourceMetadata = ResourceMetadata(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
