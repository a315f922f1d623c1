/*
 * Turns the HTTP response of a user listing into a DescribeUsersResponse, or throws an exception.
 * A non-success status goes to throwDescribeUsersError, which parses a restJson1 error body, maps
 * its code to a modeled exception and attaches error metadata. A success with a body goes to
 * deserializeDescribeUsersOperationBody, which copies the Marker, TotalNumberOfUsers and Users
 * JSON fields into the builder. correctErrors runs before build on every success path.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeUsersResponse
import aws.sdk.kotlin.services.workdocs.model.User
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class DescribeUsersOperationDeserializer : HttpDeserializer.NonStreaming<DescribeUsersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeUsersResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so an error status never reaches the builder
            // below.
            throwDescribeUsersError(context, call, payload)
        }

        val builder = DescribeUsersResponse.Builder()

        // A success without a body skips parsing, leaving every field of the builder unset.
        if (payload != null) {
            deserializeDescribeUsersOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

private fun throwDescribeUsersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response and call are rebuilt around the already-read payload, so that the exception
    // deserializers below receive it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex2, wrappedCall.response, null)
        throw ex2
    }

    // Map the service error code to its modeled exception
    val ex = when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "RequestedEntityTooLargeException" -> RequestedEntityTooLargeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the generic fallback used
    // for unrecognized codes.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeDescribeUsersOperationBody(builder: DescribeUsersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each field's index follows its order of registration in OBJ_DESCRIPTOR below, and
    // findNextFieldIndex reports those indexes.
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    val TOTALNUMBEROFUSERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalNumberOfUsers"))
    val USERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Users"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MARKER_DESCRIPTOR)
        field(TOTALNUMBEROFUSERS_DESCRIPTOR)
        field(USERS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order they appear in the JSON object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MARKER_DESCRIPTOR.index -> builder.marker = deserializeString()
                TOTALNUMBEROFUSERS_DESCRIPTOR.index -> builder.totalNumberOfUsers = deserializeLong()
                USERS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<User>()
                    deserializer.deserializeList(USERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null entry in the Users array fails the whole response; for
                            // example, [{...}, null] throws instead of dropping the null.
                            val el0 = if (nextHasValue()) { deserializeUserDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Users'.") }
                            col0.add(el0)
                        }
                    }
                    // Users is assigned only once the whole array has been read. An empty array
                    // gives an empty list, while a missing Users field leaves it unset.
                    builder.users = col0
                }
                // A null index means the object has no more fields. Any unknown field name is
                // skipped, so it doesn't break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
