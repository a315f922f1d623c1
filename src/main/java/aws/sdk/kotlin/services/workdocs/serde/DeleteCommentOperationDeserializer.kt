package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteCommentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds DeleteCommentResponse from the HTTP call. Any body on success is not read.
 */
internal class DeleteCommentOperationDeserializer : HttpDeserializer.NonStreaming<DeleteCommentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteCommentResponse {
        // throwDeleteCommentError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) throwDeleteCommentError(context, call, payload)

        return DeleteCommentResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
