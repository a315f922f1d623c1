/*
 * Defines a WorkDocs client error that carries only a message and is built through the nested
 * Builder, by the companion invoke or by copy. The init block marks the error metadata of each
 * instance as a client error. Equality, hashing and toString depend on the message alone.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The specified document has a prohibited state.
 */
public class ProhibitedStateException private constructor(builder: Builder) : WorkDocsException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ProhibitedStateException = Builder().apply(block).build()
    }
    init {
        // Runs at construction, so every instance, copies included, carries the Client error type
        // in its metadata.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("ProhibitedStateException(")
        append("message=${message}")
        append(")")
    }

    /**
     * A null message hashes to 0. Two exceptions with the same message are equal and hash alike,
     * whatever their stack traces.
     */
    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ProhibitedStateException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ProhibitedStateException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ProhibitedStateException) : this() {
            this.message = x.message
        }
        @PublishedApi
        internal fun build(): ProhibitedStateException = ProhibitedStateException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
