/*
 * Result holding an optional list of DocumentVersionMetadata and an optional marker, both read
 * once from the builder; with no companion invoke, only code in this module that reaches the
 * internal build creates it.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeDocumentVersionsResponse private constructor(builder: Builder) {
    public val documentVersions: List<DocumentVersionMetadata>? = builder.documentVersions
    public val marker: String? = builder.marker

    @SdkDsl
    public class Builder {
        public var documentVersions: List<DocumentVersionMetadata>? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeDocumentVersionsResponse = DescribeDocumentVersionsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
