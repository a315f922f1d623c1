/*
 * Holds no data at all. The constructor is private and there is no companion invoke, so instances
 * exist only through the internal Builder.build.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AbortDocumentVersionUploadResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): AbortDocumentVersionUploadResponse = AbortDocumentVersionUploadResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
