package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteCustomMetadataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A successful delete has no output fields to read, so the payload matters only on the error path.
 */
internal class DeleteCustomMetadataOperationDeserializer : HttpDeserializer.NonStreaming<DeleteCustomMetadataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteCustomMetadataResponse {
        val response = call.response
        // A non-success status never reaches the builder, because the error function returns
        // Nothing.
        if (!response.status.isSuccess()) {
            throwDeleteCustomMetadataError(context, call, payload)
        }

        val builder = DeleteCustomMetadataResponse.Builder()

        builder.correctErrors()

        return builder.build()
    }
}
