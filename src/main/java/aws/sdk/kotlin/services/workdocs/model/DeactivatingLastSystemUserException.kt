/*
 * Client-side service error carrying a message, which is handed to WorkDocsException, and an
 * optional code string kept as its own property; both come from an internal Builder.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class DeactivatingLastSystemUserException private constructor(builder: Builder) : WorkDocsException(builder.message) {
    public val code: String? = builder.code

    /**
     * The superclass constructor and the code property initializer both run before this block,
     * which marks each instance with the Client error type.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    public class Builder {
        public var code: String? = null
        public var message: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeactivatingLastSystemUserException = DeactivatingLastSystemUserException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
