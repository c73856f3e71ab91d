/*
 * Colors linker-script text by running the language lexer and mapping each token type to an
 * LSColor entry. Token types with no entry get no attributes. Keyword and operator membership
 * comes from the token sets the lexer builds, so tokens added there are colored without changes
 * here.
 */
package com.jetbrains.linkerscript.ide.highlight

import com.intellij.lexer.Lexer
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.fileTypes.SyntaxHighlighterBase
import com.intellij.psi.tree.IElementType
import com.jetbrains.linkerscript.ide.colors.LSColor
import com.jetbrains.linkerscript.lang.core.lexer.LSLexer
import com.jetbrains.linkerscript.lang.core.parser.LSParserDefinition
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.*

class LSHighlighter : SyntaxHighlighterBase() {
    override fun getHighlightingLexer(): Lexer = LSLexer()

    // pack turns a null key into an empty array, so an unmapped token is shown as plain text.
    override fun getTokenHighlights(tokenType: IElementType?): Array<TextAttributesKey> = pack(colorOf(tokenType)?.textAttributesKey)

    // Keywords, including /DISCARD/, take the keyword color. OPERATORS leaves out braces,
    // parentheses, comma and semicolon, so each of those reaches only its own branch.
    private fun colorOf(tokenType: IElementType?): LSColor? = when (tokenType) {
        in LSLexer.KEYWORDS -> LSColor.KEYWORD
        INT -> LSColor.NUMBER
        STRING_LITERAL -> LSColor.STRING
        LSParserDefinition.BLOCK_COMMENT -> LSColor.BLOCK_COMMENT
        LBRACE, RBRACE -> LSColor.BRACES
        LPAR, RPAR -> LSColor.PARENTHESES
        COMMA -> LSColor.COMMA
        SEMICOLON -> LSColor.SEMICOLON
        in LSLexer.OPERATORS -> LSColor.OPERATOR
        else -> null
    }
}
