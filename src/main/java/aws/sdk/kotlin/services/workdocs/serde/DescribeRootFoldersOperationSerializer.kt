/*
 * Builds the HTTP GET request for fetching the caller's root folders. The request uses a fixed
 * path, sends the optional limit and marker as query parameters, and sends the optional
 * authentication token as a header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeRootFoldersRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribeRootFoldersOperationSerializer : HttpSerializer.NonStreaming<DescribeRootFoldersRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeRootFoldersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/api/v1/me/root"
        // Values are added in decoded form and encoded with the SmithyLabel scheme. A null field
        // is left out entirely rather than sent empty; for example, a limit of 50 becomes
        // limit=50.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            if (input.limit != null) {
                add("limit", input.limit.toString())
            }
            if (input.marker != null) {
                add("marker", input.marker)
            }
        }
        builder.headers {
            // Without a token, no Authentication header is sent at all.
            if (input.authenticationToken != null) {
                append("Authentication", input.authenticationToken)
            }
        }
        return builder
    }
}
