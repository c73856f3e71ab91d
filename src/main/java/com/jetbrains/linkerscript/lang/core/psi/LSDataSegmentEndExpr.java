/*
 * Typed view of a DATA_SEGMENT_END(...) expression: the keyword and opening parenthesis are
 * required, the closing parenthesis is nullable, and nested expressions come as a list.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LSDataSegmentEndExpr extends LSExprBase {

  @Override
  @NotNull
  List<LSExprBase> getExprBaseList();

  @NotNull
  PsiElement getDataSegmentEnd();

  @NotNull
  PsiElement getLpar();

  @Nullable
  PsiElement getRpar();

}
