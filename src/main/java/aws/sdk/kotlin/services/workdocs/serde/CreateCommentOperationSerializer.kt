package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCommentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateCommentOperationSerializer : HttpSerializer.NonStreaming<CreateCommentRequest> {
    override fun serialize(context: ExecutionContext, input: CreateCommentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Both ids fill path segments, so a null value fails here with
            // IllegalArgumentException before any request is sent.
            val documentId = requireNotNull(input.documentId) { "documentId is bound to the URI and must not be null" }
            val versionId = requireNotNull(input.versionId) { "versionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("documents"))
                // Caller-supplied ids use SmithyLabel encoding, unlike the fixed literal segments
                // around them.
                add(PercentEncoding.SmithyLabel.encode(documentId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(versionId))
                add(PercentEncoding.Path.encode("comment"))
            }
        }
        // The Authentication header is added only when a token is set; a null token adds no header
        // at all.
        input.authenticationToken?.let { builder.headers.append("Authentication", it) }
        val payload = serializeCreateCommentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder, and an empty body gets no
        // Content-Type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
