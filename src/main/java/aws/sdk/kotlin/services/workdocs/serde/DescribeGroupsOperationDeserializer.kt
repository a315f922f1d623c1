/*
 * Turns the HTTP reply of the DescribeGroups call into a DescribeGroupsResponse, or throws. The
 * deserializer checks the status first and hands any non-success reply to
 * throwDescribeGroupsError, which returns Nothing, so the body parser runs only after a success.
 * The error path reads the restJson1 error code and message and maps four known codes to their own
 * exception deserializers. Any other code falls back to a plain WorkDocsException. Every error
 * branch calls setAseErrorMetadata before it throws. The success path walks the JSON object once,
 * filling the builder's groups list and marker, and ignores any other keys.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeGroupsResponse
import aws.sdk.kotlin.services.workdocs.model.GroupMetadata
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

internal class DescribeGroupsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeGroupsResponse> {
    /**
     * The payload bytes arrive apart from the call, and both the error path and the body parser
     * read from them rather than from the response body.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeGroupsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribeGroupsError(context, call, payload)
        }

        val builder = DescribeGroupsResponse.Builder()
        // A null payload skips parsing, so the builder goes to build with groups and marker never
        // set.
        if (payload != null) {
            deserializeDescribeGroupsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeGroupsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response is rebuilt with the payload as its body so the per-error deserializers and the
    // metadata see the same bytes; the call is copied, not changed.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Any exception while reading the error shape becomes a generic WorkDocsException that
        // keeps the cause, with metadata set from the response alone (null details).
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Codes are matched exactly; a null or unlisted code falls through to the generic exception
    // below. For example, "ServiceUnavailableException" goes to
    // ServiceUnavailableExceptionDeserializer, which parses the same payload again.
    when (errorDetails.code) {
        "FailedDependencyException" -> {
            val err = FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ServiceUnavailableException" -> {
            val err = ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "UnauthorizedOperationException" -> {
            val err = UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "UnauthorizedResourceAccessException" -> {
            val err = UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
    // The message may be null here, and the generic exception carries it as it is.
    val message = errorDetails.message
    val exception = WorkDocsException(message)
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

@Suppress("NAME_SHADOWING", "UNUSED_CHANGED_VALUE", "UNUSED_VARIABLE")
internal fun deserializeDescribeGroupsOperationBody(builder: DescribeGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val GROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Groups"))
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    // findNextFieldIndex reports the index of whichever of these two descriptors matches the next
    // JSON key, or null once the object closes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPS_DESCRIPTOR)
        field(MARKER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                GROUPS_DESCRIPTOR.index -> {
                    // A fresh list for each occurrence, so if "Groups" appears twice the last one
                    // replaces the first at the assignment below.
                    val col0 = mutableListOf<GroupMetadata>()
                    deserializer.deserializeList(GROUPS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null inside Groups aborts the whole parse, so [{...}, null]
                            // fails instead of yielding a shorter list.
                            val el0 = if (nextHasValue()) {
                                deserializeGroupMetadataDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'Groups'.")
                            }
                            col0.add(el0)
                        }
                    }
                    builder.groups = col0
                }

                MARKER_DESCRIPTOR.index -> builder.marker = deserializeString()
                // Keys other than Groups and Marker take the else branch and are skipped, so
                // unknown response fields do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
