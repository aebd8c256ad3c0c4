/*
 * A StateNode with no parent whose process always returns null for any character; it prints as
 * EOL.
 */
package app.parser

import app.caret.MaskResult
import app.caret.StateNode

class EndOfLineNode : StateNode {

    constructor() : super(parent = null)

    override fun toString(): String = "EOL"

    override fun process(character: Char): MaskResult? = null
}
