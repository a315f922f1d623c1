package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeNotificationSubscriptionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeNotificationSubscriptionsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeNotificationSubscriptionsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): DescribeNotificationSubscriptionsResponse {
        // A non-2xx status never reaches the builder. The error path always throws.
        if (!call.response.status.isSuccess()) { throwDescribeNotificationSubscriptionsError(context, call, payload) }
        val builder = DescribeNotificationSubscriptionsResponse.Builder()
        // A missing body still yields a response, with every field left unset.
        if (payload != null) {
            deserializeDescribeNotificationSubscriptionsOperationBody(builder, payload)
        }
        // Runs after the body is read, so it sees the parsed values before build.
        builder.correctErrors()
        return builder.build()
    }
}
