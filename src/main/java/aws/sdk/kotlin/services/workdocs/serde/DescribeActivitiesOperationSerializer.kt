/*
 * Builds an HTTP GET request for listing activities on a fixed path, with every filter sent as an
 * optional query parameter. No field is required, because the organization, resource and user ids
 * are query parameters rather than path segments. A request with all fields null therefore still
 * yields a bare /api/v1/activities. An authentication header is added when a non-empty token is
 * set.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeActivitiesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

class DescribeActivitiesOperationSerializer : HttpSerializer.NonStreaming<DescribeActivitiesRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeActivitiesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The path has no variable part, so it is set as one already-encoded string instead of
        // segment by segment.
        builder.url.path.encoded = "/api/v1/activities"
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            if (input.activityTypes != null) add("activityTypes", input.activityTypes)
            // Both times are written as ISO 8601 text. They are added independently, so either one
            // may be sent alone.
            if (input.endTime != null) add("endTime", input.endTime.format(TimestampFormat.ISO_8601))
            if (input.includeIndirectActivities != null) add("includeIndirectActivities", input.includeIndirectActivities.toString())
            if (input.limit != null) add("limit", input.limit.toString())
            if (input.marker != null) add("marker", input.marker)
            if (input.organizationId != null) add("organizationId", input.organizationId)
            if (input.resourceId != null) add("resourceId", input.resourceId)
            if (input.startTime != null) add("startTime", input.startTime.format(TimestampFormat.ISO_8601))
            if (input.userId != null) add("userId", input.userId)
        }
        input.authenticationToken?.takeIf { it.isNotEmpty() }?.let{
            builder.headers.append("Authentication", it)
        }
        return builder
    }
}
