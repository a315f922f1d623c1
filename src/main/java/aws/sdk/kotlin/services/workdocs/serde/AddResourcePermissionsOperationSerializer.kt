/*
 * Builds the HTTP POST request for an AddResourcePermissionsRequest. serialize puts resourceId
 * into the path api/v1/resources/{resourceId}/permissions and a non-empty authenticationToken into
 * the Authentication header. It then calls serializeAddResourcePermissionsOperationBody, which
 * writes notificationOptions and principals as a JSON object body. The body function hands each
 * nested structure to its own document serializer.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.AddResourcePermissionsRequest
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
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class AddResourcePermissionsOperationSerializer : HttpSerializer.NonStreaming<AddResourcePermissionsRequest> {
    override fun serialize(context: ExecutionContext, input: AddResourcePermissionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null resourceId throws IllegalArgumentException before any path segment is added.
            if (input.resourceId == null) throw kotlin.IllegalArgumentException("resourceId is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("resources"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceId))
                add(PercentEncoding.Path.encode("permissions"))
            }
        }
        builder.headers {
            input.authenticationToken?.let { if (it.isNotEmpty()) { append("Authentication", it) } }
        }
        val payload = serializeAddResourcePermissionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body is non-empty, and setMissing keeps any value the
        // caller already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeAddResourcePermissionsOperationBody(context: ExecutionContext, input: AddResourcePermissionsRequest): ByteArray {
    val serializer = JsonSerializer()
        val NOTIFICATIONOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NotificationOptions"))
                    val PRINCIPALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Principals"))
    
            
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NOTIFICATIONOPTIONS_DESCRIPTOR)
            field(PRINCIPALS_DESCRIPTOR)
            }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null notificationOptions is skipped, so the key is left out instead of being written
        // as null.
        input.notificationOptions?.also { field(NOTIFICATIONOPTIONS_DESCRIPTOR, it, ::serializeNotificationOptionsDocument) } 
        
            // A null principals list leaves out the key, while an empty list still writes
            // "Principals": [].
            if(input.principals != null)  {
                listField(PRINCIPALS_DESCRIPTOR) {
                    for (element0 in input.principals) {
                     // Each principal is wrapped so that serializeSharePrincipalDocument writes it
                     // as one element of the JSON array, in list order.
                     serializeSdkSerializable(element0.asSdkSerializable(::serializeSharePrincipalDocument)) 
                    }
                }
            }
            
        endStruct()
    }
    
    // The struct is opened and closed even when both fields are null, so the payload is {} and not
    // empty bytes.
    return serializer.toByteArray()
    }
