/*
 * Reads the HTTP response of DescribeRootFolders into a response object or throws a service
 * exception. A non-success status is routed to a private error function that never returns. That
 * function parses the restJson1 error code, builds the matching modeled exception, attaches
 * response metadata and throws. On success the JSON body fills a builder with the folder list and
 * marker, and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeRootFoldersResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.workdocs.model.FolderMetadata
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DescribeRootFoldersOperationDeserializer : HttpDeserializer.NonStreaming<DescribeRootFoldersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeRootFoldersResponse {
        val response = call.response
        // The error function returns Nothing, so control leaves deserialize here for every failed
        // status.
        if (!response.status.isSuccess()) {
            throwDescribeRootFoldersError(context, call, payload)
        }
        val builder = DescribeRootFoldersResponse.Builder()
        // With no payload the response is built with no fields set.
        if(payload != null) {
            deserializeDescribeRootFoldersOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwDescribeRootFoldersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response and call are rebuilt around the payload bytes, so the exception deserializers
    // and the metadata step receive the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error becomes a generic WorkDocsException,
        // with the parse failure as its cause and no error details in its metadata.
        val ex2 = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex2, wrappedCall.response, null)
        throw ex2
    }

    // Map the service error code to its modeled exception
    val ex = when (errorDetails.code) {
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Applies to both modeled and fallback exceptions; an unlisted code gives a WorkDocsException
    // carrying only the parsed message.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeDescribeRootFoldersOperationBody(builder: DescribeRootFoldersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only the Folders and Marker keys are read; other keys reach the else branch and are skipped.
    val FOLDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Folders"))
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FOLDERS_DESCRIPTOR)
        field(MARKER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the object's fields are exhausted, which ends
            // the loop.
            when (findNextFieldIndex()) {
                FOLDERS_DESCRIPTOR.index -> {
                    // Elements are collected into a local list and assigned afterwards, so if any
                    // element fails, builder.folders stays unassigned rather than partly filled.
                    val col0 = mutableListOf<FolderMetadata>()
                    deserializer.deserializeList(FOLDERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // An explicit null element, as in [{...}, null], throws
                            // DeserializationException instead of being skipped.
                            val el0 = if (nextHasValue()) { deserializeFolderMetadataDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Folders'.") }
                            col0.add(el0)
                        }
                    }
                    builder.folders = col0
                }
                MARKER_DESCRIPTOR.index -> builder.marker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
