/*
 * Wraps a single nullable Comment in an immutable value built through a Builder. Equality, hashing
 * and printing are all based on that one field.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateCommentResponse private constructor(builder: Builder) {
    public val comment: aws.sdk.kotlin.services.workdocs.model.Comment? = builder.comment

    public companion object {
        @Suppress("NAME_SHADOWING")
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.workdocs.model.CreateCommentResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateCommentResponse(")
        append("comment=$comment")
        append(")")
    }

    /**
     * A null comment hashes to 0; otherwise this delegates to Comment's own hashCode, consistent
     * with equals.
     */
    override fun hashCode(): Int = comment.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateCommentResponse

        if (comment != other.comment) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.workdocs.model.CreateCommentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var comment: aws.sdk.kotlin.services.workdocs.model.Comment? = null

        @PublishedApi
        internal constructor()
        // Used by copy; it carries over the existing comment reference rather than building a new
        // one.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.workdocs.model.CreateCommentResponse) : this() {
            this.comment = x.comment
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.workdocs.model.CreateCommentResponse = CreateCommentResponse(this)
        // A nested DSL helper that builds a Comment from the block through Comment's companion
        // invoke. The result replaces any comment set earlier on this builder.
        public inline fun comment(block: Comment.Builder.() -> Unit) {
            this.comment = Comment.invoke(block)
        }
        internal fun correctErrors(): Builder = apply {
        }
    }
}
