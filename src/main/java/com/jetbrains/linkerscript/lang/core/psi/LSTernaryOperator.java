/*
 * Typed view of a conditional expression whose question and colon tokens are both non-null.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

public interface LSTernaryOperator extends LSExprBase {

  @NotNull
  PsiElement getColon();

  @NotNull
  PsiElement getQuestion();

}
