/*
 * Request holding three optional strings as read-only properties, built by passing a block to the
 * companion invoke, which runs it on a fresh Builder and then calls build. The private constructor
 * reads each value once from the builder, so nothing done to the builder afterwards reaches the
 * built object.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateFolderRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val name: String? = builder.name
    public val parentFolderId: String? = builder.parentFolderId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateFolderRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var name: String? = null
        public var parentFolderId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): CreateFolderRequest = CreateFolderRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
