package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeactivateUserResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds DeactivateUserResponse from the HTTP call. Any body on success is not read.
 */
internal class DeactivateUserOperationDeserializer : HttpDeserializer.NonStreaming<DeactivateUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeactivateUserResponse {
        // throwDeactivateUserError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) throwDeactivateUserError(context, call, payload)

        return DeactivateUserResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
