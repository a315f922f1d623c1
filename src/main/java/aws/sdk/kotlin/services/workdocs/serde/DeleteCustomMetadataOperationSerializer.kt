/*
 * Builds the unsent HTTP DELETE request that removes custom metadata from a resource. The required
 * resourceId goes into the path /api/v1/resources/{resourceId}/customMetadata. deleteAll, keys and
 * versionId become optional query parameters, and the token becomes an optional header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteCustomMetadataRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteCustomMetadataOperationSerializer : HttpSerializer.NonStreaming<DeleteCustomMetadataRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteCustomMetadataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        val resourceId = requireNotNull(input.resourceId) { "resourceId is bound to the URI and must not be null" }
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("resources"))
                add(PercentEncoding.SmithyLabel.encode(resourceId))
                add(PercentEncoding.Path.encode("customMetadata"))
            }

            // Values are added decoded and the block applies SmithyLabel encoding to them; a null
            // input leaves its parameter out. deleteAll is sent as its toString text, such as
            // true. Every element of keys is added under the same name, so keys a and b yield
            // keys=a&keys=b.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.deleteAll?.also {
                    add("deleteAll", it.toString())
                }
                input.keys?.also {
                    addAll("keys", it)
                }
                input.versionId?.also {
                    add("versionId", it)
                }
            }
        }
        input.authenticationToken?.also { builder.headers.append("Authentication", it) }

        return builder
    }
}
