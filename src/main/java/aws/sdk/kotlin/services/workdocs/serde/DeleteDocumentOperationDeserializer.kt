package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A successful delete has no output fields to read, so the payload is used only for errors.
 */
internal class DeleteDocumentOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDocumentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDocumentResponse {
        val response = call.response
        // Non-success statuses leave through the error function, which never returns.
        if (!response.status.isSuccess()) {
            throwDeleteDocumentError(context, call, payload)
        }

        val builder = DeleteDocumentResponse.Builder()

        builder.correctErrors()

        return builder.build()
    }
}
