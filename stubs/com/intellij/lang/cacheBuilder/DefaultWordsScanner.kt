// Stand-in for the IDE platform's API.
package com.intellij.lang.cacheBuilder

import com.intellij.lexer.Lexer
import com.intellij.psi.tree.TokenSet

private val WORD = Regex("[\\p{L}\\p{N}_$]+")

open class DefaultWordsScanner(private val lexer: Lexer, private vararg val wordTokenSets: TokenSet) {
    open fun getVersion(): Int = 0

    // Words reach the processor as plain strings here, with no occurrence kind, unlike the
    // platform's WordOccurrence callback.
    fun processWords(fileText: CharSequence, processor: (String) -> Boolean) {
        lexer.start(fileText)
        while (lexer.tokenType != null) {
            if (wordTokenSets.any { lexer.tokenType in it }) {
                val words = WORD.findAll(fileText.subSequence(lexer.tokenStart, lexer.tokenEnd))
                if (!words.all { processor(it.value) }) return
            }
            lexer.advance()
        }
    }
}
