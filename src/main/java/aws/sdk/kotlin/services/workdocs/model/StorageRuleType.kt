/*
 * Value type for a storage allocation in bytes plus a StorageType. It defines value-based
 * equality, a matching hash and a readable toString, all over the same two properties.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StorageRuleType private constructor(builder: Builder) {
    public val storageAllocatedInBytes: Long? = builder.storageAllocatedInBytes
    public val storageType: StorageType? = builder.storageType

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StorageRuleType = Builder().apply(block).build()
    }

    /**
     * Because StorageType overrides toString, a 1024-byte quota prints
     * StorageRuleType(storageAllocatedInBytes=1024,storageType=Quota).
     */
    override fun toString(): String = buildString {
        append("StorageRuleType(")
        append("storageAllocatedInBytes=$storageAllocatedInBytes,")
        append("storageType=$storageType")
        append(")")
    }

    override fun hashCode(): Int {
        // Null maps to 0; for example storageAllocatedInBytes=5 and storageType=null gives 31*5+0
        // = 155.
        var result = storageAllocatedInBytes?.hashCode() ?: 0
        result = 31 * result + (storageType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so equality stays symmetric.
        if (other == null || this::class != other::class) return false

        other as StorageRuleType

        if (storageAllocatedInBytes != other.storageAllocatedInBytes) return false
        if (storageType != other.storageType) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var storageAllocatedInBytes: Long? = null
        public var storageType: StorageType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): StorageRuleType = StorageRuleType(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
