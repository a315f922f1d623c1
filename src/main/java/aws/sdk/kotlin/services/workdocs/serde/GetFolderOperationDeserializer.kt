package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetFolderResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetFolderOperationDeserializer : HttpDeserializer.NonStreaming<GetFolderResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetFolderResponse {
        val response = call.response
        // A non-success status always throws, so parsing below sees only successful responses.
        if (!response.status.isSuccess()) {
            throwGetFolderError(context, call, payload)
        }

        val builder = GetFolderResponse.Builder()
        // With a null payload the response is built with every field unset.
        if (payload != null) {
            deserializeGetFolderOperationBody(builder, payload)
        }

        return builder.correctErrors().build()
    }
}
