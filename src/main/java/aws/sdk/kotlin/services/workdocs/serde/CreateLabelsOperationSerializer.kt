/*
 * Builds the HTTP PUT request for a CreateLabelsRequest. resourceId becomes an encoded label in
 * api/v1/resources/{resourceId}/labels, and a non-empty authenticationToken goes into the
 * Authentication header. serializeCreateLabelsOperationBody writes the labels as a JSON body with
 * one list field, Labels, filled with plain strings through serializeStruct.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateLabelsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateLabelsOperationSerializer : HttpSerializer.NonStreaming<CreateLabelsRequest> {
    override fun serialize(context: ExecutionContext, input: CreateLabelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // A missing resourceId throws IllegalArgumentException, because the path has no value
            // to hold in its place.
            if (input.resourceId == null) throw kotlin.IllegalArgumentException("resourceId is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("resources"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceId))
                add(PercentEncoding.Path.encode("labels"))
            }
        }
        builder.headers {
            input.authenticationToken?.let { if (it.isNotEmpty()) { append("Authentication", it) } }
        }
        val payload = serializeCreateLabelsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON Content-Type is added only for a non-empty body and never replaces one that is
        // already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeCreateLabelsOperationBody(context: ExecutionContext, input: CreateLabelsRequest): ByteArray {
    val serializer = JsonSerializer()
    val LABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Labels"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LABELS_DESCRIPTOR)
    }
    // serializeStruct opens and closes the object around this block. A null labels list therefore
    // still yields {}, and labels ["a","b"] yield {"Labels":["a","b"]}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.labels != null) {
            listField(LABELS_DESCRIPTOR) {
                for (el0 in input.labels) {
                    // Labels are written as JSON strings in list order, with no check for
                    // duplicates.
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
