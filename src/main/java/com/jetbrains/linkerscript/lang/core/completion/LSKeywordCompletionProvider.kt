/*
 * Offers a fixed list of keywords as completion items, one lookup element per keyword, in the
 * order given.
 */
package com.jetbrains.linkerscript.lang.core.completion

import com.intellij.codeInsight.completion.CompletionParameters
import com.intellij.codeInsight.completion.CompletionProvider
import com.intellij.codeInsight.completion.CompletionResultSet
import com.intellij.codeInsight.lookup.LookupElementBuilder

class LSKeywordCompletionProvider(
        private vararg val keywords: String,
        private val hasTrailingSpace: Boolean = false
) : CompletionProvider<CompletionParameters>() {
    override fun addCompletions(parameters: CompletionParameters, result: CompletionResultSet) {
        for (keyword in keywords) {
            val element = LookupElementBuilder.create(keyword)
            // With hasTrailingSpace set, accepting an item also inserts a space at the tail
            // offset, so typing can continue with the next word; otherwise only the keyword is
            // inserted.
            result.addElement(if (!hasTrailingSpace) element else element.withInsertHandler { context, _ ->
                context.document.insertString(context.tailOffset, " ")
            })
        }
    }
}
