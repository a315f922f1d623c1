package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeResourcePermissionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeResourcePermissionsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeResourcePermissionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeResourcePermissionsResponse {
        val response = call.response
        // Any non-success status ends here; the throw helper returns Nothing, so the builder below
        // is never reached on error.
        if (!response.status.isSuccess()) {
            throwDescribeResourcePermissionsError(context, call, payload)
        }
        val builder = DescribeResourcePermissionsResponse.Builder()
        // A null payload leaves every field unset.
        if(payload != null) {
            deserializeDescribeResourcePermissionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
