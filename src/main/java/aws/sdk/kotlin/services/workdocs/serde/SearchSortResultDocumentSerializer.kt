/*
 * Writes a SearchSortResult as a JSON object whose Field and Order members hold each enum's value
 * string. A null property is left out entirely rather than written as null.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.SearchSortResult
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeSearchSortResultDocument(serializer: Serializer, input: SearchSortResult) {
    val FIELD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Field"))
    val ORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Order"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELD_DESCRIPTOR)
        field(ORDER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Calls run in this order, so Field is written before Order when both are set; a result
        // with neither set produces an empty object.
        input.field?.let { field(FIELD_DESCRIPTOR, it.value) }
        input.order?.let { field(ORDER_DESCRIPTOR, it.value) }
    }
}
