/*
 * Represents WorkDocs locale codes as a closed set of singletons plus a catch-all. Each singleton
 * holds its lowercase wire string in value and overrides toString to print its Kotlin name.
 * fromValue maps wire strings back to the singletons and wraps anything else in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class LocaleType {
    /**
     * Exact wire string; region variants use an underscore, as in zh_CN.
     */
    public abstract val value: String

    public object En : LocaleType() {
        public override val value: String = "en"

        override fun toString(): String = "En"
    }

    public object Fr : LocaleType() {
        public override val value: String = "fr"

        override fun toString(): String = "Fr"
    }

    public object Ko : LocaleType() {
        public override val value: String = "ko"

        override fun toString(): String = "Ko"
    }

    public object De : LocaleType() {
        public override val value: String = "de"

        override fun toString(): String = "De"
    }

    public object Es : LocaleType() {
        public override val value: String = "es"

        override fun toString(): String = "Es"
    }

    public object Ja : LocaleType() {
        public override val value: String = "ja"

        override fun toString(): String = "Ja"
    }

    public object Ru : LocaleType() {
        public override val value: String = "ru"

        override fun toString(): String = "Ru"
    }

    public object ZhCn : LocaleType() {
        public override val value: String = "zh_CN"

        /**
         * The printed name ZhCn differs from the wire value zh_CN; use value, not toString, when
         * sending.
         */
        override fun toString(): String = "ZhCn"
    }

    public object ZhTw : LocaleType() {
        public override val value: String = "zh_TW"

        override fun toString(): String = "ZhTw"
    }

    public object PtBr : LocaleType() {
        public override val value: String = "pt_BR"

        override fun toString(): String = "PtBr"
    }

    public object Default : LocaleType() {
        public override val value: String = "default"

        override fun toString(): String = "Default"
    }

    /**
     * Keeps an unrecognized string unchanged so it can be sent back as received; being a data
     * class, two instances with the same text are equal.
     */
    public data class SdkUnknown(override val value: String) : LocaleType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "en" returns En, but "EN" or "zh-CN" returns
         * SdkUnknown with that text.
         */
        public fun fromValue(value: String): LocaleType = when (value) {
            "en" -> En
            "fr" -> Fr
            "ko" -> Ko
            "de" -> De
            "es" -> Es
            "ja" -> Ja
            "ru" -> Ru
            "zh_CN" -> ZhCn
            "zh_TW" -> ZhTw
            "pt_BR" -> PtBr
            "default" -> Default
            else -> SdkUnknown(value)
        }
    }
}
