/*
 * Builds an HTTP DELETE request for one user. The user id is the last path segment, and an
 * authentication header is added when a token is present. No query string or body is set.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteUserRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteUserOperationSerializer : HttpSerializer.NonStreaming<DeleteUserRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("api"))
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("users"))
            // A null userId throws IllegalArgumentException. For user "u1", the path is
            // /api/v1/users/u1.
            add(PercentEncoding.SmithyLabel.encode(
                input.userId ?: throw kotlin.IllegalArgumentException("userId is bound to the URI and must not be null")
            ))
        }
        // An empty token is treated like a missing one, so a header with an empty value is never
        // sent.
        input.authenticationToken?.takeIf { it.isNotEmpty() }?.let{
            builder.headers.append("Authentication", it)
        }
        return builder
    }
}
