/*
 * Holds an optional pair of Long bounds; the companion invoke applies a block to a fresh Builder
 * and calls build.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor applies no check, so startValue may exceed endValue and either may be null.
 */
public class LongRangeType private constructor(builder: Builder) {
    public val endValue: Long? = builder.endValue
    public val startValue: Long? = builder.startValue

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LongRangeType = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var endValue: Long? = null
        public var startValue: Long? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): LongRangeType = LongRangeType(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
