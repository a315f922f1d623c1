/*
 * Builds the HTTP request for UpdateUser: a PATCH to api/v1/users/{userId}, an optional
 * Authentication header, and a JSON body holding the other updatable fields. serialize sets the
 * method, path and header, then asks serializeUpdateUserOperationBody for the body bytes. It adds
 * a Content-Type only when the body is not empty.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.UpdateUserRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateUserOperationSerializer : HttpSerializer.NonStreaming<UpdateUserRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        // userId is part of the path, so a null value fails here with IllegalArgumentException
        // before any path segment is added.
        require(input.userId != null) { "userId is bound to the URI and must not be null" }
        // encodedSegments takes segments that are already encoded, so each one is encoded here.
        // The fixed segments use Path encoding, while the caller-supplied user id uses SmithyLabel
        // encoding instead.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("api"))
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("users"))
            add(PercentEncoding.SmithyLabel.encode(input.userId))
        }
        // Without a token no Authentication header is sent.
        input.authenticationToken?.let { builder.headers.append("Authentication", it) }
        val payload = serializeUpdateUserOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already present on the builder instead of overwriting
        // it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * userId and authenticationToken are not written here because they travel in the path and the
 * header. Only non-null fields appear in the body; for example, an input with only surname "Lee"
 * yields {"Surname":"Lee"}.
 */
internal fun serializeUpdateUserOperationBody(context: ExecutionContext, input: UpdateUserRequest): ByteArray {
    val serializer = JsonSerializer()
    val GIVENNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GivenName"))
    val GRANTPOWERUSERPRIVILEGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("GrantPoweruserPrivileges"))
    val LOCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Locale"))
    val STORAGERULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StorageRule"))
    val SURNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Surname"))
    val TIMEZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimeZoneId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GIVENNAME_DESCRIPTOR)
        field(GRANTPOWERUSERPRIVILEGES_DESCRIPTOR)
        field(LOCALE_DESCRIPTOR)
        field(STORAGERULE_DESCRIPTOR)
        field(SURNAME_DESCRIPTOR)
        field(TIMEZONEID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.givenName?.let { field(GIVENNAME_DESCRIPTOR, it) }
        // Enum fields are written as their value string, not as the Kotlin enum name.
        input.grantPoweruserPrivileges?.let { field(GRANTPOWERUSERPRIVILEGES_DESCRIPTOR, it.value) }
        input.locale?.let { field(LOCALE_DESCRIPTOR, it.value) }
        // The nested StorageRule object is written by serializeStorageRuleTypeDocument under the
        // "StorageRule" key.
        input.storageRule?.let { field(STORAGERULE_DESCRIPTOR, it, ::serializeStorageRuleTypeDocument) }
        input.surname?.let { field(SURNAME_DESCRIPTOR, it) }
        input.timeZoneId?.let { field(TIMEZONEID_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }

    // The returned bytes become the request body in serialize.
    return serializer.toByteArray()
}
