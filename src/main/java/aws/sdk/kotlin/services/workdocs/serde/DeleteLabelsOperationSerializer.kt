/*
 * Turns a DeleteLabelsRequest into an HTTP DELETE request builder with no body. The resource id
 * becomes a path segment, and the delete-all flag and the label list become query parameters. A
 * non-empty authentication token becomes a header. The builder is returned to the caller rather
 * than sent from here.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteLabelsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteLabelsOperationSerializer : HttpSerializer.NonStreaming<DeleteLabelsRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteLabelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("api"))
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("resources"))
            // A null resourceId throws IllegalArgumentException before any builder is returned.
            // For resourceId "abc", the path is /api/v1/resources/abc/labels.
            add(PercentEncoding.SmithyLabel.encode(
                input.resourceId ?: throw kotlin.IllegalArgumentException("resourceId is bound to the URI and must not be null")
            ))
            add(PercentEncoding.Path.encode("labels"))
        }
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            if (input.deleteAll != null) add("deleteAll", input.deleteAll.toString())
            // Each label is added under the same key, so two labels give two labels parameters. A
            // null or empty list adds none.
            if (!input.labels.isNullOrEmpty()) addAll("labels", input.labels)
        }
        input.authenticationToken?.takeIf { it.isNotEmpty() }?.let{
            builder.headers.append("Authentication", it)
        }
        return builder
    }
}
