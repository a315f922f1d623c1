/*
 * Pair of optional Instant bounds built through the companion invoke DSL. The builder does not
 * check that startValue comes before endValue, and either bound may stay null, so a value with
 * neither bound set is accepted.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class DateRangeType private constructor(builder: Builder) {
    public val endValue: Instant? = builder.endValue
    public val startValue: Instant? = builder.startValue

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DateRangeType = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var endValue: Instant? = null
        public var startValue: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DateRangeType = DateRangeType(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
