/*
 * Represents the empty result of removing all permissions from a resource. It has no fields, so
 * any two instances are equal and share one hash code.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RemoveAllResourcePermissionsResponse private constructor(builder: Builder) {
    override fun toString(): String = buildString {
        append("RemoveAllResourcePermissionsResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // Hashing the class keeps hashCode consistent with equals, which is true for any two
        // instances of this exact class.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RemoveAllResourcePermissionsResponse

        return true
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RemoveAllResourcePermissionsResponse = Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()
        /**
         * There are no fields to copy, and this type offers no copy function.
         */
        @PublishedApi
        internal constructor(x: RemoveAllResourcePermissionsResponse) : this() {
        }
        @PublishedApi
        internal fun build(): RemoveAllResourcePermissionsResponse = RemoveAllResourcePermissionsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
