/*
 * Describes a package: its name, the classes whose names pass a predicate, and its subpackages.
 */
package descriptors

import ub.c_2
import ub.f_2

interface PackageDescriptor : AnnotatedDeclaration, Source {
    val fqName: c_2
    fun getMembersFiltered(nameFilter: (f_2) -> Boolean): Collection<ClassDescriptor>
    val subPackages: Collection<PackageDescriptor>
}
