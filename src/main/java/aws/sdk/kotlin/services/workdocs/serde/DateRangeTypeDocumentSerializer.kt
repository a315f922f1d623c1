/*
 * Writes a DateRangeType as a JSON struct through the given Serializer. The field descriptors
 * carry the JSON names, and beginStruct and endStruct wrap the field writes. Both bounds are
 * written as epoch-second timestamps, and a null bound is left out of the output rather than
 * written as null.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DateRangeType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun serializeDateRangeTypeDocument(serializer: Serializer, input: DateRangeType) {
    val ENDVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndValue"))
    val STARTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDVALUE_DESCRIPTOR)
        field(STARTVALUE_DESCRIPTOR)
    }

    val objGenerator = serializer.beginStruct(OBJ_DESCRIPTOR)
    input.startValue?.let{objGenerator.field(STARTVALUE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS)}
    input.endValue?.let{objGenerator.field(ENDVALUE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS)}
    // endStruct must follow the last field write to close the object opened by beginStruct.
    objGenerator.endStruct()
}
