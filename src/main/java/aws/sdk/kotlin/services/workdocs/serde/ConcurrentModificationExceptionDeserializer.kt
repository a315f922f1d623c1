package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ConcurrentModificationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConcurrentModificationExceptionDeserializer : HttpDeserializer.NonStreaming<ConcurrentModificationException> {
    /**
     * A null payload still yields an exception, with no fields set from the body.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConcurrentModificationException {
        val response = call.response
        val builder = ConcurrentModificationException.Builder()
        
        if (payload != null) {
            deserializeConcurrentModificationExceptionError(builder, payload)
        }
        
        // Runs whether or not a body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
