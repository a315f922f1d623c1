/*
 * Turns a DescribeNotificationSubscriptionsRequest into a GET request builder: the organization ID
 * becomes a path segment between fixed segments, and the optional limit and marker become query
 * parameters; no headers or body are set.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeNotificationSubscriptionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribeNotificationSubscriptionsOperationSerializer : HttpSerializer.NonStreaming<DescribeNotificationSubscriptionsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeNotificationSubscriptionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Fails with IllegalArgumentException before any path segment is added, so a request
            // never goes out without an organization.
            requireNotNull(input.organizationId) { "organizationId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("organizations"))
                // With organizationId "org1" the path becomes
                // /api/v1/organizations/org1/subscriptions.
                add(PercentEncoding.SmithyLabel.encode(input.organizationId))
                add(PercentEncoding.Path.encode("subscriptions"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Null fields are left out entirely; limit 10 with no marker gives the query
                // limit=10.
                if (input.limit != null) add("limit", "${input.limit}")
                if (input.marker != null) add("marker", input.marker)
            }
        }

        return builder
    }
}
