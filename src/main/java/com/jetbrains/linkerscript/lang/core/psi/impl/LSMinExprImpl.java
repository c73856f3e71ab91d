/*
 * Wraps a parsed min expression, routing LS visitors to visitMinExpr and returning its keyword,
 * its parentheses and the comma between its operands. The operands themselves come from the
 * inherited getExprBaseList.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSMinExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import org.jetbrains.annotations.NotNull;

public class LSMinExprImpl extends LSExprBaseImpl implements LSMinExpr {
  public LSMinExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitMinExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public PsiElement getComma() {
    // Every token getter here is non-null, so the node is expected to hold MIN, both parentheses
    // and a comma as direct children. If there were two commas, the first would be returned.
    return findNotNullChildByType(LSElementTypes.COMMA);
  }

  @Override
  @NotNull
  public PsiElement getLpar() {
    return findNotNullChildByType(LSElementTypes.LPAR);
  }

  @Override
  @NotNull
  public PsiElement getMin() {
    return findNotNullChildByType(LSElementTypes.MIN);
  }

  @Override
  @NotNull
  public PsiElement getRpar() {
    return findNotNullChildByType(LSElementTypes.RPAR);
  }

}
