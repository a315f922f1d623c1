/*
 * Builds an HTTP GET request that lists the comments on one version of a document. The document
 * and version ids go into the path, the paging values go into the query string, and a non-empty
 * authentication token goes into a header. Both ids are required, while the limit and marker are
 * optional.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeCommentsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeCommentsOperationSerializer : HttpSerializer.NonStreaming<DescribeCommentsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeCommentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("api"))
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("documents"))
            // A null documentId or versionId throws IllegalArgumentException. For document "d1"
            // and version "v2", the path is /api/v1/documents/d1/versions/v2/comments.
            add(PercentEncoding.SmithyLabel.encode(
                input.documentId ?: throw kotlin.IllegalArgumentException("documentId is bound to the URI and must not be null")
            ))
            add(PercentEncoding.Path.encode("versions"))
            add(PercentEncoding.SmithyLabel.encode(
                input.versionId ?: throw kotlin.IllegalArgumentException("versionId is bound to the URI and must not be null")
            ))
            add(PercentEncoding.Path.encode("comments"))
        }
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // The limit is sent as its decimal text, so 20 becomes "20". The marker is passed
            // unchanged and is encoded only by the parameter encoder.
            if (input.limit != null) add("limit", input.limit.toString())
            if (input.marker != null) add("marker", input.marker)
        }
        input.authenticationToken?.takeIf { it.isNotEmpty() }?.let{
            builder.headers.append("Authentication", it)
        }
        return builder
    }
}
