package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds a group's optional id and name as a read-only pair, set through a Builder block given to
 * the companion invoke.
 */
public class GroupMetadata private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val name: String? = builder.name

    public companion object {
        /**
         * Example: GroupMetadata { name = "x" } gives a group whose id is null.
         */
        public operator fun invoke(block: Builder.() -> Unit): GroupMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): GroupMetadata = GroupMetadata(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
