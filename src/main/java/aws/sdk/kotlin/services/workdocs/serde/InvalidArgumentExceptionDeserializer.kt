package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.InvalidArgumentException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The status is not checked here because the caller picked this class from the error code.
 */
class InvalidArgumentExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidArgumentException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidArgumentException {
        val response = call.response

        val builder = InvalidArgumentException.Builder()
        // A null payload yields an exception with no fields parsed.
        if (payload != null) deserializeInvalidArgumentExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
