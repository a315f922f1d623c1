/*
 * Result carrying an optional list of Comment and an optional marker, read from the builder at
 * construction; because build is internal and there is no companion invoke, only code in this
 * module creates it.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCommentsResponse private constructor(builder: Builder) {
    public val comments: List<Comment>? = builder.comments
    public val marker: String? = builder.marker

    @SdkDsl
    public class Builder {
        public var comments: List<Comment>? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeCommentsResponse = DescribeCommentsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
