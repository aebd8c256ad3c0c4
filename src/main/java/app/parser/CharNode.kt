/*
 * A StateNode that expects one fixed character and stores the node passed as child as its parent,
 * so that nodes form a chain.
 */
package app.parser

import app.caret.MaskResult
import app.caret.StateNode

class CharNode : StateNode {

    private val ownCharacter: Char

    constructor(child: StateNode?, ownCharacter: Char) : super(parent = child) {
        this.ownCharacter = ownCharacter
    }

    /**
     * The chain prints recursively, so a node for 'a' in front of an EndOfLineNode prints as "{a}
     * -> EOL".
     */
    override fun toString(): String = "{$ownCharacter} -> ${parent?.toString() ?: "null"}"

    /**
     * A match passes the input character and true; a mismatch passes the node's own character and
     * false.
     */
    override fun process(character: Char): MaskResult? =
        if (ownCharacter == character)
            MaskResult(requireParent(), character, true, character)
        else MaskResult(requireParent(), ownCharacter, false, ownCharacter)

    override fun getResult(): MaskResult =
        MaskResult(requireParent(), ownCharacter, false, ownCharacter)
}
