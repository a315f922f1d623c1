/*
 * Builds the HTTP POST request for an ActivateUserRequest with no body. The required userId
 * becomes an encoded label in api/v1/users/{userId}/activation, and a non-empty
 * authenticationToken goes into the Authentication header.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ActivateUserRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ActivateUserOperationSerializer : HttpSerializer.NonStreaming<ActivateUserRequest> {
    override fun serialize(context: ExecutionContext, input: ActivateUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null userId throws IllegalArgumentException before the path is built, since the
            // path cannot be formed without it.
            if (input.userId == null) throw kotlin.IllegalArgumentException("userId is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("users"))
                add(PercentEncoding.SmithyLabel.encode(input.userId))
                add(PercentEncoding.Path.encode("activation"))
            }
        }
        builder.headers {
            // An empty token is treated like null, and no header is sent.
            input.authenticationToken?.let { if (it.isNotEmpty()) { append("Authentication", it) } }
        }
        return builder
    }
}
