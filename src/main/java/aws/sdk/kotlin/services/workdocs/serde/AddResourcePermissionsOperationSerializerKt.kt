package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.AddResourcePermissionsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON request body, which contains only the two fields declared below.
 */
internal fun serializeAddResourcePermissionsOperationBody(context: ExecutionContext, input: AddResourcePermissionsRequest): ByteArray {
    val serializer = JsonSerializer()
        val NOTIFICATIONOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NotificationOptions"))
                    val PRINCIPALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Principals"))
    
            
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NOTIFICATIONOPTIONS_DESCRIPTOR)
            field(PRINCIPALS_DESCRIPTOR)
            }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null notificationOptions leaves the key out rather than writing a JSON null.
        input.notificationOptions?.also { field(NOTIFICATIONOPTIONS_DESCRIPTOR, it, ::serializeNotificationOptionsDocument) } 
        
            // Principals is written only when non-null. A null list leaves the key out, while an
            // empty list still produces an empty JSON array.
            if(input.principals != null)  {
                listField(PRINCIPALS_DESCRIPTOR) {
                    for (element0 in input.principals!!) {
                     serializeSdkSerializable(element0.asSdkSerializable(::serializeSharePrincipalDocument)) 
                    }
                }
            }
            
        endStruct()
    }
    
    return serializer.toByteArray()
    }
