/*
 * Typed view of a primary expression that may hold a literal, an identifier, a dot, a
 * SIZEOF_HEADERS token, a single nested expression or one of several operator tokens; every getter
 * declared here is nullable, so callers test which form is present.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.Nullable;

public interface LSPrimaryExpr extends LSExprBase {

  @Nullable
  LSExprBase getExprBase();

  @Nullable
  PsiElement getBang();

  @Nullable
  PsiElement getDot();

  @Nullable
  PsiElement getIdentifier();

  @Nullable
  PsiElement getInt();

  @Nullable
  PsiElement getMinus();

  @Nullable
  PsiElement getMul();

  @Nullable
  PsiElement getPlus();

  @Nullable
  PsiElement getSizeofHeaders();

  @Nullable
  PsiElement getStringLiteral();

  @Nullable
  PsiElement getTilde();

}
