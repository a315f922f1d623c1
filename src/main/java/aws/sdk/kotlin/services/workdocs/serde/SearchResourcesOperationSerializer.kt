/*
 * Builds the HTTP request for the search call: a POST to a fixed path whose JSON body holds only
 * the request fields that are set. The session token travels in an "Authentication" header, not in
 * the body. serializeSearchResourcesOperationBody writes scalars directly, string lists element by
 * element through each enum's value, and Filters and OrderBy entries through their own document
 * serializers as nested objects. The request builder then takes those bytes as its body and sets
 * Content-Type only when the body is not empty.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.SearchResourcesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class SearchResourcesOperationSerializer : HttpSerializer.NonStreaming<SearchResourcesRequest> {
    override fun serialize(context: ExecutionContext, input: SearchResourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/api/v1/search"
        // A null token adds no header at all; an empty string would still be sent as an empty
        // header value.
        input.authenticationToken?.let { builder.headers.append("Authentication", it) }
        val payload = serializeSearchResourcesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds the JSON type only
            // if none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The descriptors are rebuilt on every call; their JsonSerialName strings are the exact,
 * case-sensitive keys written to the body.
 */
internal fun serializeSearchResourcesOperationBody(context: ExecutionContext, input: SearchResourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADDITIONALRESPONSEFIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AdditionalResponseFields"))
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Filters"))
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    val ORDERBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("OrderBy"))
    val ORGANIZATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OrganizationId"))
    val QUERYSCOPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("QueryScopes"))
    val QUERYTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryText"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALRESPONSEFIELDS_DESCRIPTOR)
        field(FILTERS_DESCRIPTOR)
        field(LIMIT_DESCRIPTOR)
        field(MARKER_DESCRIPTOR)
        field(ORDERBY_DESCRIPTOR)
        field(ORGANIZATIONID_DESCRIPTOR)
        field(QUERYSCOPES_DESCRIPTOR)
        field(QUERYTEXT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is left out entirely, while an empty list is still written, e.g. an empty
        // additionalResponseFields gives "AdditionalResponseFields":[].
        if (input.additionalResponseFields != null) {
            listField(ADDITIONALRESPONSEFIELDS_DESCRIPTOR) {
                for (el0 in input.additionalResponseFields) {
                    // Each element is written as its value string, the wire form of that entry
                    // rather than the Kotlin name.
                    serializeString(el0.value)
                }
            }
        }
        // Filters is written as a nested JSON object by serializeFiltersDocument; a null filters
        // adds no key.
        input.filters?.let { field(FILTERS_DESCRIPTOR, it, ::serializeFiltersDocument) }
        // The limit is written as given; nothing here checks its range.
        input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
        input.marker?.let { field(MARKER_DESCRIPTOR, it) }
        if (input.orderBy != null) {
            listField(ORDERBY_DESCRIPTOR) {
                for (el0 in input.orderBy) {
                    // Each sort entry is wrapped so serializeSearchSortResultDocument writes it as
                    // one object inside the OrderBy array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSearchSortResultDocument))
                }
            }
        }
        input.organizationId?.let { field(ORGANIZATIONID_DESCRIPTOR, it) }
        if (input.queryScopes != null) {
            listField(QUERYSCOPES_DESCRIPTOR) {
                for (el0 in input.queryScopes) {
                    serializeString(el0.value)
                }
            }
        }
        // Keys come out in the order of these calls, so the body lists the set fields
        // alphabetically by key.
        input.queryText?.let { field(QUERYTEXT_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
