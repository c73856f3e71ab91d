// Stand-in for the IDE platform's API.
package com.intellij.psi.util

import com.intellij.psi.PsiElement

object PsiTreeUtil {
    @JvmStatic
    fun <T : PsiElement> getChildrenOfTypeAsList(element: PsiElement?, aClass: Class<T>): List<T> =
            element?.children?.filterIsInstance(aClass) ?: emptyList()

    fun processElements(element: PsiElement, processor: (PsiElement) -> Boolean): Boolean =
            processor(element) && element.children.all { processElements(it, processor) }

    /** The nearest leaf before [element] that holds text. */
    fun prevLeaf(element: PsiElement): PsiElement? {
        var e = element
        while (true) {
            val siblings = e.parent?.children ?: return null
            val index = siblings.indexOfFirst { it === e }
            e = if (index == 0) e.parent!! else siblings[index - 1]
            if (index == 0) continue
            while (e.children.isNotEmpty()) e = e.children.last()
            // Leaves with empty text are passed over here; the platform's prevLeaf returns them as
            // well.
            if (e.textRange.startOffset < e.textRange.endOffset) return e
        }
    }
}
