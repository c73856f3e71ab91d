/*
 * Wraps a parsed ternary expression, routing LS visitors to visitTernaryOperator and exposing its
 * QUESTION and COLON tokens, both of which are required. The condition and both branches are read
 * through the inherited getExprBaseList.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSTernaryOperator;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import org.jetbrains.annotations.NotNull;

public class LSTernaryOperatorImpl extends LSExprBaseImpl implements LSTernaryOperator {
  public LSTernaryOperatorImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitTernaryOperator(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public PsiElement getColon() {
    // Returns the first COLON among the direct children. A colon inside a nested expression node
    // belongs to that node and is not found here.
    return findNotNullChildByType(LSElementTypes.COLON);
  }

  @Override
  @NotNull
  public PsiElement getQuestion() {
    return findNotNullChildByType(LSElementTypes.QUESTION);
  }

}
