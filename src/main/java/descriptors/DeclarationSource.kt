/*
 * Annotatable element that also exposes its source as an i_2 value.
 */
package descriptors

import sa.i_2

interface DeclarationSource : Annotatable {
    val source: i_2
}
