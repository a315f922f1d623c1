package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ConflictingOperationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictingOperationExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictingOperationException> {
    /**
     * A null payload still yields an exception, with no fields set from the body.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictingOperationException {
        val response = call.response
        val builder = ConflictingOperationException.Builder()
        
        if (payload != null) {
            deserializeConflictingOperationExceptionError(builder, payload)
        }
        
        // Runs whether or not a body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
