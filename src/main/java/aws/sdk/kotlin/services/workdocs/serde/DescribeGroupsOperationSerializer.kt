/*
 * Builds the HTTP GET request for listing groups. The path is fixed, each optional input field
 * that is set becomes a query parameter, and an optional authentication token is sent as a header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeGroupsOperationSerializer : HttpSerializer.NonStreaming<DescribeGroupsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: DescribeGroupsRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url { path.encoded = "/api/v1/groups" }
        // Only fields that are non-null are added, so unset inputs leave no parameter at all. For
        // example, limit 25 alone yields just limit=25, with the number turned into text by
        // toString.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.limit?.let { add("limit", it.toString()) }
            input.marker?.let { add("marker", it) }
            input.organizationId?.let { add("organizationId", it) }
            input.searchQuery?.let { add("searchQuery", it) }
        }
        // A null token means no Authentication header is sent.
        input.authenticationToken?.let { builder.headers.append("Authentication", it) }
        return builder
    }
}
