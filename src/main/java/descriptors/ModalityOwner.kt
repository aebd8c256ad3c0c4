/*
 * Contract for declarations reporting visibility and the operator, infix and expect modifiers.
 */
package descriptors

import va.j1_2

interface ModalityOwner : Source {
    fun getVisibility(): j1_2
    val isOperator: Boolean
    val isInfix: Boolean
    val isExpect: Boolean
}
