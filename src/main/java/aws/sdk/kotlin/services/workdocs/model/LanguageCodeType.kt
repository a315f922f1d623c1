/*
 * Represents WorkDocs language codes as a closed set of singleton objects plus a catch-all case.
 * Each singleton carries its uppercase wire string in value, and the companion fromValue turns a
 * received string back into the matching singleton. Any string it does not list becomes SdkUnknown
 * holding the raw text. Code that sends a code reads value, and code that receives one goes
 * through fromValue, so unknown codes survive a round trip.
 */
package aws.sdk.kotlin.services.workdocs.model

/**
 * Sealed, so an exhaustive when over this type must cover every listed object and SdkUnknown, or
 * use else.
 */
public sealed class LanguageCodeType {
    /**
     * The text exchanged with the service; each listed object returns a fixed two-letter code,
     * except Default, which returns DEFAULT.
     */
    public abstract val value: String

    /**
     * These objects do not override toString, so printing one gives the default class-and-hash
     * form, not the code; read value to get the code.
     */
    public object Ar : LanguageCodeType() {
        public override val value: String = "AR"
    }

    public object Bg : LanguageCodeType() {
        public override val value: String = "BG"
    }

    public object Bn : LanguageCodeType() {
        public override val value: String = "BN"
    }

    public object Da : LanguageCodeType() {
        public override val value: String = "DA"
    }

    public object De : LanguageCodeType() {
        public override val value: String = "DE"
    }

    public object Cs : LanguageCodeType() {
        public override val value: String = "CS"
    }

    public object El : LanguageCodeType() {
        public override val value: String = "EL"
    }

    public object En : LanguageCodeType() {
        public override val value: String = "EN"
    }

    public object Es : LanguageCodeType() {
        public override val value: String = "ES"
    }

    public object Fa : LanguageCodeType() {
        public override val value: String = "FA"
    }

    public object Fi : LanguageCodeType() {
        public override val value: String = "FI"
    }

    public object Fr : LanguageCodeType() {
        public override val value: String = "FR"
    }

    public object Hi : LanguageCodeType() {
        public override val value: String = "HI"
    }

    public object Hu : LanguageCodeType() {
        public override val value: String = "HU"
    }

    public object Id : LanguageCodeType() {
        public override val value: String = "ID"
    }

    public object It : LanguageCodeType() {
        public override val value: String = "IT"
    }

    public object Ja : LanguageCodeType() {
        public override val value: String = "JA"
    }

    public object Ko : LanguageCodeType() {
        public override val value: String = "KO"
    }

    public object Lt : LanguageCodeType() {
        public override val value: String = "LT"
    }

    public object Lv : LanguageCodeType() {
        public override val value: String = "LV"
    }

    public object Nl : LanguageCodeType() {
        public override val value: String = "NL"
    }

    public object No : LanguageCodeType() {
        public override val value: String = "NO"
    }

    public object Pt : LanguageCodeType() {
        public override val value: String = "PT"
    }

    public object Ro : LanguageCodeType() {
        public override val value: String = "RO"
    }

    public object Ru : LanguageCodeType() {
        public override val value: String = "RU"
    }

    public object Sv : LanguageCodeType() {
        public override val value: String = "SV"
    }

    public object Sw : LanguageCodeType() {
        public override val value: String = "SW"
    }

    public object Th : LanguageCodeType() {
        public override val value: String = "TH"
    }

    public object Tr : LanguageCodeType() {
        public override val value: String = "TR"
    }

    public object Zh : LanguageCodeType() {
        public override val value: String = "ZH"
    }

    /**
     * Matched only by the exact string DEFAULT; lowercase default becomes SdkUnknown.
     */
    public object Default : LanguageCodeType() {
        public override val value: String = "DEFAULT"
    }

    /**
     * Holds any string fromValue does not list; as a data class it compares by text, but an
     * SdkUnknown("EN") built by hand is not equal to En.
     */
    public data class SdkUnknown(override val value: String) : LanguageCodeType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact, case-sensitive match: "JA" gives Ja, while "ja" or "PT-BR" gives SdkUnknown with
         * the input unchanged.
         */
        public fun fromValue(value: String): LanguageCodeType = when (value) {
            "AR" -> Ar
            "BG" -> Bg
            "BN" -> Bn
            "DA" -> Da
            "DE" -> De
            "CS" -> Cs
            "EL" -> El
            "EN" -> En
            "ES" -> Es
            "FA" -> Fa
            "FI" -> Fi
            "FR" -> Fr
            "HI" -> Hi
            "HU" -> Hu
            "ID" -> Id
            "IT" -> It
            "JA" -> Ja
            "KO" -> Ko
            "LT" -> Lt
            "LV" -> Lv
            "NL" -> Nl
            "NO" -> No
            "PT" -> Pt
            "RO" -> Ro
            "RU" -> Ru
            "SV" -> Sv
            "SW" -> Sw
            "TH" -> Th
            "TR" -> Tr
            "ZH" -> Zh
            "DEFAULT" -> Default
            else -> SdkUnknown(value)
        }
    }
}
