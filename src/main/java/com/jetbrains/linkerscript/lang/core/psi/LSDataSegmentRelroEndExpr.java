/*
 * Typed view of a DATA_SEGMENT_RELRO_END call whose keyword, both parentheses and separating comma
 * are all declared non-null.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

public interface LSDataSegmentRelroEndExpr extends LSExprBase {

  @NotNull
  PsiElement getComma();

  @NotNull
  PsiElement getDataSegmentRelroEnd();

  @NotNull
  PsiElement getLpar();

  @NotNull
  PsiElement getRpar();

}
