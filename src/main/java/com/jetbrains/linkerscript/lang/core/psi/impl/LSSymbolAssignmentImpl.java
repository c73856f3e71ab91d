/*
 * Wraps a parsed symbol-assignment node for LS visitors, which reach it through
 * visitSymbolAssignment. It offers one nullable getter per token type the node may contain:
 * IDENTIFIER, DOT, MUL and STRING_LITERAL, plus ASSIGN and eight compound operators from AMP_EQ to
 * RSHIFT_EQ. It also returns a list of its direct child expressions. Every getter searches the
 * direct children on each call and returns the first match or null, so a caller finds out which
 * operator is used by testing the getters one by one.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSSymbolAssignment;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElementImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSSymbolAssignmentImpl extends LSElementImpl implements LSSymbolAssignment {
  public LSSymbolAssignmentImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitSymbolAssignment(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    // Direct children only, in source order. It gives an empty list, not null, when no expression
    // was parsed.
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

  @Override
  @Nullable
  public PsiElement getAmpEq() {
    return findChildByType(LSElementTypes.AMP_EQ);
  }

  @Override
  @Nullable
  public PsiElement getAssign() {
    // Nullable here, unlike the non-null ASSIGN getter of the length assignment, because the
    // operator may instead be one of the compound tokens.
    return findChildByType(LSElementTypes.ASSIGN);
  }

  @Override
  @Nullable
  public PsiElement getDivEq() {
    return findChildByType(LSElementTypes.DIV_EQ);
  }

  @Override
  @Nullable
  public PsiElement getDot() {
    return findChildByType(LSElementTypes.DOT);
  }

  @Override
  @Nullable
  public PsiElement getIdentifier() {
    return findChildByType(LSElementTypes.IDENTIFIER);
  }

  @Override
  @Nullable
  public PsiElement getLshiftEq() {
    return findChildByType(LSElementTypes.LSHIFT_EQ);
  }

  @Override
  @Nullable
  public PsiElement getMinusEq() {
    return findChildByType(LSElementTypes.MINUS_EQ);
  }

  @Override
  @Nullable
  public PsiElement getMul() {
    return findChildByType(LSElementTypes.MUL);
  }

  @Override
  @Nullable
  public PsiElement getMulEq() {
    return findChildByType(LSElementTypes.MUL_EQ);
  }

  @Override
  @Nullable
  public PsiElement getOrEq() {
    return findChildByType(LSElementTypes.OR_EQ);
  }

  @Override
  @Nullable
  public PsiElement getPlusEq() {
    return findChildByType(LSElementTypes.PLUS_EQ);
  }

  @Override
  @Nullable
  public PsiElement getRshiftEq() {
    return findChildByType(LSElementTypes.RSHIFT_EQ);
  }

  @Override
  @Nullable
  public PsiElement getStringLiteral() {
    return findChildByType(LSElementTypes.STRING_LITERAL);
  }

}
