/*
 * Splits linker-script text into tokens by hand. advance checks the next character in a fixed
 * order: whitespace, block comment, /DISCARD/, string, number, lone dot, name, then punctuation,
 * and it sets tokenStart, tokenEnd and tokenType. The keyword and punctuation types are collected
 * by reflection from the LSTokenType fields of LSElementTypes when the class loads. start must run
 * before advance, because both work on the buffer, endOffset and tokenEnd that start sets.
 */
package com.jetbrains.linkerscript.lang.core.lexer

import com.intellij.lexer.LexerBase
import com.intellij.psi.TokenType
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.TokenSet
import com.jetbrains.linkerscript.lang.core.parser.LSParserDefinition
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes
import com.jetbrains.linkerscript.lang.core.psi.LSTokenType
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.*

/** Keywords are their own token types; a name may hold `*` and `?` wildcards, as in `.text.*`. */
class LSLexer : LexerBase() {
    private var buffer: CharSequence = ""
    // Exclusive end of the range being lexed; every scan stops here even when the buffer is
    // longer.
    private var endOffset = 0

    override fun start(buffer: CharSequence, startOffset: Int, endOffset: Int, initialState: Int) {
        this.buffer = buffer
        this.endOffset = endOffset
        // The lexer keeps no state between tokens, so initialState is not used; seeding tokenEnd
        // makes advance begin the first token at startOffset.
        tokenEnd = startOffset
        advance()
    }

    override fun advance() {
        tokenStart = tokenEnd
        if (tokenStart >= endOffset) {
            // A null token type marks the end of the range.
            tokenType = null
            return
        }
        val c = buffer[tokenStart]
        tokenType = when {
            c.isWhitespace() -> scan(TokenType.WHITE_SPACE) { it.isWhitespace() }
            startsWith("/*") -> LSParserDefinition.BLOCK_COMMENT.also { tokenEnd = closing("*/", tokenStart + 2) }
            // Checked before punctuation, so /DISCARD/ becomes one 9-character keyword token
            // instead of a slash followed by a name.
            startsWith("/DISCARD/") -> DISCARD.also { tokenEnd = tokenStart + 9 }
            c == '"' -> STRING_LITERAL.also { tokenEnd = closing("\"", tokenStart + 1) }
            // Letters continue a number, so 0x20000000 and 64K each lex as a single INT token.
            c.isDigit() -> scan(INT) { it.isLetterOrDigit() }
            // A dot followed by a name character goes on to scanName instead, so .text is one name
            // while a lone . is DOT.
            c == '.' && !isNameChar(charAt(tokenStart + 1)) -> DOT.also { tokenEnd = tokenStart + 1 }
            isNameChar(c) -> scanName()
            else -> PUNCTUATION.firstOrNull { startsWith(it.toString()) }?.also { tokenEnd = tokenStart + it.toString().length }
                    ?: TokenType.BAD_CHARACTER.also { tokenEnd = tokenStart + 1 }
        }
    }

    // The match must also end within endOffset, so a token never runs past the range.
    private fun startsWith(s: String) = buffer.regionMatches(tokenStart, s, 0, s.length) && tokenStart + s.length <= endOffset

    // Returns NUL past the range end; NUL is not a name character, so lookahead at the boundary
    // ends a name.
    private fun charAt(i: Int) = if (i < endOffset) buffer[i] else '\u0000'

    private fun closing(s: String, from: Int) = buffer.indexOf(s, from).let { if (it < 0 || it + s.length > endOffset) endOffset else it + s.length }

    private fun scan(type: IElementType, part: (Char) -> Boolean): IElementType {
        // The first character is taken without testing it, because the caller has already matched
        // it.
        tokenEnd = tokenStart + 1
        while (tokenEnd < endOffset && part(buffer[tokenEnd])) tokenEnd++
        return type
    }

    private fun scanName(): IElementType {
        // Consumes the first name character only; the loop below extends the name.
        scan(IDENTIFIER) { false }
        while (tokenEnd < endOffset) {
            val c = buffer[tokenEnd]
            // A * or ? stays in the name only when neither a name character nor '(' follows it.
            // For example, .text.* before ')' keeps the *, while a*b stops before the *.
            val wildcard = (c == '*' || c == '?') && !isNameChar(charAt(tokenEnd + 1)) && charAt(tokenEnd + 1) != '('
            if (!isNameChar(c) && !wildcard) break
            tokenEnd++
        }
        // The whole text, wildcards included, is looked up, so SECTIONS gets its keyword type
        // while SECTIONS2 stays IDENTIFIER.
        return KEYWORD_TYPES[buffer.substring(tokenStart, tokenEnd)] ?: IDENTIFIER
    }

    private fun isNameChar(c: Char) = c.isLetterOrDigit() || c == '_' || c == '.' || c == '$'

    companion object {
        /**
         * IDENTIFIER, INT and STRING_LITERAL are left out because they are matched by scanning,
         * not by fixed text.
         */
        private val TOKENS = LSElementTypes::class.java.fields.map { it.get(null) }.filterIsInstance<LSTokenType>()
                .filter { it != IDENTIFIER && it != INT && it != STRING_LITERAL }

        /** Keyword tokens are named by their text; the rest, but `/DISCARD/`, by their punctuation. */
        val KEYWORDS = TokenSet.create(*TOKENS.filter { it.toString()[0].isLetter() || it == DISCARD }.toTypedArray())

        /**
         * Maps each keyword's text to its token type for the lookup in scanName.
         */
        private val KEYWORD_TYPES = KEYWORDS.types.associateBy { it.toString() }

        /** Longest first, so that `<<=` is not read as `<<` and `=`. */
        private val PUNCTUATION = TOKENS.filter { it !in KEYWORDS && it != DOT }.sortedByDescending { it.toString().length }

        /**
         * The punctuation tokens other than parentheses, braces, comma and semicolon; the
         * highlighter gives these the operator color.
         */
        val OPERATORS = TokenSet.create(*PUNCTUATION.filter { it !in setOf(LPAR, RPAR, LBRACE, RBRACE, COMMA, SEMICOLON) }.toTypedArray())
    }
}
