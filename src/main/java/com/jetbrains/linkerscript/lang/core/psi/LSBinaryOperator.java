/*
 * Typed view of a binary-operator node with one nullable getter per operator token, so a caller
 * learns which operator the node holds by checking which getter returns non-null. Operands are
 * reached through the inherited getExprBaseList rather than through dedicated left and right
 * getters.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.Nullable;

public interface LSBinaryOperator extends LSExprBase {

  @Nullable
  PsiElement getAmp();

  @Nullable
  PsiElement getAmpamp();

  @Nullable
  PsiElement getBitOr();

  @Nullable
  PsiElement getDiv();

  @Nullable
  PsiElement getEq();

  @Nullable
  PsiElement getGeq();

  @Nullable
  PsiElement getGt();

  @Nullable
  PsiElement getLeq();

  @Nullable
  PsiElement getLshift();

  @Nullable
  PsiElement getLt();

  @Nullable
  PsiElement getMinus();

  @Nullable
  PsiElement getMod();

  @Nullable
  PsiElement getMul();

  @Nullable
  PsiElement getNeq();

  @Nullable
  PsiElement getOror();

  @Nullable
  PsiElement getPlus();

  @Nullable
  PsiElement getRshift();

}
