// Stand-in for the IDE platform's API.
package com.intellij.openapi.editor

import com.intellij.openapi.editor.colors.TextAttributesKey.Companion.createTextAttributesKey

class Document(text: CharSequence) {
    private val buffer = StringBuilder(text)
    val text: String get() = buffer.toString()

    /**
     * Edits here need no write action and notify no document listeners, unlike the platform's
     * document, which requires write access and fires change events.
     */
    fun insertString(offset: Int, s: CharSequence) = buffer.insert(offset, s)

    fun replaceString(startOffset: Int, endOffset: Int, s: CharSequence) = buffer.replace(startOffset, endOffset, s.toString())
}

object DefaultLanguageHighlighterColors {
    val KEYWORD = createTextAttributesKey("DEFAULT_KEYWORD")
    val NUMBER = createTextAttributesKey("DEFAULT_NUMBER")
    val STRING = createTextAttributesKey("DEFAULT_STRING")
    val BLOCK_COMMENT = createTextAttributesKey("DEFAULT_BLOCK_COMMENT")
    val OPERATION_SIGN = createTextAttributesKey("DEFAULT_OPERATION_SIGN")
    val BRACES = createTextAttributesKey("DEFAULT_BRACES")
    val PARENTHESES = createTextAttributesKey("DEFAULT_PARENTHESES")
    val COMMA = createTextAttributesKey("DEFAULT_COMMA")
    val SEMICOLON = createTextAttributesKey("DEFAULT_SEMICOLON")
}
