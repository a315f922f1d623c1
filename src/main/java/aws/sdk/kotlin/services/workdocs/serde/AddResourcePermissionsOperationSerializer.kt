package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.AddResourcePermissionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializes the request as a POST to api/v1/resources/{resourceId}/permissions with a JSON body.
 */
class AddResourcePermissionsOperationSerializer : HttpSerializer.NonStreaming<AddResourcePermissionsRequest> {
    override fun serialize(context: ExecutionContext, input: AddResourcePermissionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // resourceId is required for the path; null throws IllegalArgumentException.
            if (input.resourceId == null) throw kotlin.IllegalArgumentException("resourceId is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("resources"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceId))
                add(PercentEncoding.Path.encode("permissions"))
            }
        }
        builder.headers {
            input.authenticationToken?.let { if (it.isNotEmpty()) { append("Authentication", it) } }
        }
        // Body fields come from the generated body serializer; URI and header members are handled
        // here.
        val payload = serializeAddResourcePermissionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body is not Empty, and setMissing leaves any value
        // already set in place.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
