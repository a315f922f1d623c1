/*
 * Reads an UploadMetadata object, taking UploadUrl as a string and SignedHeaders as a JSON object
 * of string to string. The map is read by an inner loop on the same deserializer. That loop
 * consumes the whole map, so the outer key loop resumes right after the map closes. Unknown keys
 * at the outer level are skipped with their values.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.UploadMetadata
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUploadMetadataDocument(deserializer: Deserializer): UploadMetadata {
    val builder = UploadMetadata.Builder()
    val SIGNEDHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("SignedHeaders"))
    val UPLOADURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UploadUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIGNEDHEADERS_DESCRIPTOR)
        field(UPLOADURL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SIGNEDHEADERS_DESCRIPTOR.index -> builder.signedHeaders = deserializer.deserializeMap(SIGNEDHEADERS_DESCRIPTOR) {
                    // A new mutable map is filled for each SignedHeaders occurrence. A repeated
                    // key inside it overwrites the earlier value, so {"a":"1","a":"2"} ends with a
                    // mapped to 2.
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A null map value aborts the whole read with DeserializationException,
                        // rather than being stored or dropped.
                        val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'SignedHeaders'.") }
                        map0[k0] = v0
                    }
                    map0
                }
                UPLOADURL_DESCRIPTOR.index -> builder.uploadUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
