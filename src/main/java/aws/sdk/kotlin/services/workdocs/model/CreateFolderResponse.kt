/*
 * Result wrapper around one optional FolderMetadata; it has no companion invoke, so instances come
 * only from code in this module that calls the internal Builder.build.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateFolderResponse private constructor(builder: Builder) {
    public val metadata: FolderMetadata? = builder.metadata
    @SdkDsl
    public class Builder {
        public var metadata: FolderMetadata? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): CreateFolderResponse = CreateFolderResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
