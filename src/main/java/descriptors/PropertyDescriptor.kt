/*
 * Property declaration with lateinit and const flags and a return type.
 */
package descriptors

interface PropertyDescriptor : ClassifiedDeclaration {
    val isLateInit: Boolean
    val returnType: Annotatable
    val isConst: Boolean
}
