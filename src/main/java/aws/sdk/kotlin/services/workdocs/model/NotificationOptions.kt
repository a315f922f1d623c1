/*
 * Bundles an optional email message text and an optional send-email flag; callers fill them in a
 * block given to the companion invoke, which runs it on a new Builder and builds the read-only
 * result.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NotificationOptions private constructor(builder: Builder) {
    public val emailMessage: String? = builder.emailMessage
    /**
     * Nullable, so unset is distinct from false.
     */
    public val sendEmail: Boolean? = builder.sendEmail

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): NotificationOptions = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var emailMessage: String? = null
        public var sendEmail: Boolean? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): NotificationOptions = NotificationOptions(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
