// Stand-in for the runtime's percent-encoding (the real one is not fetched here).
package aws.smithy.kotlin.runtime.text.encoding

public class PercentEncoding private constructor(private val kept: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in kept) append(c) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val UNRESERVED = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()
        private val SUB_DELIMS = "!$&'()*+,;=".toSet()

        public val Path: PercentEncoding = PercentEncoding(UNRESERVED + SUB_DELIMS + ':' + '@')
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
    }
}
