// Stand-in for the IDE platform's API.
package com.intellij.openapi.fileTypes

import com.intellij.lang.Language
import com.intellij.lexer.Lexer
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.psi.tree.IElementType
import javax.swing.Icon

interface FileType {
    fun getName(): String
    fun getDescription(): String
    fun getIcon(): Icon?
}

abstract class LanguageFileType(val language: Language) : FileType

interface SyntaxHighlighter {
    fun getHighlightingLexer(): Lexer
    fun getTokenHighlights(tokenType: IElementType?): Array<TextAttributesKey>
}

abstract class SyntaxHighlighterBase : SyntaxHighlighter {
    companion object {
        fun pack(key: TextAttributesKey?): Array<TextAttributesKey> = if (key == null) emptyArray() else arrayOf(key)
    }
}
