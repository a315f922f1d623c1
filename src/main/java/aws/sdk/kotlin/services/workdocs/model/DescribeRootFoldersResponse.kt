package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a page of folder metadata plus a marker from a root folder listing. The only way to make
 * one is the module-internal Builder, and its build copies both fields into read-only properties.
 */
public class DescribeRootFoldersResponse private constructor(builder: Builder) {
    public val folders: List<FolderMetadata>? = builder.folders
    public val marker: String? = builder.marker

    @SdkDsl
    public class Builder {
        /**
         * Null stands for unset and stays distinct from an empty list.
         */
        public var folders: List<FolderMetadata>? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeRootFoldersResponse = DescribeRootFoldersResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
