package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeGroupsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeGroupsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribeGroupsError(context, call, payload)
        }

        val builder = DescribeGroupsResponse.Builder()
        if (payload != null) {
            deserializeDescribeGroupsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
