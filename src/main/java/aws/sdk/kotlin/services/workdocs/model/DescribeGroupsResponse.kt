/*
 * Result holding an optional list of GroupMetadata and an optional marker read from the builder;
 * it is created only through the internal build, as no companion invoke is declared.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeGroupsResponse private constructor(builder: Builder) {
    public val groups: List<GroupMetadata>? = builder.groups
    public val marker: String? = builder.marker

    @SdkDsl
    public class Builder {
        public var groups: List<GroupMetadata>? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeGroupsResponse = DescribeGroupsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
