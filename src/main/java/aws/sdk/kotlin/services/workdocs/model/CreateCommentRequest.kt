/*
 * Holds the inputs of a comment request as an immutable value built from a mutable Builder. The
 * companion invoke starts from an empty builder, and copy starts from one seeded with this
 * instance's fields. Both end in build, which hands the builder to the private constructor. Every
 * field is nullable, and nothing is validated here. equals and hashCode cover all eight fields,
 * while toString masks the token and the text.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateCommentRequest private constructor(builder: Builder) {
    public val authenticationToken: kotlin.String? = builder.authenticationToken
    public val documentId: kotlin.String? = builder.documentId
    public val notifyCollaborators: kotlin.Boolean? = builder.notifyCollaborators
    public val parentId: kotlin.String? = builder.parentId
    public val text: kotlin.String? = builder.text
    public val threadId: kotlin.String? = builder.threadId
    public val versionId: kotlin.String? = builder.versionId
    public val visibility: aws.sdk.kotlin.services.workdocs.model.CommentVisibilityType? = builder.visibility

    public companion object {
        @Suppress("NAME_SHADOWING")
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.workdocs.model.CreateCommentRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateCommentRequest(")
        // Prints a fixed mask even when the token is null, so the output never shows whether a
        // token was set. equals and hashCode still use the real value.
        append("authenticationToken=*** Sensitive Data Redacted ***,")
        append("documentId=$documentId,")
        append("notifyCollaborators=$notifyCollaborators,")
        append("parentId=$parentId,")
        append("text=*** Sensitive Data Redacted ***,")
        append("threadId=$threadId,")
        append("versionId=$versionId,")
        append("visibility=$visibility")
        append(")")
    }

    /**
     * Uses the usual 31-multiplier fold in field order. A null field contributes 0, so a request
     * with every field null hashes to 0, and Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = authenticationToken.hashCode()
        result = 31 * result + (documentId.hashCode())
        result = 31 * result + (notifyCollaborators.hashCode())
        result = 31 * result + (parentId.hashCode())
        result = 31 * result + (text.hashCode())
        result = 31 * result + (threadId.hashCode())
        result = 31 * result + (versionId.hashCode())
        result = 31 * result + (visibility?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateCommentRequest

        if (authenticationToken != other.authenticationToken) return false
        if (documentId != other.documentId) return false
        if (notifyCollaborators != other.notifyCollaborators) return false
        if (parentId != other.parentId) return false
        if (text != other.text) return false
        if (threadId != other.threadId) return false
        if (versionId != other.versionId) return false
        if (visibility != other.visibility) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.workdocs.model.CreateCommentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authenticationToken: kotlin.String? = null
        public var documentId: kotlin.String? = null
        public var notifyCollaborators: kotlin.Boolean? = null
        public var parentId: kotlin.String? = null
        public var text: kotlin.String? = null
        public var threadId: kotlin.String? = null
        public var versionId: kotlin.String? = null
        public var visibility: aws.sdk.kotlin.services.workdocs.model.CommentVisibilityType? = null

        @PublishedApi
        internal constructor()
        // Seeds every field from an existing request, so copy changes only what its block sets. A
        // field added to the class must also be added here, or copy drops it.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.workdocs.model.CreateCommentRequest) : this() {
            this.authenticationToken = x.authenticationToken
            this.documentId = x.documentId
            this.notifyCollaborators = x.notifyCollaborators
            this.parentId = x.parentId
            this.text = x.text
            this.threadId = x.threadId
            this.versionId = x.versionId
            this.visibility = x.visibility
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.workdocs.model.CreateCommentRequest = CreateCommentRequest(this)
        internal fun correctErrors(): Builder = apply {
        }
    }
}
