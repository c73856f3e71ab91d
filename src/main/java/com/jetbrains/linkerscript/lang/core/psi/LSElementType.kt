/*
 * Element types of the language: LSTokenType marks lexer tokens, and LSElementType also carries
 * the factory that builds the PSI element for a node.
 */
package com.jetbrains.linkerscript.lang.core.psi

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType
import com.jetbrains.linkerscript.lang.LSLanguage

class LSTokenType(debugName: String) : IElementType(debugName, LSLanguage)

class LSElementType(debugName: String, private val factory: (ASTNode) -> PsiElement) : IElementType(debugName, LSLanguage) {
    fun createElement(node: ASTNode) = factory(node)
}
