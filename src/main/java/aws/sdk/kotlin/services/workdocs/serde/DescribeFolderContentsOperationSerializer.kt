/*
 * Builds an HTTP GET request for a DescribeFolderContentsRequest: the folder id becomes one path
 * segment among fixed segments, each set optional filter becomes a query parameter, and a
 * non-empty token becomes an Authentication header. The execution context is not read; the
 * returned builder is only populated here, not sent.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeFolderContentsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribeFolderContentsOperationSerializer : HttpSerializer.NonStreaming<DescribeFolderContentsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeFolderContentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The folder id is checked first because it is part of the path; a null id makes
            // requireNotNull throw IllegalArgumentException, so no request is produced.
            requireNotNull(input.folderId) { "folderId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("folders"))
                // Unlike the fixed segments, the caller's id uses label encoding, giving a path
                // shaped like /api/v1/folders/<id>/contents.
                add(PercentEncoding.SmithyLabel.encode(input.folderId))
                add(PercentEncoding.Path.encode("contents"))
            }
            // Only non-null fields are added, so unset filters leave no trace in the query; enum
            // fields send their value string and limit its decimal text, e.g. 25 becomes "25".
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.include?.let { add("include", it) }
                input.limit?.let { add("limit", it.toString()) }
                input.marker?.let { add("marker", it) }
                input.order?.let { add("order", it.value) }
                input.sort?.let { add("sort", it.value) }
                input.type?.let { add("type", it.value) }
            }
        }
        builder.headers {
            // An empty token is treated like a missing one, so no header is sent in either case.
            if (!input.authenticationToken.isNullOrEmpty()) {
                append("Authentication", input.authenticationToken)
            }
        }
        
        return builder
    }
}
