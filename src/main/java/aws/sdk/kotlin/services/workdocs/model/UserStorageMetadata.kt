package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the storage for a user.
 */
public class UserStorageMetadata private constructor(builder: Builder) {
    /**
     * The storage for a user.
     */
    public val storageRule: StorageRuleType? = builder.storageRule

    /**
     * The amount of storage used, in bytes.
     */
    public val storageUtilizedInBytes: Long? = builder.storageUtilizedInBytes

    /**
     * Unlike UserMetadata, neither field is masked here.
     */
    override fun toString(): String = buildString() {
        append("UserStorageMetadata(")
        append("storageRule=$storageRule,")
        append("storageUtilizedInBytes=$storageUtilizedInBytes")
        append(")")
    }

    /**
     * Same order as equals, with null counted as 0. With both fields null the result is 31 * 0 + 0
     * = 0.
     */
    override fun hashCode(): Int {
        var result = storageRule?.hashCode() ?: 0
        result = 31 * result + (storageUtilizedInBytes?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UserStorageMetadata

        if (storageRule != other.storageRule) return false
        if (storageUtilizedInBytes != other.storageUtilizedInBytes) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): UserStorageMetadata = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UserStorageMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The storage for a user.
         */
        public var storageRule: StorageRuleType? = null

        /**
         * The amount of storage used, in bytes.
         */
        public var storageUtilizedInBytes: Long? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies both fields. A new property must be added here for copy() to keep it.
         */
        @PublishedApi
        internal constructor(x: UserStorageMetadata) : this() {
            this.storageRule = x.storageRule
            this.storageUtilizedInBytes = x.storageUtilizedInBytes
        }

        @PublishedApi
        internal fun build(): UserStorageMetadata = UserStorageMetadata(this)

        /**
         * DSL overload. The block goes through StorageRuleType's companion invoke operator, and the
         * result replaces any earlier storageRule.
         */
        public fun storageRule(block: StorageRuleType.Builder.() -> Unit) {
            this@Builder.storageRule = StorageRuleType(block)
        }

        internal fun correctErrors(): Builder = apply {}
    }
}
