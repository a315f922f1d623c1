/*
 * Defines a client-side WorkDocs error that carries only a message. The companion invoke or copy
 * fills a Builder, and build passes that builder to the private constructor. Each construction
 * tags the inherited error metadata as a client error. Equality, hashing and printing all rest
 * solely on message.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Another operation is in progress on the resource that conflicts with the current operation.
 */
public class ConflictingOperationException private constructor(builder: Builder) : WorkDocsException(builder.message) {
    /**
     * Runs on every construction, copy included, so each instance reports a client error type in
     * its metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        @Suppress("NAME_SHADOWING")
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.workdocs.model.ConflictingOperationException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ConflictingOperationException(")
        append("message=$message")
        append(")")
    }

    /**
     * A null message hashes to 0, which matches equals, since equals also compares only message.
     */
    override fun hashCode(): Int = message.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match, so an instance never equals another WorkDocsException
        // type that has the same message.
        if (other == null || this::class != other::class) return false

        other as ConflictingOperationException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.workdocs.model.ConflictingOperationException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.workdocs.model.ConflictingOperationException) : this() {
            this.message = x.message
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.workdocs.model.ConflictingOperationException = ConflictingOperationException(this)
        internal fun correctErrors(): Builder = apply {
        }
    }
}
