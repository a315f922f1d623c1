/*
 * A boolean carried as a string. fromValue maps exactly "TRUE" and "FALSE" to the two singletons
 * and anything else, such as "true" or "1", to SdkUnknown. Callers must decide what an unknown
 * value means before treating this as a plain Boolean.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class BooleanEnumType {
    public abstract val value: String

    public object True : BooleanEnumType() {
        public override val value: String = "TRUE"
    }

    public object False : BooleanEnumType() {
        public override val value: String = "FALSE"
    }

    public data class SdkUnknown(override val value: String) : BooleanEnumType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): BooleanEnumType = when (value) {
            "TRUE" -> True
            "FALSE" -> False
            else -> SdkUnknown(value)
        }
    }
}
