/*
 * Service error with only a message, classified as Client in its metadata during init. The
 * error-code dispatch in the operation deserializers sends the code
 * "UnauthorizedOperationException" to its own deserializer.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class UnauthorizedOperationException private constructor(builder: Builder) : WorkDocsException(builder.message) {
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): UnauthorizedOperationException = UnauthorizedOperationException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
