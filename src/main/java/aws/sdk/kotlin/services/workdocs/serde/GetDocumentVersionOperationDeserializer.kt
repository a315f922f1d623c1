package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetDocumentVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetDocumentVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetDocumentVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDocumentVersionResponse {
        val response = call.response
        // A non-success status never returns here, because the error helper always throws.
        if (!response.status.isSuccess()) {
            throwGetDocumentVersionError(context, call, payload)
        }

        val builder = GetDocumentVersionResponse.Builder()
        if (payload != null) {
            deserializeGetDocumentVersionOperationBody(builder, payload)
        }

        // Also reached with a null payload, so every field is left unset.
        return builder.correctErrors().build()
    }
}
