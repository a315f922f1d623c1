/*
 * Builds an HTTP GET request to the fixed path /api/v1/users for a DescribeUsersRequest, turning
 * each set optional field into a query parameter and a non-empty token into an Authentication
 * header. No field is required, so a request with every field null yields the bare path with no
 * query and no header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeUsersRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribeUsersOperationSerializer : HttpSerializer.NonStreaming<DescribeUsersRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeUsersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The whole path is assigned as already-encoded text, since no input value goes into
            // it.
            path.encoded = "/api/v1/users"
            // Values are given decoded and encoded with the label encoding; include, order and
            // sort send their value strings, limit its decimal text (50 becomes "50"), while
            // fields and userIds are passed through as single strings.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.fields?.let { add("fields", it) }
                input.include?.let { add("include", it.value) }
                input.limit?.let { add("limit", it.toString()) }
                input.marker?.let { add("marker", it) }
                input.order?.let { add("order", it.value) }
                input.organizationId?.let { add("organizationId", it) }
                input.query?.let { add("query", it) }
                input.sort?.let { add("sort", it.value) }
                input.userIds?.let { add("userIds", it) }
            }
        }
        builder.headers {
            // Null and empty tokens both omit the header.
            if (!input.authenticationToken.isNullOrEmpty()) {
                append("Authentication", input.authenticationToken)
            }
        }
        
        return builder
    }
}
