package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateUserRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the POST request that creates a user, sent to a fixed path with the fields in a JSON
 * body.
 */
internal class CreateUserOperationSerializer : HttpSerializer.NonStreaming<CreateUserRequest> {
    override fun serialize(context: ExecutionContext, input: CreateUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // create user request
        builder.method = HttpMethod.POST
        builder.url {
            // No part of the path comes from the input, so it is written already encoded.
            path.encoded = "/api/v1/users"
        }
        builder.headers {
            // A null or empty token sends no Authentication header.
            if (!input.authenticationToken.isNullOrEmpty()) {
                append("Authentication", input.authenticationToken)
            }
        }

        val payload = serializeCreateUserOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON Content-Type is added only for a non-empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
