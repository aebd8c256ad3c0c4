/*
 * Member scope for function class descriptors whose supertypes depend on the descriptor's function
 * kind. Function and SuspendFunction each get a single supertype from SupertypeFactory, differing
 * only in the boolean flag, and every other kind gets none.
 */
package app.types

import app.concurrency.CacheFactory

import app.descriptors.KotlinType

import scopes.chained.ChainedMemberScope

class FunctionTypeScope(storageManager: CacheFactory, containingClass: FunctionClassDescriptor) : ChainedMemberScope(storageManager, containingClass) {

    override fun computeSupertypes(): List<KotlinType> {
        val kind = (getContainingClass() as FunctionClassDescriptor).getFunctionTypeKind()

        return when (kind) {
            FunctionClassKind.Function -> listOf(SupertypeFactory.FACTORY.createSupertype(getContainingClass() as FunctionClassDescriptor, false))
            FunctionClassKind.SuspendFunction -> listOf(SupertypeFactory.FACTORY.createSupertype(getContainingClass() as FunctionClassDescriptor, true))
            else -> emptyList()
        }

    }
}
