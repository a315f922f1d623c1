/*
 * Holds an immutable recipient record made of an ID, a list of permission entries and a type,
 * built only through the nested Builder. The companion invoke and copy both fill a Builder inside
 * a lambda and then call build. build passes the Builder to the private constructor, which reads
 * each field once. copy first seeds the Builder from an existing instance, so fields the lambda
 * leaves alone keep their old values.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a recipient type.
 */
public class Principal private constructor(builder: Builder) {
    /**
     * The ID of the recipient.
     */
    public val id: String? = builder.id
    /**
     * The permission information for the resource.
     */
    public val roles: List<PermissionInfo>? = builder.roles
    /**
     * The recipient type.
     */
    public val type: PrincipalType? = builder.type

    override fun toString(): String = buildString {
        append("Principal(")
        append("id=$id,")
        append("roles=$roles,")
        append("type=$type")
        append(")")
    }

    /**
     * Folds the three fields in declaration order with multiplier 31, counting null as 0. With all
     * three null the result is 0, and the same three fields decide equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (roles?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Principal

        if (id != other.id) return false
        if (roles != other.roles) return false
        if (type != other.type) return false

        return true
    }

    /**
     * The roles list reference is passed over as is, so the copy shares the same list object as
     * its source.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Principal = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Principal = Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder {
        /**
         * The ID of the recipient.
         */
        public var id: String? = null
        /**
         * The permission information for the resource.
         */
        public var roles: List<PermissionInfo>? = null
        /**
         * The recipient type.
         */
        public var type: PrincipalType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Principal) : this() {
            this.id = x.id
            this.roles = x.roles
            this.type = x.type
        }
        @PublishedApi
        internal fun build(): Principal = Principal(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
