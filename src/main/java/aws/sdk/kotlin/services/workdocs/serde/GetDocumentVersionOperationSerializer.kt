/*
 * Builds the HTTP GET request for fetching one document version from a GetDocumentVersionRequest.
 * The document and version IDs form the URL path, the optional fields and includeCustomMetadata
 * values become query parameters, and the optional authentication token becomes a header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetDocumentVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetDocumentVersionOperationSerializer : HttpSerializer.NonStreaming<GetDocumentVersionRequest> {
    override fun serialize(context: ExecutionContext, input: GetDocumentVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A missing ID fails with IllegalArgumentException before any path segment is added,
            // because both IDs are part of the URL.
            require(input.documentId != null) { "documentId is bound to the URI and must not be null" }
            require(input.versionId != null) { "versionId is bound to the URI and must not be null" }
            // Fixed segments use Path encoding and the two IDs use SmithyLabel encoding; for
            // example documentId "d1" and versionId "v2" give /api/v1/documents/d1/versions/v2.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("documents"))
                add(PercentEncoding.SmithyLabel.encode(input.documentId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(input.versionId))
            }
            // Only non-null inputs are added, so includeCustomMetadata = true adds
            // ?includeCustomMetadata=true and a null value adds nothing.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.fields?.also { v -> add("fields", v) }
                input.includeCustomMetadata?.also { v -> add("includeCustomMetadata", v.toString()) }
            }
        }
        builder.headers {
            // The header is named "Authentication" and is sent only when a token is present.
            input.authenticationToken?.also { v -> append("Authentication", v) }
        }
        return builder
    }
}
