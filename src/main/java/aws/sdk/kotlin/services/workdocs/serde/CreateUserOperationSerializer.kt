/*
 * Serializes a CreateUserRequest into an HTTP POST to /api/v1/users. The serializer class sets the
 * method, the fixed path and an Authentication header when a token is present. It then calls
 * serializeCreateUserOperationBody to turn the user's fields into a JSON object and marks that
 * body as JSON. The body function declares eight member descriptors and writes each member only
 * when it is non-null. StorageRule is the one nested object, and its contents are written by
 * serializeStorageRuleTypeDocument.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateUserRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateUserOperationSerializer : HttpSerializer.NonStreaming<CreateUserRequest> {
    override fun serialize(context: ExecutionContext, input: CreateUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // create user request
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/api/v1/users"
        }
        builder.headers {
            // The header is added only for a token that is neither null nor empty. Otherwise the
            // request goes out without Authentication.
            if (!input.authenticationToken.isNullOrEmpty()) {
                append("Authentication", input.authenticationToken)
            }
        }

        val payload = serializeCreateUserOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set to JSON only if no Content-Type is already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Every descriptor used in the block below must also be registered in OBJ_DESCRIPTOR. The order of
 * the field calls sets the order of the members in the JSON output.
 */
internal fun serializeCreateUserOperationBody(context: ExecutionContext, input: CreateUserRequest): ByteArray {
    val serializer = JsonSerializer()
    val EMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailAddress"))
    val GIVENNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GivenName"))
    val ORGANIZATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OrganizationId"))
    val PASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Password"))
    // StorageRule uses the Struct kind, so its value is a nested JSON object rather than a string.
    val STORAGERULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StorageRule"))
    val SURNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Surname"))
    val TIMEZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimeZoneId"))
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Username"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EMAILADDRESS_DESCRIPTOR)
        field(GIVENNAME_DESCRIPTOR)
        field(ORGANIZATIONID_DESCRIPTOR)
        field(PASSWORD_DESCRIPTOR)
        field(STORAGERULE_DESCRIPTOR)
        field(SURNAME_DESCRIPTOR)
        field(TIMEZONEID_DESCRIPTOR)
        field(USERNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.emailAddress?.let { field(EMAILADDRESS_DESCRIPTOR, it) }
        input.givenName?.let { field(GIVENNAME_DESCRIPTOR, it) }
        // Here OrganizationId is an ordinary body member and may be omitted. The notification
        // subscription request instead requires it in the path.
        input.organizationId?.let { field(ORGANIZATIONID_DESCRIPTOR, it) }
        input.password?.let { field(PASSWORD_DESCRIPTOR, it) }
        // The function reference writes the members of the nested StorageRule object inside the
        // "StorageRule" member. A null storageRule omits the member.
        input.storageRule?.let { field(STORAGERULE_DESCRIPTOR, it, ::serializeStorageRuleTypeDocument) }
        input.surname?.let { field(SURNAME_DESCRIPTOR, it) }
        input.timeZoneId?.let { field(TIMEZONEID_DESCRIPTOR, it) }
        // Each null member is dropped, so a request with only username "jdoe" set serializes as
        // {"Username":"jdoe"}.
        input.username?.let { field(USERNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
