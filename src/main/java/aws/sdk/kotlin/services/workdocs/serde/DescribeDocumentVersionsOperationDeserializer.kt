/*
 * Decodes the result of DescribeDocumentVersions. A success status yields a
 * DescribeDocumentVersionsResponse, and anything else throws a WorkDocsException or one of its
 * typed subclasses. The class picks the path from the status. The error helper turns the restJson1
 * error code into an exception, and the body parser fills DocumentVersions and Marker on the
 * builder. Each version entry is read by deserializeDocumentVersionMetadataDocument, the same
 * helper DocumentMetadata uses for its LatestVersionMetadata field.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeDocumentVersionsResponse
import aws.sdk.kotlin.services.workdocs.model.DocumentVersionMetadata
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DescribeDocumentVersionsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeDocumentVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeDocumentVersionsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribeDocumentVersionsError(context, call, payload)
        }

        // A new builder is created for each call, so no state is shared between responses.
        val builder = DescribeDocumentVersionsResponse.Builder()
        if (payload != null) {
            deserializeDescribeDocumentVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeDocumentVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Parsing uses the original response headers together with the buffered payload. Any exception
    // from this step becomes the cause of a generic WorkDocsException that carries null error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // This operation maps eight codes, the largest set in these files, and adds
    // InvalidPasswordException. Each typed deserializer gets the wrapped call and the raw payload.
    // It returns the exception rather than throwing it, so the throw happens once below.
    val e: WorkDocsException = when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidPasswordException" -> InvalidPasswordExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // For example, a code of ProhibitedStateException produces that typed exception in the branch
    // above. It then gets the wrapped response and parsed details attached here before it is
    // thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeDescribeDocumentVersionsOperationBody(builder: DescribeDocumentVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DOCUMENTVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DocumentVersions"))
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOCUMENTVERSIONS_DESCRIPTOR)
        field(MARKER_DESCRIPTOR)
    }
    // Fields are matched by JSON name in whatever order they arrive. A null index from
    // findNextFieldIndex ends the object, and unlisted keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DOCUMENTVERSIONS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<DocumentVersionMetadata>()
                    deserializer.deserializeList(DOCUMENTVERSIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Version entries are nested objects read from the same deserializer,
                            // so the cursor advances through each one in turn. A null entry fails
                            // the whole response.
                            val el0 = if (nextHasValue()) { deserializeDocumentVersionMetadataDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'DocumentVersions'.") }
                            col0.add(el0)
                        }
                    }
                    // Because the assignment happens after the array closes, a repeated
                    // DocumentVersions key keeps only its last list.
                    builder.documentVersions = col0
                }
                MARKER_DESCRIPTOR.index -> builder.marker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
