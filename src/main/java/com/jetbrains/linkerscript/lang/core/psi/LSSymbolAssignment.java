/*
 * Typed view of a symbol assignment that owns a name identifier. Its target is exposed through the
 * identifier, dot or string-literal getters, and its operator is found by checking which of the
 * plain or compound assignment getters is non-null, since all of them are nullable. The assigned
 * value is reached through getExprBaseList.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSNameIdentifierOwner;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LSSymbolAssignment extends LSNameIdentifierOwner {

  @NotNull
  List<LSExprBase> getExprBaseList();

  @Nullable
  PsiElement getAmpEq();

  @Nullable
  PsiElement getAssign();

  @Nullable
  PsiElement getDivEq();

  @Nullable
  PsiElement getDot();

  @Nullable
  PsiElement getIdentifier();

  @Nullable
  PsiElement getLshiftEq();

  @Nullable
  PsiElement getMinusEq();

  @Nullable
  PsiElement getMul();

  @Nullable
  PsiElement getMulEq();

  @Nullable
  PsiElement getOrEq();

  @Nullable
  PsiElement getPlusEq();

  @Nullable
  PsiElement getRshiftEq();

  @Nullable
  PsiElement getStringLiteral();

}
