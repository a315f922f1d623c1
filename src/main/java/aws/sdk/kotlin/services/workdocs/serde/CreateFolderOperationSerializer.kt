/*
 * Turns a CreateFolderRequest into an HTTP POST to the fixed path /api/v1/folders with a JSON
 * body. The serializer class sets the method, the path and an optional Authentication header. It
 * then calls serializeCreateFolderOperationBody for the body bytes and labels them as JSON.
 * Nothing is kept between calls, since each call starts from a new HttpRequestBuilder and a new
 * JsonSerializer.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateFolderRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateFolderOperationSerializer : HttpSerializer.NonStreaming<CreateFolderRequest> {
    override fun serialize(context: ExecutionContext, input: CreateFolderRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // create folder request
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/api/v1/folders"
        }
        builder.headers {
            // A null or empty token adds no header, so an empty Authentication value is never
            // sent.
            if (!input.authenticationToken.isNullOrEmpty()) {
                append("Authentication", input.authenticationToken)
            }
        }

        val payload = serializeCreateFolderOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing adds Content-Type only when none is already present, so a value placed on the
        // builder earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The descriptors pair each member with its JSON name. serializeStruct writes the fields in the
 * order of the calls inside its block.
 */
internal fun serializeCreateFolderOperationBody(context: ExecutionContext, input: CreateFolderRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PARENTFOLDERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentFolderId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(PARENTFOLDERID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped instead of being written as JSON null. For example, name "Docs"
        // with a null parentFolderId gives {"Name":"Docs"}.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.parentFolderId?.let { field(PARENTFOLDERID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
