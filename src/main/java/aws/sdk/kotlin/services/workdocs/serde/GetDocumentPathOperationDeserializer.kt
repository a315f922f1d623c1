/*
 * Turns a WorkDocs GetDocumentPath HTTP response into either a GetDocumentPathResponse or a thrown
 * exception. The deserializer class checks the status and, on failure, hands control to
 * throwGetDocumentPathError. That function parses the restJson1 error code and builds the matching
 * exception. On success, deserializeGetDocumentPathOperationBody reads only the Path field,
 * delegating it to deserializeResourcePathDocument, and skips everything else.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetDocumentPathResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetDocumentPathOperationDeserializer : HttpDeserializer.NonStreaming<GetDocumentPathResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDocumentPathResponse {
        // Any non-success status ends in a thrown exception and never reaches the builder.
        if (!call.response.status.isSuccess()) {
            throwGetDocumentPathError(context, call, payload)
        }

        val builder = GetDocumentPathResponse.Builder()
        // With no payload, the path stays unset.
        if (payload != null) {
            deserializeGetDocumentPathOperationBody(builder, payload)
        }

        // correctErrors runs on the builder before build(), with or without a body.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Every path through this function throws, hence the Nothing return type.
 */
internal fun throwGetDocumentPathError(context: ExecutionContext, call: aws.smithy.kotlin.runtime.http.HttpCall, payload: ByteArray?): Nothing {
    // Wrap the response in a decorator so the payload is available if needed by the error's deserializer
    val wrappedResponse = call.response.withPayload(payload)
    // Error deserializers get this copied call so they read the payload-backed response.
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error cannot be parsed, a generic WorkDocsException wrapping the cause is thrown,
    // with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // This list is shorter than GetDocument's: InvalidPasswordException and
    // InvalidArgumentException codes fall to the generic WorkDocsException here, as does any other
    // unlisted or missing code.
    val e = when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    // Metadata is set on the chosen exception, whether specific or fallback.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

private fun deserializeGetDocumentPathOperationBody(builder: GetDocumentPathResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Path is the only field registered, so its index is the only one matched in the loop below.
    val GetDocumentPathPathDesc = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Path"))
    val GetDocumentPathOperationDeserializerObjDesc = SdkObjectDescriptor.build {
        field(GetDocumentPathPathDesc)
    }

    deserializer.deserializeStruct(GetDocumentPathOperationDeserializerObjDesc) {
        loop@ while (true) {
            // A null index marks the end of the object. Any other unknown field is skipped.
            when (findNextFieldIndex()) {
                GetDocumentPathPathDesc.index -> builder.path = deserializeResourcePathDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
