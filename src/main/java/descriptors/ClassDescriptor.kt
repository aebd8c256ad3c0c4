/*
 * Describes a class declaration through one interface: kind flags, nested names, functions, fully
 * qualified name, supertypes, constructors, enum entries, companion and sealed subclasses. Helpers
 * such as isBuiltinObjectMethod read isInner and fqName from it.
 */
package descriptors

import ub.c_2
import ub.f_2

interface ClassDescriptor : BlockDurationBinding, ModalityOwner, TypeParameterOwner {

    val isCompanion: Boolean
    val isData: Boolean
    val isInner: Boolean
    val isExternal: Boolean
    val isFun: Boolean
    val isValue: Boolean
    val nestedNames: Collection<f_2>

    val functions: Collection<FunctionDescriptor>
    /**
     * Nullable; isEqualsMethod compares fqName?.b() with "java.lang.Object", so a null name counts
     * as not matching.
     */
    val fqName: c_2?
    val outerClass: ClassDescriptor?

    val supertypes: Collection<TypeReference>

    val declaredSupertypes: Collection<TypeReference>

    val constructors: Collection<PropertyDescriptor>
    val enumEntries: Collection<ClassWithParameters>
    val companionObject: CompanionObject?
    val sealedSubclasses: Collection<ValueHolder>
}
