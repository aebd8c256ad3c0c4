/*
 * Classified declaration that exposes its type parameters both as TypeParameter and as
 * VariableDescriptor lists.
 */
package descriptors

interface ClassWithParameters : ClassifiedDeclaration, TypeParameterOwner {
    val typeParameterTypes: List<VariableDescriptor>
}
