/*
 * Describes one principal for sharing by id, role and type. Callers fill it through the companion
 * invoke, and any property the block leaves unset stays null.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SharePrincipal private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val role: RoleType? = builder.role
    public val type: PrincipalType? = builder.type

    public companion object {
        /**
         * Builder().apply(block).build(): the block runs against a fresh builder, so nothing
         * carries over between calls.
         */
        public operator fun invoke(block: Builder.() -> Unit): SharePrincipal = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var role: RoleType? = null
        public var type: PrincipalType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): SharePrincipal = SharePrincipal(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
