/*
 * Pairs an optional role with an optional permission type and gives the pair value semantics:
 * equals, hashCode and toString all read the same two fields.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PermissionInfo private constructor(builder: Builder) {
    public val role: RoleType? = builder.role
    public val type: RolePermissionType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PermissionInfo = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PermissionInfo(")
        append("role=$role,")
        append("type=$type")
        append(")")
    }

    /**
     * Combines the two hashes with a multiplier of 31 and counts null as 0. If both fields are
     * null the result is 0, and with only role set it is 31 times the role's hash.
     */
    override fun hashCode(): Int {
        var result = role?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes rather than using an is-check, so only another PermissionInfo can
        // match.
        if (other == null || this::class != other::class) return false

        other as PermissionInfo

        if (role != other.role) return false
        if (type != other.type) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var role: RoleType? = null
        public var type: RolePermissionType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): PermissionInfo = PermissionInfo(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
