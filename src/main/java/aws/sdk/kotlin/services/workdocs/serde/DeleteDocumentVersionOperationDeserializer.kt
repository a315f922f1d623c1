package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A successful delete returns an empty response, and the payload is read only when the status is
 * an error.
 */
internal class DeleteDocumentVersionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDocumentVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDocumentVersionResponse {
        val response = call.response
        // Non-success statuses throw through the error function, which never returns, so the
        // builder is reached only on success.
        if (!response.status.isSuccess()) {
            throwDeleteDocumentVersionError(context, call, payload)
        }

        val builder = DeleteDocumentVersionResponse.Builder()

        builder.correctErrors()

        return builder.build()
    }
}
