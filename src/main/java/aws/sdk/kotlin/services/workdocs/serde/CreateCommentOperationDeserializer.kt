package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCommentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateCommentOperationDeserializer : HttpDeserializer.NonStreaming<CreateCommentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCommentResponse {
        val response = call.response
        // throwCreateCommentError returns Nothing, so the code below runs only for a success
        // status.
        if (!response.status.isSuccess()) throwCreateCommentError(context, call, payload)
        val builder = CreateCommentResponse.Builder()
        
        // A successful reply with no body gives a response whose comment is unset.
        if (payload != null) {
            deserializeCreateCommentOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
