package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.Filters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes Filters as one JSON object. Only null skips a member, so its key is left out rather than
 * written as null. An empty list still goes through listField.
 */
internal fun serializeFiltersDocument(serializer: Serializer, input: Filters) {
    // JsonSerialName sets the exact JSON key, so the casing here is what goes on the wire.
    val ANCESTORIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AncestorIds"))
    val CONTENTCATEGORIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ContentCategories"))
    val CREATEDRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CreatedRange"))
    val LABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Labels"))
    val MODIFIEDRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ModifiedRange"))
    val PRINCIPALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Principals"))
    val RESOURCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ResourceTypes"))
    val SEARCHCOLLECTIONTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SearchCollectionTypes"))
    val SIZERANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SizeRange"))
    val TEXTLOCALES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TextLocales"))
    // The descriptor only registers the field names. The order keys are written in comes from the
    // blocks below, not from this list.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANCESTORIDS_DESCRIPTOR)
        field(CONTENTCATEGORIES_DESCRIPTOR)
        field(CREATEDRANGE_DESCRIPTOR)
        field(LABELS_DESCRIPTOR)
        field(MODIFIEDRANGE_DESCRIPTOR)
        field(PRINCIPALS_DESCRIPTOR)
        field(RESOURCETYPES_DESCRIPTOR)
        field(SEARCHCOLLECTIONTYPES_DESCRIPTOR)
        field(SIZERANGE_DESCRIPTOR)
        field(TEXTLOCALES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.textLocales != null) {
            listField(TEXTLOCALES_DESCRIPTOR) {
                for (item0 in input.textLocales) {
                    // Enum-typed items are written as their .value string, not as the Kotlin enum
                    // name.
                    serializeString(item0.value)
                }
            }
        }
        if (input.contentCategories != null) {
            listField(CONTENTCATEGORIES_DESCRIPTOR) {
                for (item0 in input.contentCategories) {
                    serializeString(item0.value)
                }
            }
        }
        if (input.resourceTypes != null) {
            listField(RESOURCETYPES_DESCRIPTOR) {
                for (item0 in input.resourceTypes) {
                    serializeString(item0.value)
                }
            }
        }
        if (input.labels != null) {
            listField(LABELS_DESCRIPTOR) {
                for (item0 in input.labels) {
                    // Labels and ancestorIds hold plain strings, so no .value is taken.
                    serializeString(item0)
                }
            }
        }
        if (input.principals != null) {
            listField(PRINCIPALS_DESCRIPTOR) {
                for (item0 in input.principals) {
                    // Each principal becomes a nested object written by
                    // serializeSearchPrincipalTypeDocument.
                    serializeSdkSerializable(asSdkSerializable(item0, ::serializeSearchPrincipalTypeDocument))
                }
            }
        }
        if (input.ancestorIds != null) {
            listField(ANCESTORIDS_DESCRIPTOR) {
                for (item0 in input.ancestorIds) {
                    serializeString(item0)
                }
            }
        }
        if (input.searchCollectionTypes != null) {
            listField(SEARCHCOLLECTIONTYPES_DESCRIPTOR) {
                for (item0 in input.searchCollectionTypes) {
                    serializeString(item0.value)
                }
            }
        }
        // The ranges are nested structs. createdRange and modifiedRange share
        // serializeDateRangeTypeDocument, so both get the same shape.
        input.sizeRange?.let { field(SIZERANGE_DESCRIPTOR, it, ::serializeLongRangeTypeDocument) }
        input.createdRange?.let { field(CREATEDRANGE_DESCRIPTOR, it, ::serializeDateRangeTypeDocument) }
        input.modifiedRange?.let { field(MODIFIEDRANGE_DESCRIPTOR, it, ::serializeDateRangeTypeDocument) }
    }
}
