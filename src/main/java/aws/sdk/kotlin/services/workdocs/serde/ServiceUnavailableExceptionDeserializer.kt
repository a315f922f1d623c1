package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ServiceUnavailableException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ServiceUnavailableExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceUnavailableException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceUnavailableException {
        val response = call.response
        val builder = ServiceUnavailableException.Builder()

        // With no payload, parsing is skipped and the exception is built without a message.
        payload?.let { deserializeServiceUnavailableExceptionError(builder, it) }
        // This runs after parsing so it sees whatever the body set.
        builder.correctErrors()
        return builder.build()
    }
}
