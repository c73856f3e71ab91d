/*
 * Base PSI interfaces of the language, plus an AST-backed element class that PSI implementations
 * can extend.
 */
package com.jetbrains.linkerscript.lang.core.psi.ext

import com.intellij.extapi.psi.ASTWrapperPsiElement
import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement

interface LSElement : PsiElement

interface LSReferenceElement : LSElement

interface LSNameIdentifierOwner : LSElement

abstract class LSElementImpl(node: ASTNode) : ASTWrapperPsiElement(node), LSElement
