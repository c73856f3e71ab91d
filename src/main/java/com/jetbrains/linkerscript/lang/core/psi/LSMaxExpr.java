/*
 * Typed view of a MAX call whose keyword, both parentheses and the comma between its arguments are
 * all non-null.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

public interface LSMaxExpr extends LSExprBase {

  @NotNull
  PsiElement getComma();

  @NotNull
  PsiElement getLpar();

  @NotNull
  PsiElement getMax();

  @NotNull
  PsiElement getRpar();

}
