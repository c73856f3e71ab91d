/*
 * Wraps a primary expression node whose getters each return one optional direct child: either a
 * nested expression or a single token of kind BANG, DOT, IDENTIFIER, INT, MINUS, MUL, PLUS,
 * SIZEOF_HEADERS, STRING_LITERAL or TILDE. Every getter may return null, so a caller tells the
 * node's form by which getters return a child. LS visitors are sent to visitPrimaryExpr.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSPrimaryExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSPrimaryExprImpl extends LSExprBaseImpl implements LSPrimaryExpr {
  public LSPrimaryExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitPrimaryExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @Nullable
  public LSExprBase getExprBase() {
    // Unlike the inherited getExprBaseList, this returns only the first direct child expression,
    // or null when there is none.
    return findChildByClass(LSExprBase.class);
  }

  @Override
  @Nullable
  public PsiElement getBang() {
    return findChildByType(LSElementTypes.BANG);
  }

  @Override
  @Nullable
  public PsiElement getDot() {
    return findChildByType(LSElementTypes.DOT);
  }

  @Override
  @Nullable
  public PsiElement getIdentifier() {
    // Like the other token getters, this looks at direct children only and returns the first
    // match. It ignores tokens inside the nested expression.
    return findChildByType(LSElementTypes.IDENTIFIER);
  }

  @Override
  @Nullable
  public PsiElement getInt() {
    return findChildByType(LSElementTypes.INT);
  }

  @Override
  @Nullable
  public PsiElement getMinus() {
    return findChildByType(LSElementTypes.MINUS);
  }

  @Override
  @Nullable
  public PsiElement getMul() {
    return findChildByType(LSElementTypes.MUL);
  }

  @Override
  @Nullable
  public PsiElement getPlus() {
    return findChildByType(LSElementTypes.PLUS);
  }

  @Override
  @Nullable
  public PsiElement getSizeofHeaders() {
    return findChildByType(LSElementTypes.SIZEOF_HEADERS);
  }

  @Override
  @Nullable
  public PsiElement getStringLiteral() {
    return findChildByType(LSElementTypes.STRING_LITERAL);
  }

  @Override
  @Nullable
  public PsiElement getTilde() {
    return findChildByType(LSElementTypes.TILDE);
  }

}
