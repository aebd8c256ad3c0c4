/*
 * Describes one applied annotation: its class, arguments and optional id, plus two flags that
 * default to false.
 */
package descriptors

import ub.b_2

interface AnnotationDescriptor : Source {
    val containingClass: ClassDescriptor
    val valueArguments: Collection<ValueArgument>
    val classId: b_2?

    fun isTrivial(): Boolean = false
    fun isDefaultValue(): Boolean = false
}
