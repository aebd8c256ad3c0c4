/*
 * Declaration that links to a ClassDescriptor and combines the annotation, modality and
 * declaration contracts.
 */
package descriptors

interface ClassifiedDeclaration : AnnotatedDeclaration, ModalityOwner, Declaration{
    val classDescriptor: ClassDescriptor
}
