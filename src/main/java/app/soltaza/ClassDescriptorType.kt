/*
 * Wraps a ClassDescriptor so that it serves as both a DefaultTypeHolder and a DescriptorHolder. It
 * reads defaultType from the descriptor, and equality, hashing and text all depend on that
 * descriptor.
 */
package app.soltaza

import lc.KotlinType
import va.ClassDescriptor

open class ClassDescriptorType(
    classDescriptor: ClassDescriptor,
    original: ClassDescriptorType?
): DefaultTypeHolder, DescriptorHolder {

    private val descriptor = classDescriptor
	/**
	 * If no original is given, the instance refers to itself.
	 */
	private val originalType = original ?: this
	private val descriptorAlias = descriptor
	override val defaultType: KotlinType
        get() = descriptor.defaultType
    final override val classDescriptor: ClassDescriptor
        get() = descriptor

    /**
     * Equality ignores the original, so two wrappers of the same descriptor are equal.
     */
    override fun equals(other: Any?): Boolean {
        val that = (other as? ClassDescriptorType)

        return descriptor == that?.descriptor
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    override fun toString(): String {
       return "Class{$defaultType}"
    }


}
