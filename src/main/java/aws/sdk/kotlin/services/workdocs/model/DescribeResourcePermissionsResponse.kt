package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gives back the marker and principal list of a permission lookup as read-only values. Instances
 * come only from the module-internal Builder, because no public factory exists.
 */
public class DescribeResourcePermissionsResponse private constructor(builder: Builder) {
    public val marker: String? = builder.marker
    /**
     * The list reference is kept as handed to the builder.
     */
    public val principals: List<Principal>? = builder.principals

    @SdkDsl
    public class Builder {
        public var marker: String? = null
        public var principals: List<Principal>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeResourcePermissionsResponse = DescribeResourcePermissionsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
