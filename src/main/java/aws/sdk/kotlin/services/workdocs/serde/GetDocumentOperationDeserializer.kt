/*
 * Turns a WorkDocs GetDocument HTTP response into either a GetDocumentResponse or a thrown
 * exception. GetDocumentOperationDeserializer checks the status first. A non-success status hands
 * control to throwGetDocumentError, which reads the restJson1 error code and picks a matching
 * exception deserializer. A success status sends the JSON body through
 * deserializeGetDocumentOperationBody into a response builder. That parser reads CustomMetadata as
 * a string-to-string map, hands Metadata to deserializeDocumentMetadataDocument, and skips any
 * other field.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetDocumentResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared to return Nothing because every path ends in a throw, so the caller's non-success
 * branch never falls through.
 */
internal fun throwGetDocumentError(context: ExecutionContext, call: aws.smithy.kotlin.runtime.http.HttpCall, payload: ByteArray?): Nothing {
    // Wrap the response in a decorator so the payload is available if needed by the error's deserializer
    val wrappedResponse = call.response.withPayload(payload)
    // The error deserializers below receive wrappedCall rather than call, so they read the
    // payload-backed response.
    val wrappedCall = call.copy(response = wrappedResponse)

    // If no error code can be parsed from the headers and body, a generic WorkDocsException
    // wrapping the cause is thrown. Its metadata is set from the response, with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Codes are matched by exact string. Any code not listed here, including a missing one, falls
    // back to a plain WorkDocsException carrying only the parsed message.
    val e = when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidPasswordException" -> InvalidPasswordExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, so specific and fallback errors both
    // carry the response and the parsed details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

class GetDocumentOperationDeserializer : HttpDeserializer.NonStreaming<GetDocumentResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDocumentResponse {
        // Any status outside the success range ends here in a thrown exception.
        if (!call.response.status.isSuccess()) {
            throwGetDocumentError(context, call, payload)
        }

        val builder = GetDocumentResponse.Builder()
        // A null payload leaves every field unset, so the response is built from an empty builder.
        if (payload != null) {
            deserializeGetDocumentOperationBody(builder, payload)
        }

        // correctErrors is applied to the builder before build(), whether or not a body was read.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeGetDocumentOperationBody(builder: GetDocumentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are created anew on each call. The indexes compared in the loop come from
    // registering them in the object descriptor below.
    val GetDocumentCustomMetadataDesc = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CustomMetadata"))
    val GetDocumentMetadataDesc = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val GetDocumentOperationDeserializerObjDesc = SdkObjectDescriptor.build {
        field(GetDocumentCustomMetadataDesc)
        field(GetDocumentMetadataDesc)
    }

    deserializer.deserializeStruct(GetDocumentOperationDeserializerObjDesc) {
        loop@ while (true) {
            // findNextFieldIndex yields null once the object ends, which breaks the loop.
            // Unrecognised field names are skipped rather than failing the parse.
            when (findNextFieldIndex()) {
                GetDocumentCustomMetadataDesc.index -> builder.customMetadata =
                    deserializer.deserializeMap(GetDocumentCustomMetadataDesc) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A key whose JSON value is null aborts the whole parse instead of
                            // storing an entry.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'CustomMetadata'.")
                            }
                            val v0 = deserializeString()
                            // A repeated key overwrites the earlier entry, e.g. {"a":"1","a":"2"}
                            // yields a -> "2".
                            map0[k0] = v0
                        }
                        map0
                    }
                GetDocumentMetadataDesc.index -> builder.metadata = deserializeDocumentMetadataDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
