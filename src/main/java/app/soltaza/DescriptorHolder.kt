/*
 * Adds a ClassDescriptor to DefaultTypeHolder; ClassDescriptorType returns its wrapped descriptor
 * here.
 */
package app.soltaza

import va.ClassDescriptor

interface DescriptorHolder: DefaultTypeHolder {
	val classDescriptor: ClassDescriptor
}
