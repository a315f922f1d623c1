/*
 * Builds the unsent HTTP DELETE request that removes one comment from a document version. It
 * checks that the three URI-bound identifiers are present, places them between literal path
 * segments, and adds an optional authentication header; no body is set.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteCommentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteCommentOperationSerializer : HttpSerializer.NonStreaming<DeleteCommentRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteCommentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        // requireNotNull throws IllegalArgumentException with the given message when an identifier
        // is null, so a request missing any of the three ids never reaches URL building.
        val documentId = requireNotNull(input.documentId) { "documentId is bound to the URI and must not be null" }
        val versionId = requireNotNull(input.versionId) { "versionId is bound to the URI and must not be null" }
        val commentId = requireNotNull(input.commentId) { "commentId is bound to the URI and must not be null" }
        // For documentId d1, versionId v2 and commentId c3, the path becomes
        // /api/v1/documents/d1/versions/v2/comment/c3. Literal segments use Path encoding and the
        // ids use SmithyLabel encoding.
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("documents"))
                add(PercentEncoding.SmithyLabel.encode(documentId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(versionId))
                add(PercentEncoding.Path.encode("comment"))
                add(PercentEncoding.SmithyLabel.encode(commentId))
            }
        }
        // The Authentication header is written only when a token is set; otherwise the request has
        // no such header.
        input.authenticationToken?.also { builder.headers.append("Authentication", it) }

        return builder
    }
}
