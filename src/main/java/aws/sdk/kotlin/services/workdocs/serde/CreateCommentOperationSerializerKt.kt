package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCommentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateCommentOperationBody(context: ExecutionContext, input: CreateCommentRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON names here are the exact wire keys, so renaming one changes the request body the
    // service receives.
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
        // Null members are left out of the object rather than written as JSON null; with every
        // member null the body is still "{}".
        input.notifyCollaborators?.let { field(NOTIFYCOLLABORATORS_DESCRIPTOR, it) }
        input.parentId?.let { field(PARENTID_DESCRIPTOR, it) }
        input.text?.let { field(TEXT_DESCRIPTOR, it) }
        input.threadId?.let { field(THREADID_DESCRIPTOR, it) }
        // The enum is written as its wire string value, not as the Kotlin constant name.
        input.visibility?.let { field(VISIBILITY_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
