package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the optional token, folder id and custom-metadata flag for fetching a folder, built by
 * running a block on a fresh Builder through the companion invoke.
 */
public class GetFolderRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val folderId: String? = builder.folderId
    /**
     * Three-valued: null, true or false, with null meaning unset.
     */
    public val includeCustomMetadata: Boolean? = builder.includeCustomMetadata

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetFolderRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var folderId: String? = null
        public var includeCustomMetadata: Boolean? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): GetFolderRequest = GetFolderRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
