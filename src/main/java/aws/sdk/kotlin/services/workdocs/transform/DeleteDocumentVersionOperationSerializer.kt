/*
 * Builds the HTTP DELETE request that removes one document version from a
 * DeleteDocumentVersionRequest. The serialize method creates a fresh builder on each call and sets
 * the method. It writes the label-encoded path and the query string, then adds an optional header.
 * No state is shared between calls.
 */
package aws.sdk.kotlin.services.workdocs.transform

import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteDocumentVersionOperationSerializer : HttpSerializer.NonStreaming<DeleteDocumentVersionRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: DeleteDocumentVersionRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            val segments = listOf(
                "api",
                "v1",
                "documentVersions",
                PercentEncoding.SmithyLabel.encode(input.documentId.toString()),
                "versions",
                PercentEncoding.SmithyLabel.encode(input.versionId.toString()),
            )
            // Gives "/api/v1/documentVersions/{documentId}/versions/{versionId}"; label encoding
            // keeps a "/" inside an ID from adding a path segment.
            path.encoded = segments.joinToString(prefix = "/", separator = "/")
            // The deletePriorVersions value is always added as a query parameter, whatever its
            // value, using its string form.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                add("deletePriorVersions", input.deletePriorVersions.toString())
            }
        }
        builder.headers {
            // A null or empty token leaves the Authentication header out entirely, rather than
            // sending it blank.
            if (!input.authenticationToken.isNullOrEmpty()) {
                append("Authentication", input.authenticationToken)
            }
        }
        // The builder is returned unbuilt, so the caller can still change it.
        return builder
    }

}
