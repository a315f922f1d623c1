/*
 * Turns an AbortDocumentVersionUploadRequest into an HTTP DELETE request builder with no body.
 * serialize checks that documentId and versionId are set, puts them as encoded labels in the path
 * api/v1/documents/{documentId}/versions/{versionId}, and copies a non-empty authenticationToken
 * into the Authentication header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.AbortDocumentVersionUploadRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class AbortDocumentVersionUploadOperationSerializer : HttpSerializer.NonStreaming<AbortDocumentVersionUploadRequest> {
    override fun serialize(context: ExecutionContext, input: AbortDocumentVersionUploadRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Both checks run before any path segment is added, so a missing ID throws
            // IllegalArgumentException and no partial path is built.
            if (input.documentId == null) throw kotlin.IllegalArgumentException("documentId is bound to the URI and must not be null")
            if (input.versionId == null) throw kotlin.IllegalArgumentException("versionId is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("documents"))
                add(PercentEncoding.SmithyLabel.encode(input.documentId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(input.versionId))
            }
        }
        builder.headers {
            // A null or empty token leaves the header out entirely.
            input.authenticationToken?.let { if (it.isNotEmpty()) { append("Authentication", it) } }
        }
        return builder
    }
}
