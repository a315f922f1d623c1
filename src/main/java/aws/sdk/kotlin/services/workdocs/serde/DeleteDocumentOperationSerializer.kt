/*
 * Builds the unsent HTTP DELETE request for removing a document. The required documentId goes into
 * the path, and an Authentication header is added only when a token is present.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteDocumentOperationSerializer : HttpSerializer.NonStreaming<DeleteDocumentRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDocumentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        // A null documentId makes requireNotNull throw IllegalArgumentException before any URL is
        // built. An id such as d1 yields the path /api/v1/documents/d1.
        val documentId = requireNotNull(input.documentId) { "documentId is bound to the URI and must not be null" }
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("documents"))
                add(PercentEncoding.SmithyLabel.encode(documentId))
            }
        }
        input.authenticationToken?.also { builder.headers.append("Authentication", it) }

        return builder
    }
}
