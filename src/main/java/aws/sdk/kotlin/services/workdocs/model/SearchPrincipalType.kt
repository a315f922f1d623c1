/*
 * Pairs an optional principal id with an optional list of SearchPrincipalRoleType roles; the
 * companion invoke runs a block on a fresh Builder to build one.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SearchPrincipalType private constructor(builder: Builder) {
    public val id: String? = builder.id
    /**
     * Null means no roles were set; the list is stored exactly as the builder held it.
     */
    public val roles: List<SearchPrincipalRoleType>? = builder.roles

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SearchPrincipalType = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var roles: List<SearchPrincipalRoleType>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): SearchPrincipalType = SearchPrincipalType(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
