/*
 * Holds the nullable list of ShareResult entries and can only be produced by the internal
 * Builder.build. A null list and an empty list are different values, and callers must handle both.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddResourcePermissionsResponse private constructor(builder: Builder) {
    public val shareResults: List<ShareResult>? = builder.shareResults
    @SdkDsl
    public class Builder {
        public var shareResults: List<ShareResult>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): AddResourcePermissionsResponse = AddResourcePermissionsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
