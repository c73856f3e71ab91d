// Stand-in for the IDE platform's API.
package com.intellij.patterns

import com.intellij.psi.*
import com.intellij.psi.tree.*
import com.intellij.psi.util.PsiTreeUtil

interface ElementPattern<T> {
    fun accepts(o: Any?): Boolean
}

class PsiElementPattern<T : PsiElement>(private val condition: (PsiElement) -> Boolean) : ElementPattern<T> {
    override fun accepts(o: Any?) = o is PsiElement && condition(o)

    private fun with(extra: (PsiElement) -> Boolean) = PsiElementPattern<T> { condition(it) && extra(it) }

    fun withParent(pattern: ElementPattern<*>) = with { pattern.accepts(it.parent) }

    fun inside(pattern: ElementPattern<*>) = with { generateSequence(it) { e -> e.parent }.any(pattern::accepts) }

    fun afterLeafSkipping(skip: ElementPattern<*>, pattern: ElementPattern<*>) = with {
        var leaf = PsiTreeUtil.prevLeaf(it)
        while (leaf != null && skip.accepts(leaf)) leaf = PsiTreeUtil.prevLeaf(leaf)
        pattern.accepts(leaf)
    }

    fun whitespace() = with { it.node.elementType == TokenType.WHITE_SPACE }

    fun withElementType(types: TokenSet) = with { it.node.elementType in types }

    fun andNot(pattern: ElementPattern<*>) = with { !pattern.accepts(it) }
}

object PlatformPatterns {
    fun psiElement() = PsiElementPattern<PsiElement> { true }

    fun psiElement(type: IElementType) = PsiElementPattern<PsiElement> { it.node.elementType == type }

    fun <T : PsiElement> psiElement(aClass: Class<T>) = PsiElementPattern<T> { aClass.isInstance(it) }
}

object StandardPatterns {
    fun <T> or(vararg patterns: ElementPattern<out T>) = object : ElementPattern<T> {
        override fun accepts(o: Any?) = patterns.any { it.accepts(o) }
    }
}
