/*
 * Builds an HTTP DELETE request that removes one notification subscription of an organization.
 * Both ids go into the path. No query parameters, headers or body are set. Both ids are required,
 * and the builder is returned only after both have been placed.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteNotificationSubscriptionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteNotificationSubscriptionOperationSerializer : HttpSerializer.NonStreaming<DeleteNotificationSubscriptionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteNotificationSubscriptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("api"))
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("organizations"))
            // The ids go through the label encoder rather than the path encoder used for the fixed
            // segments. A null organizationId or subscriptionId throws IllegalArgumentException.
            // For organization "o1" and subscription "s1", the path is
            // /api/v1/organizations/o1/subscriptions/s1.
            add(PercentEncoding.SmithyLabel.encode(
                input.organizationId ?: throw kotlin.IllegalArgumentException("organizationId is bound to the URI and must not be null")
            ))
            add(PercentEncoding.Path.encode("subscriptions"))
            add(PercentEncoding.SmithyLabel.encode(
                input.subscriptionId ?: throw kotlin.IllegalArgumentException("subscriptionId is bound to the URI and must not be null")
            ))
        }
        return builder
    }
}
