/*
 * Typed view of an AT(...) expression: the keyword and opening parenthesis are non-null, the
 * closing parenthesis is nullable, and nested expressions come as a list.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LSAtExpr extends LSExprBase {

  @Override
  @NotNull
  List<LSExprBase> getExprBaseList();

  @NotNull
  PsiElement getAt();

  @NotNull
  PsiElement getLpar();

  @Nullable
  PsiElement getRpar();

}
