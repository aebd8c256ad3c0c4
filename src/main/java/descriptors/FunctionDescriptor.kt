/*
 * Describes a function: suspend flag, receivers and value parameters in a list;
 * hasExtensionReceiver is true exactly when extensionReceiver is non-null.
 */
package descriptors

interface FunctionDescriptor : ClassifiedDeclaration, TypeParameterOwner {
    val isSuspend: Boolean
    val dispatchReceiver: Annotatable?
    val valueParameters: List<VariableDescriptor>

    val extensionReceiver: ValueArgument?
    val hasExtensionReceiver get(): Boolean = extensionReceiver != null
}
