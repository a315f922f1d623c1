/*
 * Builds an InvalidArgumentException from a JSON error body. The error dispatch calls it when the
 * error code matches. Only the Message key is read into the builder, and every other key is
 * skipped. After that, correctErrors and build produce the exception object, which is returned to
 * the caller rather than thrown.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.InvalidArgumentException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InvalidArgumentExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidArgumentException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidArgumentException {
        val response = call.response

        val builder = InvalidArgumentException.Builder()
        // With a null payload the exception is built with its message unset.
        if (payload != null) deserializeInvalidArgumentExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidArgumentExceptionError(builder: InvalidArgumentException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which breaks the loop.
        // Skipping unknown values keeps the parser in step with the next key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The JSON key "Message", with a capital M, maps to the message property on the
                // builder.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
