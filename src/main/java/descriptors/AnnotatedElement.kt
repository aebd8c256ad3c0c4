/*
 * Supplies a default findAnnotation that scans annotations in order and returns the first whose
 * classId b() equals the name, or null.
 */
package descriptors

import ub.c_2

interface AnnotatedElement : AnnotatedDeclaration {
    override fun findAnnotation(fqName: c_2): AnnotationDescriptor? = annotations.find { it.classId?.b() == fqName }
}
