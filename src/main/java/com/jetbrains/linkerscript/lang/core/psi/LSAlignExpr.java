/*
 * Typed view of an ALIGN(...) expression: the keyword and both parentheses are non-null, while the
 * comma before a second argument may be missing.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LSAlignExpr extends LSExprBase {

  @NotNull
  PsiElement getAlign();

  @Nullable
  PsiElement getComma();

  @NotNull
  PsiElement getLpar();

  @NotNull
  PsiElement getRpar();

}
