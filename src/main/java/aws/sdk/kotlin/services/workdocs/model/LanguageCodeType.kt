package aws.sdk.kotlin.services.workdocs.model

public sealed class LanguageCodeType {
    public abstract val value: String

    public object Ar : LanguageCodeType() {
        public override val value: String = "AR"

        override fun toString(): String = "Ar"
    }

    public object Bg : LanguageCodeType() {
        public override val value: String = "BG"

        override fun toString(): String = "Bg"
    }

    public object Bn : LanguageCodeType() {
        public override val value: String = "BN"

        override fun toString(): String = "Bn"
    }

    public object Da : LanguageCodeType() {
        public override val value: String = "DA"

        override fun toString(): String = "Da"
    }

    public object De : LanguageCodeType() {
        public override val value: String = "DE"

        override fun toString(): String = "De"
    }

    public object Cs : LanguageCodeType() {
        public override val value: String = "CS"

        override fun toString(): String = "Cs"
    }

    public object El : LanguageCodeType() {
        public override val value: String = "EL"

        override fun toString(): String = "El"
    }

    public object En : LanguageCodeType() {
        public override val value: String = "EN"

        override fun toString(): String = "En"
    }

    public object Es : LanguageCodeType() {
        public override val value: String = "ES"

        override fun toString(): String = "Es"
    }

    public object Fa : LanguageCodeType() {
        public override val value: String = "FA"

        override fun toString(): String = "Fa"
    }

    public object Fi : LanguageCodeType() {
        public override val value: String = "FI"

        override fun toString(): String = "Fi"
    }

    public object Fr : LanguageCodeType() {
        public override val value: String = "FR"

        override fun toString(): String = "Fr"
    }

    public object Hi : LanguageCodeType() {
        public override val value: String = "HI"

        override fun toString(): String = "Hi"
    }

    public object Hu : LanguageCodeType() {
        public override val value: String = "HU"

        override fun toString(): String = "Hu"
    }

    public object Id : LanguageCodeType() {
        public override val value: String = "ID"

        override fun toString(): String = "Id"
    }

    public object It : LanguageCodeType() {
        public override val value: String = "IT"

        override fun toString(): String = "It"
    }

    public object Ja : LanguageCodeType() {
        public override val value: String = "JA"

        override fun toString(): String = "Ja"
    }

    public object Ko : LanguageCodeType() {
        public override val value: String = "KO"

        override fun toString(): String = "Ko"
    }

    public object Lt : LanguageCodeType() {
        public override val value: String = "LT"

        override fun toString(): String = "Lt"
    }

    public object Lv : LanguageCodeType() {
        public override val value: String = "LV"

        override fun toString(): String = "Lv"
    }

    public object Nl : LanguageCodeType() {
        public override val value: String = "NL"

        override fun toString(): String = "Nl"
    }

    public object No : LanguageCodeType() {
        public override val value: String = "NO"

        override fun toString(): String = "No"
    }

    public object Pt : LanguageCodeType() {
        public override val value: String = "PT"

        override fun toString(): String = "Pt"
    }

    public object Ro : LanguageCodeType() {
        public override val value: String = "RO"

        override fun toString(): String = "Ro"
    }

    public object Ru : LanguageCodeType() {
        public override val value: String = "RU"

        override fun toString(): String = "Ru"
    }

    public object Sv : LanguageCodeType() {
        public override val value: String = "SV"

        override fun toString(): String = "Sv"
    }

    public object Sw : LanguageCodeType() {
        public override val value: String = "SW"

        override fun toString(): String = "Sw"
    }

    public object Th : LanguageCodeType() {
        public override val value: String = "TH"

        override fun toString(): String = "Th"
    }

    public object Tr : LanguageCodeType() {
        public override val value: String = "TR"

        override fun toString(): String = "Tr"
    }

    public object Zh : LanguageCodeType() {
        public override val value: String = "ZH"

        override fun toString(): String = "Zh"
    }

    public object Default : LanguageCodeType() {
        public override val value: String = "DEFAULT"

        override fun toString(): String = "Default"
    }

    public data class SdkUnknown(override val value: String) : LanguageCodeType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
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
