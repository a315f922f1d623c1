/*
 * Builds the HTTP request for DeactivateUser: a DELETE to api/v1/users/{userId}/activation with no
 * body. The optional authentication token is sent as the Authentication header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeactivateUserRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeactivateUserOperationSerializer : HttpSerializer.NonStreaming<DeactivateUserRequest> {
    override fun serialize(context: ExecutionContext, input: DeactivateUserRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.DELETE
        // userId fills a path segment, so a null value fails here with IllegalArgumentException
        // before any URL segment is added.
        require(input.userId != null) { "userId is bound to the URI and must not be null" }
        url.path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("users"))
                // The caller-supplied id uses label encoding, while the fixed segments around it
                // use plain path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.userId))
                add(PercentEncoding.Path.encode("activation"))
        }
        headers {
        // A null token adds no header at all rather than an empty one.
        if (input.authenticationToken != null) { append("Authentication", input.authenticationToken) }
    }
    }
}
