/*
 * Builds the HTTP request that stores custom metadata on a resource. The serializer sets a PUT
 * with the resource ID in the path and an optional version ID as a query parameter, then adds the
 * optional token header. It delegates the metadata map to the body function, which writes it as a
 * JSON object.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateCustomMetadataOperationSerializer : HttpSerializer.NonStreaming<CreateCustomMetadataRequest> {
    override fun serialize(context: ExecutionContext, input: CreateCustomMetadataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Produces a PUT to /api/v1/resources/{resourceId}/customMetadata.
        builder.method = HttpMethod.PUT
        builder.url {
            // A null resourceId throws IllegalArgumentException before any path segment is added.
            val resourceId = requireNotNull(input.resourceId) { "resourceId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("resources"))
                add(PercentEncoding.SmithyLabel.encode(resourceId))
                add(PercentEncoding.Path.encode("customMetadata"))
            }
            // The version goes in the query string under the lowercase key "versionid", and only
            // when it is non-null. For example, resourceId "r1" with versionId "v3" gives
            // /api/v1/resources/r1/customMetadata?versionid=v3.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.versionId?.let { add("versionid", it) }
            }
        }
        input.authenticationToken?.let { builder.headers.append("Authentication", it) }
        val payload = serializeCreateCustomMetadataOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // As with the comment request, Content-Type is set only for a non-empty body and never
        // overrides an existing value.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The JSON object has a single CustomMetadata member. When the map is null the member is left out,
 * and otherwise each key and value is written as one entry of a nested object.
 */
internal fun serializeCreateCustomMetadataOperationBody(context: ExecutionContext, input: CreateCustomMetadataRequest): ByteArray {
    val serializer = JsonSerializer()
    val CUSTOMMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CustomMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOMMETADATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.customMetadata?.let {
            mapField(CUSTOMMETADATA_DESCRIPTOR) { for ((k, v) in it) entry(k, v) }
        }
    }
    return serializer.toByteArray()
}
