/*
 * Builds a DeactivatingLastSystemUserException from a restJson1 error body. The class creates a
 * builder, and deserializeDeactivatingLastSystemUserExceptionError fills Code and Message from the
 * JSON payload when a payload is present. The class then calls correctErrors before build, so a
 * missing body still yields an exception object.
 */
@file:JvmName("DeactivatingLastSystemUserExceptionDeserializerKt")

package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeactivatingLastSystemUserException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DeactivatingLastSystemUserExceptionDeserializer : HttpDeserializer.NonStreaming<DeactivatingLastSystemUserException> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeactivatingLastSystemUserException {
        val builder = DeactivatingLastSystemUserException.Builder()
        // With no payload, code and message stay unset, and only correctErrors shapes the result.
        if (payload != null) {
            deserializeDeactivatingLastSystemUserExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeDeactivatingLastSystemUserExceptionError(builder: DeactivatingLastSystemUserException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Code"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order they appear until findNextFieldIndex returns null at
        // the end of the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
