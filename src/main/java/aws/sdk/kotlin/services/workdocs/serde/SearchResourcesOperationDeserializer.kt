/*
 * Turns a SearchResources HTTP response into either a SearchResourcesResponse or a thrown
 * WorkDocsException. deserialize checks the status first, and a non-success status goes to
 * throwSearchResourcesError. That function reads the REST JSON error code and message and picks
 * one of four typed exception deserializers by code, falling back to a plain WorkDocsException. A
 * success body is parsed by deserializeSearchResourcesOperationBody, which collects "Items"
 * through deserializeResponseItemDocument and copies "Marker".
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ResponseItem
import aws.sdk.kotlin.services.workdocs.model.SearchResourcesResponse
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

internal class SearchResourcesOperationDeserializer : HttpDeserializer.NonStreaming<SearchResourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SearchResourcesResponse {
        val response = call.response
        // throwSearchResourcesError returns Nothing, so the lines below run only for a success
        // status.
        if (!response.status.isSuccess()) {
            throwSearchResourcesError(context, call, payload)
        }

        val builder = SearchResourcesResponse.Builder()
        // A null payload gives a response with no items and no marker set.
        if (payload != null) {
            deserializeSearchResourcesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwSearchResourcesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt with the payload attached and the call is copied around it, so the
    // typed deserializers and the error metadata get a call whose response carries those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Matching is by exact string; a code not listed here yields a generic WorkDocsException
    // carrying only the parsed message.
    val e: WorkDocsException = when (errorDetails.code) {
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen above, typed or generic.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeSearchResourcesOperationBody(builder: SearchResourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Items"))
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(MARKER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<ResponseItem>()
                    deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null inside Items aborts the whole response with
                            // DeserializationException rather than being dropped; an empty array
                            // gives an empty list.
                            val el0 = if (nextHasValue()) { deserializeResponseItemDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Items'.") }
                            col0.add(el0)
                        }
                    }
                    builder.items = col0
                }
                // Marker is copied as a plain string, and any other key falls to skipValue.
                MARKER_DESCRIPTOR.index -> builder.marker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
