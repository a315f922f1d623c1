/*
 * Builds the HTTP request for creating a comment on a specific document version. The serializer
 * fills in the method, the URL path and an optional header, then hands the request fields to the
 * body function, which writes them as JSON. The URL is built before the body, so a missing
 * document or version ID fails before any body bytes are produced.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCommentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateCommentOperationSerializer : HttpSerializer.NonStreaming<CreateCommentRequest> {
    /**
     * Produces a POST to /api/v1/documents/{documentId}/versions/{versionId}/comment. For example,
     * documentId "d1" and versionId "v2" give /api/v1/documents/d1/versions/v2/comment.
     */
    override fun serialize(context: ExecutionContext, input: CreateCommentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Both path IDs are checked with requireNotNull, so a null value throws
            // IllegalArgumentException and no request is returned.
            val documentId = requireNotNull(input.documentId) { "documentId is bound to the URI and must not be null" }
            val versionId = requireNotNull(input.versionId) { "versionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("documents"))
                // ID values go through the SmithyLabel encoding, while the fixed segments use the
                // Path encoding.
                add(PercentEncoding.SmithyLabel.encode(documentId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(versionId))
                add(PercentEncoding.Path.encode("comment"))
            }
        }
        // The token is sent only when present, as the "Authentication" header.
        input.authenticationToken?.let { builder.headers.append("Authentication", it) }
        val payload = serializeCreateCommentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing keeps any value already
        // set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The field descriptors are rebuilt on every call. Each null request property is left out of the
 * JSON object instead of being written as null.
 */
internal fun serializeCreateCommentOperationBody(context: ExecutionContext, input: CreateCommentRequest): ByteArray {
    val serializer = JsonSerializer()
    val NOTIFYCOLLABORATORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("NotifyCollaborators"))
    val PARENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentId"))
    val TEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Text"))
    val THREADID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ThreadId"))
    val VISIBILITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Visibility"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NOTIFYCOLLABORATORS_DESCRIPTOR)
        field(PARENTID_DESCRIPTOR)
        field(TEXT_DESCRIPTOR)
        field(THREADID_DESCRIPTOR)
        field(VISIBILITY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.notifyCollaborators?.let { field(NOTIFYCOLLABORATORS_DESCRIPTOR, it) }
        input.parentId?.let { field(PARENTID_DESCRIPTOR, it) }
        input.text?.let { field(TEXT_DESCRIPTOR, it) }
        input.threadId?.let { field(THREADID_DESCRIPTOR, it) }
        // The enum is written through its string value, not the Kotlin enum name.
        input.visibility?.let { field(VISIBILITY_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
