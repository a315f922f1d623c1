/*
 * Reads the HTTP response of DescribeResourcePermissions into a response object or throws a
 * service exception. The deserializer class checks the status first. A non-success status goes to
 * the error function, which never returns, while a success body is parsed field by field into a
 * builder. The error function parses the restJson1 error code, picks the matching modeled
 * exception, attaches response metadata and throws it.
 */
@file:JvmName("DescribeResourcePermissionsOperationDeserializerKt")

package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeResourcePermissionsResponse
import aws.sdk.kotlin.services.workdocs.model.Principal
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

internal class DescribeResourcePermissionsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeResourcePermissionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeResourcePermissionsResponse {
        val response = call.response
        // throwDescribeResourcePermissionsError returns Nothing, so no builder is created for a
        // failed status.
        if (!response.status.isSuccess()) {
            throwDescribeResourcePermissionsError(context, call, payload)
        }
        val builder = DescribeResourcePermissionsResponse.Builder()
        // A null payload leaves every field unset rather than failing; the builder is still
        // corrected and built.
        if(payload != null) {
            deserializeDescribeResourcePermissionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeResourcePermissionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The rebuilt response and call carry the payload bytes, so each exception deserializer and
    // the metadata step receive the body alongside the response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the parse failure becomes the cause of a generic
        // WorkDocsException, whose metadata is set without error details.
        throw WorkDocsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Matching is by exact code string; an unlisted code such as "ThrottlingException" falls back
    // to a generic WorkDocsException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Metadata is set on modeled and fallback exceptions alike before throwing.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeResourcePermissionsOperationBody(builder: DescribeResourcePermissionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and only the fields registered here are read into
    // the builder.
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    val PRINCIPALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Principals"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MARKER_DESCRIPTOR)
        field(PRINCIPALS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields the index of the next known field, null once the object
            // ends, and anything else for unlisted keys, which are skipped.
            when (findNextFieldIndex()) {
                MARKER_DESCRIPTOR.index -> builder.marker = deserializeString()
                // The list built in the lambda is assigned as a whole; an explicit null element,
                // as in [{...}, null], throws DeserializationException instead of being dropped.
                PRINCIPALS_DESCRIPTOR.index -> builder.principals = deserializer.deserializeList(PRINCIPALS_DESCRIPTOR) {
                    val col0 = mutableListOf<Principal>()
                    while(hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializePrincipalDocument(deserializer)
                            col0.add(el0)
                        } else throw DeserializationException("Invalid server response, missing required field from 'Principals'.")
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
