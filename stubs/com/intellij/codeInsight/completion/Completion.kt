// Stand-in for the IDE platform's API.
package com.intellij.codeInsight.completion

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.openapi.editor.Document
import com.intellij.patterns.ElementPattern
import com.intellij.psi.PsiElement

enum class CompletionType { BASIC }

class CompletionParameters(val position: PsiElement)

abstract class CompletionProvider<V : CompletionParameters> {
    abstract fun addCompletions(parameters: V, result: CompletionResultSet)
}

class CompletionResultSet(val prefix: String) {
    val elements = ArrayList<LookupElement>()

    fun addElement(element: LookupElement) {
        // This stub uses a plain case-insensitive prefix test. The platform filters through the
        // result set's PrefixMatcher, which by default also matches camel-hump fragments.
        if (element.lookupString.startsWith(prefix, ignoreCase = true)) elements += element
    }
}

open class CompletionContributor {
    private val providers = ArrayList<Pair<ElementPattern<*>, CompletionProvider<CompletionParameters>>>()

    fun extend(type: CompletionType, place: ElementPattern<*>, provider: CompletionProvider<CompletionParameters>) {
        if (type == CompletionType.BASIC) providers += place to provider
    }

    fun fillCompletionVariants(parameters: CompletionParameters, result: CompletionResultSet) {
        for ((place, provider) in providers) if (place.accepts(parameters.position)) provider.addCompletions(parameters, result)
    }
}

class InsertionContext(val document: Document, var tailOffset: Int)

fun interface InsertHandler<T : LookupElement> {
    fun handleInsert(context: InsertionContext, item: T)
}
