/*
 * Wraps the updated User. It has no companion invoke and its Builder constructor is internal, so
 * it is created only inside this module.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateUserResponse private constructor(builder: Builder) {
    public val user: User? = builder.user
    @SdkDsl
    public class Builder {
        public var user: User? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): UpdateUserResponse = UpdateUserResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
