// Stand-in for the IDE platform's API.
package com.intellij.extapi.psi

import com.intellij.lang.*
import com.intellij.psi.*
import com.intellij.psi.tree.IElementType

open class ASTWrapperPsiElement(override val node: ASTNode) : PsiElement {
    override val parent get() = node.treeParent?.psi
    /**
     * Lists every child node, tokens included. The platform's ASTWrapperPsiElement.getChildren
     * gives only composite children and leaves out leaf tokens.
     */
    override val children get() = node.children.map { it.psi }.toTypedArray()
    override val text get() = node.text
    override val textRange get() = node.textRange
    override val textOffset get() = node.startOffset

    override fun accept(visitor: PsiElementVisitor) = visitor.visitElement(this)

    protected fun findChildByType(type: IElementType): PsiElement? = node.children.firstOrNull { it.elementType == type }?.psi

    protected fun findNotNullChildByType(type: IElementType): PsiElement =
            findChildByType(type) ?: throw IllegalStateException("no $type child in ${node.elementType}")

    protected fun <T : PsiElement> findChildByClass(aClass: Class<T>): T? = children.filterIsInstance(aClass).firstOrNull()
}

abstract class PsiFileBase(viewProvider: FileViewProvider, val language: Language) : ASTWrapperPsiElement(viewProvider.node), PsiFile
