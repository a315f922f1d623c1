/*
 * Builds the HTTP GET request for the GetDocument call from a GetDocumentRequest. documentId
 * becomes the final path segment, includeCustomMetadata becomes an optional query parameter, and
 * authenticationToken becomes an optional Authentication header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetDocumentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetDocumentOperationSerializer : HttpSerializer.NonStreaming<GetDocumentRequest> {

    override fun serialize(context: ExecutionContext, input: GetDocumentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // A null documentId throws IllegalArgumentException before any path is built, since
            // the URI cannot be formed without it.
            requireNotNull(input.documentId) { "documentId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("documents"))
                // The id is label-encoded, so an id "abc" yields /api/v1/documents/abc.
                add(PercentEncoding.SmithyLabel.encode(input.documentId))
            }

            // When includeCustomMetadata is null, no parameter is added. A Boolean true is sent as
            // the text "true".
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.includeCustomMetadata?.let { includeCustomMetadata ->
                    add("includeCustomMetadata", includeCustomMetadata.toString())
                }
            }
        }
        // The header is appended only when a token is present.
        builder.headers {
            input.authenticationToken?.let { authenticationToken ->
                append("Authentication", authenticationToken)
            }
        }

        return builder
    }
}
