// Stand-in for the IDE platform's API.
package com.intellij.psi

import com.intellij.extapi.psi.ASTWrapperPsiElement
import com.intellij.lang.ASTNode
import com.intellij.openapi.util.TextRange
import com.intellij.psi.tree.IElementType

interface PsiElement {
    val node: ASTNode
    val parent: PsiElement?
    val children: Array<PsiElement>
    val text: String
    val textRange: TextRange
    val textOffset: Int
    fun accept(visitor: PsiElementVisitor)
}

interface PsiFile : PsiElement

class FileViewProvider(val node: ASTNode)

open class PsiElementVisitor {
    open fun visitElement(element: PsiElement) {}
}

class LeafPsiElement(node: ASTNode) : ASTWrapperPsiElement(node)

class PsiErrorElement(node: ASTNode, val errorDescription: String) : ASTWrapperPsiElement(node)

object TokenType {
    /**
     * These three types are built with a null language in this stub, whereas the platform creates
     * them with Language.ANY.
     */
    val WHITE_SPACE = IElementType("WHITE_SPACE", null)
    val BAD_CHARACTER = IElementType("BAD_CHARACTER", null)
    val ERROR_ELEMENT = IElementType("ERROR_ELEMENT", null)
}
