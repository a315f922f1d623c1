package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeRootFoldersResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeRootFoldersOperationDeserializer : HttpDeserializer.NonStreaming<DescribeRootFoldersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeRootFoldersResponse {
        val response = call.response
        // Any non-success status ends here, because the throw helper never returns.
        if (!response.status.isSuccess()) {
            throwDescribeRootFoldersError(context, call, payload)
        }
        val builder = DescribeRootFoldersResponse.Builder()
        // A null payload leaves every field unset, but the correction and build steps still run.
        if(payload != null) {
            deserializeDescribeRootFoldersOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
