/*
 * Typed view of an ABSOLUTE(...) expression: the keyword and opening parenthesis are non-null, the
 * closing parenthesis may be absent, and nested expressions come as a list.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LSAbsoluteExpr extends LSExprBase {

  @Override
  @NotNull
  List<LSExprBase> getExprBaseList();

  @NotNull
  PsiElement getAbsolute();

  @NotNull
  PsiElement getLpar();

  @Nullable
  PsiElement getRpar();

}
