package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a single optional ResourcePath from a document path lookup. It is created only through
 * the module-internal Builder.
 */
public class GetDocumentPathResponse private constructor(builder: Builder) {
    public val path: ResourcePath? = builder.path
    @SdkDsl
    public class Builder {
        public var path: ResourcePath? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): GetDocumentPathResponse = GetDocumentPathResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
