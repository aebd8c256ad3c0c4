/*
 * A StateNode like CharNode that takes a non-null next node, but always passes null as its last
 * MaskResult argument.
 */
package app.parser

import app.caret.MaskResult
import app.caret.StateNode

class PlainCharNode : StateNode {

    private val ownCharacter: Char

    constructor(child: StateNode, ownCharacter: Char) : super(parent = child) {
        this.ownCharacter = ownCharacter
    }

    /**
     * Unlike CharNode, the character is printed without braces, for example "a -> EOL".
     */
    override fun toString(): String = "${ownCharacter} -> ${parent?.toString() ?: "null"}"

    /**
     * A match passes the input character and true; otherwise the stored character is passed along
     * with false.
     */
    override fun process(character: Char): MaskResult? =
        if (ownCharacter == character)
            MaskResult(requireParent(), character, true, null)
        else MaskResult(requireParent(), ownCharacter, false, null)

    override fun getResult(): MaskResult =
        MaskResult(requireParent(), ownCharacter, false, null)
}
