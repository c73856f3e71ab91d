// Stand-in for the IDE platform's API.
package com.intellij.psi.tree

import com.intellij.lang.Language

/**
 * A null language stays null here; the platform stores Language.ANY instead.
 */
open class IElementType(private val debugName: String, val language: Language?) {
    override fun toString() = debugName
}

class TokenSet private constructor(val types: Array<out IElementType>) {
    operator fun contains(type: IElementType?) = types.any { it == type }

    companion object {
        val EMPTY = TokenSet(emptyArray())
        fun create(vararg types: IElementType) = TokenSet(types)
    }
}
