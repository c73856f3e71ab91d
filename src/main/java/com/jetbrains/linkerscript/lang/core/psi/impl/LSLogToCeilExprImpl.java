/*
 * PSI node for a LOG2CEIL expression. It exposes the keyword, the parentheses and the operand
 * expressions. A language-specific visitor is routed to visitLogToCeilExpr, and any other visitor
 * falls back to the inherited handling. Each getter searches the node's direct children on every
 * call, so results always reflect the current tree.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSLogToCeilExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSLogToCeilExprImpl extends LSExprBaseImpl implements LSLogToCeilExpr {
  public LSLogToCeilExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitLogToCeilExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // The instanceof check keeps generic visitors away from the cast, and the cast picks the typed
    // overload instead of recursing into this one.
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    // Only direct children count, in source order, and the list is empty when no operand was
    // parsed.
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

  @Override
  @NotNull
  public PsiElement getLog2Ceil() {
    return findNotNullChildByType(LSElementTypes.LOG2CEIL);
  }

  @Override
  @NotNull
  public PsiElement getLpar() {
    return findNotNullChildByType(LSElementTypes.LPAR);
  }

  @Override
  @Nullable
  public PsiElement getRpar() {
    // Unlike LOG2CEIL and LPAR this is nullable, so an unclosed call returns null here rather than
    // a token.
    return findChildByType(LSElementTypes.RPAR);
  }

}
