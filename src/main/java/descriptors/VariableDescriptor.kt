/*
 * Named variable or parameter with its type and a vararg flag; isEqualsMethod reads the type of
 * the first parameter.
 */
package descriptors

import ub.f_2

interface VariableDescriptor : AnnotatedDeclaration {
    val isVararg: Boolean
    val type: Annotatable
    val name: f_2
}
