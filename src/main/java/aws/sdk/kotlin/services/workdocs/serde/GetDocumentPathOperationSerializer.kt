/*
 * Builds the HTTP GET request for the GetDocumentPath call. documentId becomes a path segment
 * between "documents" and "path". The optional fields, limit and marker values become query
 * parameters, and authenticationToken becomes an optional Authentication header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetDocumentPathRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetDocumentPathOperationSerializer : HttpSerializer.NonStreaming<GetDocumentPathRequest> {

    override fun serialize(context: ExecutionContext, input: GetDocumentPathRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // A null documentId throws IllegalArgumentException before the path is assembled.
            requireNotNull(input.documentId) { "documentId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("documents"))
                // The label-encoded id precedes the fixed "path" segment, e.g. id "abc" yields
                // /api/v1/documents/abc/path.
                add(PercentEncoding.SmithyLabel.encode(input.documentId))
                add(PercentEncoding.Path.encode("path"))
            }

            // Each parameter is added only when its input is non-null, so an empty request carries
            // no query string entries.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.fields?.let { fields ->
                    add("fields", fields)
                }
                // limit is sent as its decimal text, e.g. 10 becomes "10".
                input.limit?.let { limit ->
                    add("limit", limit.toString())
                }
                input.marker?.let { marker ->
                    add("marker", marker)
                }
            }
        }
        // The Authentication header is appended only when a token is supplied.
        builder.headers {
            input.authenticationToken?.let { authenticationToken ->
                append("Authentication", authenticationToken)
            }
        }

        return builder
    }
}
