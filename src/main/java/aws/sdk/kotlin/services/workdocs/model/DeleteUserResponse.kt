/*
 * Field-less result; there is no companion invoke, so only code in this module constructs it
 * through the internal build.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteUserResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeleteUserResponse = DeleteUserResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
