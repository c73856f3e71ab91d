/*
 * Indexes identifiers and block comments from LSLexer tokens for word-based search.
 */
package com.jetbrains.linkerscript.ide.search

import com.intellij.lang.cacheBuilder.DefaultWordsScanner
import com.intellij.psi.tree.TokenSet
import com.jetbrains.linkerscript.lang.core.lexer.LSLexer
import com.jetbrains.linkerscript.lang.core.parser.LSParserDefinition
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes

class LSWordScanner: DefaultWordsScanner(
        LSLexer(),
        TokenSet.create(LSElementTypes.IDENTIFIER),
        TokenSet.create(LSParserDefinition.BLOCK_COMMENT),
        TokenSet.EMPTY
) {
    /**
     * Raise this number whenever word scanning changes, so that stored word indices get rebuilt.
     */
    override fun getVersion(): Int = 1
}
