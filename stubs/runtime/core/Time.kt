// Stand-in for the runtime's time package (the real one is not fetched here).
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

/**
 * Only two formats exist here; the runtime's TimestampFormat also has others, such as RFC_5322.
 */
public enum class TimestampFormat { EPOCH_SECONDS, ISO_8601 }

public class Instant(public val value: java.time.Instant) : Comparable<Instant> {
    public fun format(format: TimestampFormat): String = when (format) {
        TimestampFormat.ISO_8601 -> value.toString()
        TimestampFormat.EPOCH_SECONDS -> toEpochDecimal().toPlainString()
    }

    internal fun toEpochDecimal(): BigDecimal =
        BigDecimal.valueOf(value.epochSecond).add(BigDecimal.valueOf(value.nano.toLong(), 9)).stripTrailingZeros()

    override fun compareTo(other: Instant): Int = value.compareTo(other.value)
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
        public fun fromIso8601(text: String): Instant = Instant(java.time.Instant.parse(text))

        internal fun fromEpochDecimal(seconds: BigDecimal): Instant {
            val whole = seconds.setScale(0, java.math.RoundingMode.FLOOR)
            return fromEpochSeconds(whole.longValueExact(), seconds.subtract(whole).movePointRight(9).toInt())
        }
    }
}
