/*
 * Turns the HTTP response of a get-document-version call into a GetDocumentVersionResponse, or
 * throws a WorkDocsException subtype when the status is not a success. The deserialize method
 * checks the status first and only reads the JSON body when the call succeeded. Otherwise it hands
 * off to throwGetDocumentVersionError, which reads the error code from the headers and payload and
 * picks a matching exception deserializer. The body reader fills a builder that deserialize then
 * finishes with correctErrors and build.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetDocumentVersionResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.InternalApi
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

internal class GetDocumentVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetDocumentVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDocumentVersionResponse {
        val response = call.response
        // throwGetDocumentVersionError returns Nothing, so a non-success status never reaches the
        // builder code below.
        if (!response.status.isSuccess()) {
            throwGetDocumentVersionError(context, call, payload)
        }

        val builder = GetDocumentVersionResponse.Builder()
        // A null payload leaves the builder with no fields set, and a response object is still
        // built from it.
        if (payload != null) {
            deserializeGetDocumentVersionOperationBody(builder, payload)
        }

        return builder.correctErrors().build()
    }
}

@OptIn(InternalApi::class)
internal fun throwGetDocumentVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes have already been read, so they are attached to a copy of the response; each
    // exception deserializer below then gets a call whose body it can read again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body or headers cannot be parsed at all, a plain WorkDocsException is thrown
    // that keeps the parse failure as its cause and has metadata from the response but no parsed
    // error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw WorkDocsException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Known codes map to their own exception types, and any other code, including one the service
    // adds later, falls back to a WorkDocsException that carries the parsed message.
    val ex = when (errorDetails.code) {
        "EntityNotExistsException" -> { EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload) }
        "InvalidPasswordException" -> { InvalidPasswordExceptionDeserializer().deserialize(context, wrappedCall, payload) }
        "ServiceUnavailableException" -> { ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload) }
        "UnauthorizedResourceAccessException" -> { UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload) }
        "FailedDependencyException" -> { FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload) }
        "ProhibitedStateException" -> { ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload) }
        "UnauthorizedOperationException" -> { UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload) }
        else -> WorkDocsException(errorDetails.message)
    }
    // Error metadata goes on whichever exception was chosen, so the generic fallback and the typed
    // exceptions carry the same response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

@OptIn(ExperimentalStdlibApi::class, InternalApi::class)
internal fun deserializeGetDocumentVersionOperationBody(builder: GetDocumentVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built again on each call and match the top-level JSON keys
    // "CustomMetadata" and "Metadata".
    val CUSTOMMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CustomMetadata"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOMMETADATA_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields a known field's index, null at the end of the object, or
            // some other value for an unknown key, which skipValue passes over.
            when (findNextFieldIndex()) {
                CUSTOMMETADATA_DESCRIPTOR.index -> builder.customMetadata =
                    deserializer.deserializeMap(CUSTOMMETADATA_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A JSON null as a map value is rejected rather than stored; for
                            // example {"CustomMetadata":{"a":null}} throws here.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'CustomMetadata'.")
                            }
                            val v0 = deserializeString()
                            // If a key appears twice, the later value replaces the earlier one.
                            map0[k0] = v0
                        }
                        map0
                    }
                // The nested Metadata object is read by a separate document deserializer on the
                // same stream, so this loop carries on after that object's last token.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeDocumentVersionMetadataDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
