/*
 * Stands for a class-based container when Kotlin reflection is absent. Equality and hash depend
 * only on jClass, and moduleName is ignored.
 */
package ha

class p_2(
        override val jClass: Class<*>,
        private val moduleName: String
) : ClassBasedDeclarationContainer {
    override fun equals(other: Any?): Boolean = other is p_2 && this.jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
