// Stand-in for the IDE platform's API.
package com.intellij.lang.folding

import com.intellij.lang.ASTNode
import com.intellij.openapi.editor.Document
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement

class FoldingDescriptor(val element: ASTNode, val range: TextRange)

abstract class CustomFoldingBuilder {
    protected abstract fun buildLanguageFoldRegions(descriptors: MutableList<FoldingDescriptor>, root: PsiElement, document: Document, quick: Boolean)
    protected abstract fun getLanguagePlaceholderText(node: ASTNode, range: TextRange): String
    protected abstract fun isRegionCollapsedByDefault(node: ASTNode): Boolean

    /**
     * Only the language's own regions are collected here; the platform class also adds custom
     * regions marked in comments.
     */
    fun buildFoldRegions(root: PsiElement, document: Document, quick: Boolean): List<FoldingDescriptor> =
            ArrayList<FoldingDescriptor>().also { buildLanguageFoldRegions(it, root, document, quick) }

    fun getPlaceholderText(descriptor: FoldingDescriptor) = getLanguagePlaceholderText(descriptor.element, descriptor.range)

    fun isCollapsedByDefault(descriptor: FoldingDescriptor) = isRegionCollapsedByDefault(descriptor.element)
}
