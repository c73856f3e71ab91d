// Stand-in for the IDE platform's API.
package com.intellij.lexer

import com.intellij.psi.tree.IElementType

abstract class Lexer {
    var tokenType: IElementType? = null
        protected set
    var tokenStart = 0
        protected set
    var tokenEnd = 0
        protected set

    abstract fun start(buffer: CharSequence, startOffset: Int, endOffset: Int, initialState: Int)
    abstract fun advance()

    fun start(buffer: CharSequence) = start(buffer, 0, buffer.length, 0)
}

abstract class LexerBase : Lexer()
