package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns folder metadata and an optional custom string map as read-only properties. It is built
 * only through the module-internal Builder.
 */
public class GetFolderResponse private constructor(builder: Builder) {
    public val customMetadata: Map<String, String>? = builder.customMetadata
    public val metadata: FolderMetadata? = builder.metadata

    @SdkDsl
    public class Builder {
        /**
         * Null means no map was set.
         */
        public var customMetadata: Map<String, String>? = null
        public var metadata: FolderMetadata? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): GetFolderResponse = GetFolderResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
