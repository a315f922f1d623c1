/*
 * Builds an HTTP GET request that lists the versions of one document. The document id is the only
 * path variable. Fields, include, limit and marker are optional query parameters, each added only
 * when non-null. A non-empty authentication token is sent as a header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeDocumentVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeDocumentVersionsOperationSerializer : HttpSerializer.NonStreaming<DescribeDocumentVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeDocumentVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("api"))
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("documents"))
            // A null documentId throws IllegalArgumentException. For document "d1", the path is
            // /api/v1/documents/d1/versions.
            add(PercentEncoding.SmithyLabel.encode(
                input.documentId ?: throw kotlin.IllegalArgumentException("documentId is bound to the URI and must not be null")
            ))
            add(PercentEncoding.Path.encode("versions"))
        }
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // Parameters are added in this order and only when set, so a request with only limit 5
            // gives just limit=5.
            if (input.fields != null) add("fields", input.fields)
            if (input.include != null) add("include", input.include)
            if (input.limit != null) add("limit", input.limit.toString())
            if (input.marker != null) add("marker", input.marker)
        }
        input.authenticationToken?.takeIf { it.isNotEmpty() }?.let{
            builder.headers.append("Authentication", it)
        }
        return builder
    }
}
