package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateCustomMetadataOperationBody(context: ExecutionContext, input: CreateCustomMetadataRequest): ByteArray {
    val serializer = JsonSerializer()
    val CUSTOMMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CustomMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOMMETADATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null map omits the CustomMetadata key entirely, while an empty map still writes
        // "CustomMetadata": {}.
        input.customMetadata?.let {
            // Entries are written in the map's own iteration order.
            mapField(CUSTOMMETADATA_DESCRIPTOR) { for ((k, v) in it) entry(k, v) }
        }
    }
    return serializer.toByteArray()
}
