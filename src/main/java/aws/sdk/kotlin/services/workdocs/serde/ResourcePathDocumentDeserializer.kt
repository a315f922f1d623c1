/*
 * Reads a ResourcePath object whose only recognised key, "Components", is an array of objects.
 * Each element is parsed by deserializeResourcePathComponentDocument from the same deserializer
 * and collected in order. A JSON null element fails the whole parse with DeserializationException,
 * and other keys are skipped.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ResourcePath
import aws.sdk.kotlin.services.workdocs.model.ResourcePathComponent
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourcePathDocument(deserializer: Deserializer): ResourcePath {
    val builder = ResourcePath.Builder()
    val COMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Components"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A fresh list is built for each Components key and assigned whole, so a repeated
                // key keeps the last array; an empty array gives an empty list, not null.
                COMPONENTS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<ResourcePathComponent>()
                    deserializer.deserializeList(COMPONENTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // For example [{"Id":"a"},null] adds the first component and then
                            // throws on the null.
                            val el0 = if (nextHasValue()) { deserializeResourcePathComponentDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Components'.") }
                            col0.add(el0)
                        }
                    }
                    builder.components = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
