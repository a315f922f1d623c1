package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateCustomMetadataOperationDeserializer : HttpDeserializer.NonStreaming<CreateCustomMetadataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCustomMetadataResponse {
        val response = call.response
        // A non-success status never reaches the builder, because the error helper returns Nothing
        // and always throws.
        if (!response.status.isSuccess()) {
            throwCreateCustomMetadataError(context, call, payload)
        }
        // On success nothing is read from the payload; the response is built from the builder
        // alone.
        val builder = CreateCustomMetadataResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
