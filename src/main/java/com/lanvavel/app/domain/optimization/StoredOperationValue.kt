/*
 * Turns typed operation values into tagged strings and parses them back. Each subtype builds its
 * encoded form as a type tag, a colon and the value's toString. Unavailable uses a fixed marker
 * instead. The companion's decode chooses a subtype by testing the prefixes in turn.
 */
package com.lanvavel.app.domain.optimization

sealed interface StoredOperationValue {
    val encoded: String

    data class BooleanValue(val value: Boolean) : StoredOperationValue {
        override val encoded: String = "bool:$value"
    }

    data class IntegerValue(val value: Int) : StoredOperationValue {
        override val encoded: String = "int:$value"
    }

    data class LongValue(val value: Long) : StoredOperationValue {
        override val encoded: String = "long:$value"
    }

    data class FloatValue(val value: Float) : StoredOperationValue {
        override val encoded: String = "float:$value"
    }

    data class StringValue(val value: String) : StoredOperationValue {
        override val encoded: String = "string:$value"
    }

    data class EnumValue(val value: String) : StoredOperationValue {
        override val encoded: String = "enum:$value"
    }

    data object Unavailable : StoredOperationValue {
        override val encoded: String = "unavailable"
    }

    companion object {
        /**
         * Returns null for null input, for an unknown prefix, or for a numeric payload that fails
         * to parse. For example, "int:12" gives IntegerValue(12), but "int:x" gives null.
         */
        fun decode(value: String?): StoredOperationValue? = when {
            value == null -> null
            value == "unavailable" -> Unavailable
            // toBoolean is true only for "true" in any letter case, so "bool:yes" decodes to false
            // rather than null.
            value.startsWith("bool:") -> BooleanValue(value.removePrefix("bool:").toBoolean())
            value.startsWith("int:") -> value.removePrefix("int:").toIntOrNull()?.let(::IntegerValue)
            value.startsWith("long:") -> value.removePrefix("long:").toLongOrNull()?.let(::LongValue)
            value.startsWith("float:") -> value.removePrefix("float:").toFloatOrNull()?.let(::FloatValue)
            value.startsWith("string:") -> StringValue(value.removePrefix("string:"))
            value.startsWith("enum:") -> EnumValue(value.removePrefix("enum:"))
            else -> null
        }
    }
}
