/*
 * Renders a type parameter as source text. The companion's a adds "in " or "out " according to
 * variance and no prefix otherwise, then appends the name, so OUT with name T gives "out T".
 */
package ha

class TypeParameterReference : na.k_2 {

    companion object {
        fun a(typeParameter: na.k_2): String {
            return StringBuilder().apply {
                val variance = typeParameter.p()
                when (variance) {
                    na.m_2.IN -> {
                        append("in ")
                    }
                    na.m_2.OUT -> {
                        append("out ")
                    }
                }
                append(typeParameter.name)
            }.toString()
        }
    }
}
