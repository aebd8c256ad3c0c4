/*
 * Contract for declarations that carry annotations, can look one up by name and report whether
 * they are local.
 */
package descriptors

import ub.c_2

interface AnnotatedDeclaration : Source {
    val annotations: Collection<AnnotationDescriptor>
    fun findAnnotation(fqName: c_2): AnnotationDescriptor?

    val isLocal: Boolean
}
