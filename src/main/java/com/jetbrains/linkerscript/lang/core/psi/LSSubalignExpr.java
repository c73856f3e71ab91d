/*
 * Typed view of a SUBALIGN(...) expression: the opening parenthesis and keyword are non-null, the
 * closing parenthesis is nullable, and nested expressions come as a list.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LSSubalignExpr extends LSExprBase {

  @Override
  @NotNull
  List<LSExprBase> getExprBaseList();

  @NotNull
  PsiElement getLpar();

  @Nullable
  PsiElement getRpar();

  @NotNull
  PsiElement getSubalign();

}
