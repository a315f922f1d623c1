/*
 * Empty result type with no properties; its builder is internal and there is no companion invoke,
 * so only code in this module constructs it.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeactivateUserResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeactivateUserResponse = DeactivateUserResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
