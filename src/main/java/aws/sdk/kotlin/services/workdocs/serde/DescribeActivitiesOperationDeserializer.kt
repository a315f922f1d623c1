/*
 * Turns a DescribeActivities HTTP response into either a DescribeActivitiesResponse or a thrown
 * WorkDocsException. The deserializer class checks the status first. A non-success status goes to
 * throwDescribeActivitiesError, whose return type is Nothing, so the body parser runs only for
 * success responses. The body parser reads the JSON object field by field into the response
 * builder. Each element of UserActivities is handed to deserializeActivityDocument, which reads
 * from the same JSON stream.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.Activity
import aws.sdk.kotlin.services.workdocs.model.DescribeActivitiesResponse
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

internal class DescribeActivitiesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeActivitiesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeActivitiesResponse {
        val response = call.response
        // The error helper returns Nothing, so on any non-success status control leaves here and
        // no response builder is created for the error body.
        if (!response.status.isSuccess()) {
            throwDescribeActivitiesError(context, call, payload)
        }

        val builder = DescribeActivitiesResponse.Builder()
        // A null payload leaves every builder field unset rather than failing, and correctErrors
        // and build still run on the empty builder.
        if (payload != null) {
            deserializeDescribeActivitiesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeActivitiesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, the failure becomes the cause of a
    // WorkDocsException. That exception gets metadata with no error details, so callers still
    // receive the service exception type.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // The code is compared as an exact string against the five errors this operation declares. For
    // example, a code of EntityNotExistsException is not listed here, so it yields a generic
    // WorkDocsException built from the service message.
    val e: WorkDocsException = when (errorDetails.code) {
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Metadata is attached once, after whichever exception was built, so every branch carries the
    // wrapped response and the parsed details. That includes the fallback branch.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeDescribeActivitiesOperationBody(builder: DescribeActivitiesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    val USERACTIVITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UserActivities"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MARKER_DESCRIPTOR)
        field(USERACTIVITIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MARKER_DESCRIPTOR.index -> builder.marker = deserializeString()
                USERACTIVITIES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Activity>()
                    deserializer.deserializeList(USERACTIVITIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null element in UserActivities aborts the whole parse with a
                            // DeserializationException rather than being skipped.
                            val el0 = if (nextHasValue()) { deserializeActivityDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'UserActivities'.") }
                            col0.add(el0)
                        }
                    }
                    builder.userActivities = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
