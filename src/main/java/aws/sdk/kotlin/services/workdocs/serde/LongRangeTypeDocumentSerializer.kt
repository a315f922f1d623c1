/*
 * Writes a LongRangeType as a JSON object with optional "EndValue" and "StartValue" numbers,
 * leaving out whichever is null.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.LongRangeType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLongRangeTypeDocument(serializer: Serializer, input: LongRangeType) {
    val ENDVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("EndValue"))
    val STARTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StartValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDVALUE_DESCRIPTOR)
        field(STARTVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Because of the null checks, a range with only startValue = 5 becomes {"StartValue":5};
        // with both set, EndValue is written first. No ordering between the two values is enforced
        // here.
        input.endValue?.let { field(ENDVALUE_DESCRIPTOR, it) }
        input.startValue?.let { field(STARTVALUE_DESCRIPTOR, it) }
    }
}
