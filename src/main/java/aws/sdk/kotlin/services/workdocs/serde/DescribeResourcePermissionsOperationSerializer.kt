/*
 * Turns a DescribeResourcePermissionsRequest into a GET request builder. The resource ID becomes a
 * path segment; the optional limit, marker and principal ID become query parameters; an optional
 * token becomes a header; no body is set.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeResourcePermissionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribeResourcePermissionsOperationSerializer : HttpSerializer.NonStreaming<DescribeResourcePermissionsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeResourcePermissionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Checked before the path is built, so a null resource ID fails with
            // IllegalArgumentException; resourceId "r1" gives /api/v1/resources/r1/permissions.
            requireNotNull(input.resourceId) { "resourceId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("resources"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceId))
                add(PercentEncoding.Path.encode("permissions"))
            }
            // Only non-null values are added; limit 5 with principal ID "p1" and no marker gives
            // limit=5&principalId=p1.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.limit != null) add("limit", "${input.limit}")
                if (input.marker != null) add("marker", input.marker)
                if (input.principalId != null) add("principalId", input.principalId)
            }
        }

        // The Authentication header is appended only when a token is present; otherwise no such
        // header is sent.
        input.authenticationToken?.let { builder.headers.append("Authentication", it) }

        return builder
    }
}
