/*
 * Turns an InitiateDocumentVersionUploadRequest into an HTTP request. The request is a POST to a
 * fixed path, with an optional Authentication header and a JSON body. The body function declares
 * one descriptor per field with its JSON name and writes only the fields that are non-null, so
 * unset fields are left out rather than sent as null. Content-Type is added only when the body is
 * not empty and the header is not already present.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.InitiateDocumentVersionUploadRequest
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

class InitiateDocumentVersionUploadOperationSerializer : HttpSerializer.NonStreaming<InitiateDocumentVersionUploadRequest> {
    override fun serialize(context: ExecutionContext, input: InitiateDocumentVersionUploadRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/api/v1/documents"
        }
        builder.headers {
            // When the token is null the header is left out entirely rather than sent empty.
            if (input.authenticationToken != null) append("Authentication", input.authenticationToken)
        }

        val payload = serializeInitiateDocumentVersionUploadOperationBody(context, input)
        // The body is always built from the serialized bytes, even when no input field is set.
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves in place any Content-Type that something else has already set on
            // the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * For example, input with only name "a.txt" and documentSizeInBytes 10 gives a JSON object holding
 * just DocumentSizeInBytes 10 and Name "a.txt". The other descriptors are declared but are never
 * written.
 */
fun serializeInitiateDocumentVersionUploadOperationBody(context: ExecutionContext, input: InitiateDocumentVersionUploadRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONTENTCREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ContentCreatedTimestamp"))
    val CONTENTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ContentModifiedTimestamp"))
    val CONTENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ContentType"))
    val DOCUMENTSIZEINBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("DocumentSizeInBytes"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PARENTFOLDERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentFolderId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTENTCREATEDTIMESTAMP_DESCRIPTOR)
        field(CONTENTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(CONTENTTYPE_DESCRIPTOR)
        field(DOCUMENTSIZEINBYTES_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARENTFOLDERID_DESCRIPTOR)
    }
    // beginStruct and endStruct must pair up so the object is closed before toByteArray reads the
    // finished output.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        if (input.contentCreatedTimestamp != null) {
            // Timestamps are written as numeric epoch seconds rather than as date strings; both
            // timestamp fields use this format.
            field(CONTENTCREATEDTIMESTAMP_DESCRIPTOR, input.contentCreatedTimestamp, TimestampFormat.EPOCH_SECONDS)
        }
        if (input.contentModifiedTimestamp != null) {
            field(CONTENTMODIFIEDTIMESTAMP_DESCRIPTOR, input.contentModifiedTimestamp, TimestampFormat.EPOCH_SECONDS)
        }
        if (input.contentType != null) {
            field(CONTENTTYPE_DESCRIPTOR, input.contentType)
        }
        if (input.documentSizeInBytes != null) {
            // A size of zero is still written, because only null is skipped.
            field(DOCUMENTSIZEINBYTES_DESCRIPTOR, input.documentSizeInBytes)
        }
        if (input.id != null) {
            field(ID_DESCRIPTOR, input.id)
        }
        if (input.name != null) {
            field(NAME_DESCRIPTOR, input.name)
        }
        if (input.parentFolderId != null) {
            field(PARENTFOLDERID_DESCRIPTOR, input.parentFolderId)
        }
    }.endStruct()
    return serializer.toByteArray()
}
