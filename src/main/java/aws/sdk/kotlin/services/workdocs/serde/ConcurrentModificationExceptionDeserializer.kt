/*
 * Builds a ConcurrentModificationException from an HTTP error response. The deserializer class
 * creates a builder and fills it from the JSON body when there is one. It then calls correctErrors
 * and build. The top-level function does the body parsing: it keeps only the Message member and
 * skips any other member.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ConcurrentModificationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ConcurrentModificationExceptionDeserializer : HttpDeserializer.NonStreaming<ConcurrentModificationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConcurrentModificationException {
        val response = call.response
        val builder = ConcurrentModificationException.Builder()
        
        // With a null payload no fields are read, so the exception is built from an empty builder
        // after correctErrors.
        if (payload != null) {
            deserializeConcurrentModificationExceptionError(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Parses the payload as a JSON object straight into the caller's builder. It only ever writes
 * builder.message, and a body without Message leaves that field as it was.
 */
internal fun deserializeConcurrentModificationExceptionError(builder: ConcurrentModificationException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The end of the object stops the loop, and an unrecognized member is skipped
                // rather than causing a failure.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
