package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.InitiateDocumentVersionUploadResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InitiateDocumentVersionUploadOperationDeserializer :
    HttpDeserializer.NonStreaming<InitiateDocumentVersionUploadResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InitiateDocumentVersionUploadResponse {
        val response = call.response
        // A non-success status never reaches body parsing; the error function returns Nothing, so
        // it always throws.
        if (!response.status.isSuccess()) throwInitiateDocumentVersionUploadError(
            context,
            call,
            payload
        )

        val builder = InitiateDocumentVersionUploadResponse.Builder()
        // A null payload skips parsing, and the builder still goes through correctErrors and
        // build.
        if (payload != null) deserializeInitiateDocumentVersionUploadOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
