/*
 * Empty result with no properties; no companion invoke exists, so instances come only from code in
 * this module calling the internal build.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDocumentResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeleteDocumentResponse = DeleteDocumentResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
