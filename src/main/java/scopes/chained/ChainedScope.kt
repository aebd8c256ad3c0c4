/*
 * Combines the scopes of several types into one lookup scope. create merges their scopes and, only
 * when more than one takes part, wraps the result in ChainedScope, whose lookups take BaseScope's
 * results and keep the most specific candidate in each overridable group.
 */
package scopes.chained

import containers.ScopeList
import descriptors.CallableDeclaration
import descriptors.Declaration
import descriptors.FunctionDeclaration
import descriptors.VariableDeclaration
import names.DeclarationName
import overriding.selectMostSpecificInEachOverridableGroup
import provider.FactoryProvider
import scopes.util.listOfScopes
import types.TypeScope

class ChainedScope private constructor(
    private val scopeName: String,
    private val memberScope: QuantityBlockBinding
) : BaseScope() {

    override fun getContributedFunctions(name: DeclarationName, location: FactoryProvider): Collection<FunctionDeclaration> {
        return super.getContributedFunctions(name, location)
            .selectMostSpecificInEachOverridableGroup {
                this
            }
    }

    override fun getContributedVariables(name: DeclarationName, location: FactoryProvider): Collection<VariableDeclaration> {
        return super.getContributedVariables(name, location)
            .selectMostSpecificInEachOverridableGroup {
                this
            }
    }

    override fun getContributedDescriptors(
        kindFilter: KindFilter,
        nameFilter: Function1<in DeclarationName, Boolean>
    ): Collection<Declaration> {
        // Only callables take part in override selection; the rest are appended unchanged after
        // the selected callables.
        val (fa, other) = super.getContributedDescriptors(kindFilter, nameFilter)
            .partition { it is CallableDeclaration }

        // The cast holds because partition put only CallableDeclaration items in fa.
        @Suppress("UNCHECKED_CAST")
        return (fa as Collection<CallableDeclaration>).selectMostSpecificInEachOverridableGroup {
            this
        } + other
    }

    override fun getMemberScope() = memberScope

    companion object {
        @JvmStatic
        fun create(message: String, types: Collection<TypeScope>): QuantityBlockBinding {
            val scopeList: ScopeList<QuantityBlockBinding> =
                listOfScopes(types.map { it.getScope() })

            val merged = ScopeMerger.merge(message, scopeList)

            // Only wrap the merged scope when more than one scope takes part
            return if (scopeList.size > 1)
                // With a single type scope, the merged scope is returned as is, without the
                // ChainedScope filtering.
                ChainedScope(message, merged)
            else
                merged
        }
    }
}
