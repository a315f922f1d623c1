/*
 * Empty result type with no fields; its builder's constructor and build are internal and there is
 * no companion invoke, so only code in this module creates it.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateCustomMetadataResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): CreateCustomMetadataResponse = CreateCustomMetadataResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
