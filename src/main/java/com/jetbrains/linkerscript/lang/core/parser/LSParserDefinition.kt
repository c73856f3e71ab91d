/*
 * Connects the linker-script lexer, parser and PSI for the platform. It supplies a new lexer and
 * parser on each request, and it marks whitespace and block comments as tokens the parser skips.
 * It also names the root node type and turns AST nodes into PSI elements through
 * LSElementTypes.Factory.
 */
package com.jetbrains.linkerscript.lang.core.parser

import com.intellij.lang.ASTNode
import com.intellij.lang.ParserDefinition
import com.intellij.psi.FileViewProvider
import com.intellij.psi.TokenType
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.TokenSet
import com.jetbrains.linkerscript.lang.LSLanguage
import com.jetbrains.linkerscript.lang.core.lexer.LSLexer
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes
import com.jetbrains.linkerscript.lang.core.psi.LSFile
import com.jetbrains.linkerscript.lang.core.psi.LSTokenType

class LSParserDefinition : ParserDefinition {
    override fun createLexer() = LSLexer()
    override fun createParser() = LSParser()
    override fun getFileNodeType() = FILE
    override fun getWhitespaceTokens() = TokenSet.create(TokenType.WHITE_SPACE)
    override fun getCommentTokens() = TokenSet.create(BLOCK_COMMENT)
    override fun createElement(node: ASTNode) = LSElementTypes.Factory.createElement(node)
    override fun createFile(viewProvider: FileViewProvider) = LSFile(viewProvider)

    companion object {
        // The root type that LSParser.parse closes the whole file with.
        val FILE = IElementType("FILE", LSLanguage)
        val BLOCK_COMMENT = LSTokenType("BLOCK_COMMENT")
    }
}
