// Stand-in for the IDE platform's API.
package com.intellij.codeInsight.lookup

import com.intellij.codeInsight.completion.*

abstract class LookupElement {
    abstract val lookupString: String

    open fun handleInsert(context: InsertionContext) {}
}

class LookupElementBuilder(override val lookupString: String, private val insertHandler: InsertHandler<LookupElement>? = null) : LookupElement() {
    fun withInsertHandler(handler: InsertHandler<LookupElement>) = LookupElementBuilder(lookupString, handler)

    override fun handleInsert(context: InsertionContext) {
        insertHandler?.handleInsert(context, this)
    }

    companion object {
        fun create(lookupString: String) = LookupElementBuilder(lookupString)
    }
}
