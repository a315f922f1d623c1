/*
 * Turns a GetFolderRequest into an HTTP GET request: folderId becomes the last path segment,
 * includeCustomMetadata an optional query parameter and authenticationToken an optional
 * Authentication header. No body is set on the returned builder.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetFolderRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetFolderOperationSerializer : HttpSerializer.NonStreaming<GetFolderRequest> {
    override fun serialize(context: ExecutionContext, input: GetFolderRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null folderId throws IllegalArgumentException from requireNotNull, because the
            // path cannot be formed without it.
            val folderId = requireNotNull(input.folderId) { "folderId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("folders"))
                // For folderId "abc" the path is api/v1/folders/abc; the id is encoded with label
                // rules rather than the path rules used for the fixed segments.
                add(PercentEncoding.SmithyLabel.encode(folderId))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Omitted when null; true is sent as includeCustomMetadata=true.
                input.includeCustomMetadata?.let { add("includeCustomMetadata", it.toString()) }
            }
        }
        builder.headers {
            // No Authentication header is added when the token is null.
            input.authenticationToken?.let { append("Authentication", it) }
        }
        return builder
    }
}
