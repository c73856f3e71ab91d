/*
 * PSI element for a DATA_SEGMENT_ALIGN call expression, dispatching to its own visit method and
 * exposing the keyword, parentheses and comma. Each getter expects its token among the node's
 * direct children and never returns null.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSDataSegmentAlignExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import org.jetbrains.annotations.NotNull;

public class LSDataSegmentAlignExprImpl extends LSExprBaseImpl implements LSDataSegmentAlignExpr {
  public LSDataSegmentAlignExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitDataSegmentAlignExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public PsiElement getComma() {
    // Returns the first comma among the direct children, the one after the first argument.
    return findNotNullChildByType(LSElementTypes.COMMA);
  }

  @Override
  @NotNull
  public PsiElement getDataSegmentAlign() {
    // The keyword token that opens the call.
    return findNotNullChildByType(LSElementTypes.DATA_SEGMENT_ALIGN);
  }

  @Override
  @NotNull
  public PsiElement getLpar() {
    return findNotNullChildByType(LSElementTypes.LPAR);
  }

  @Override
  @NotNull
  public PsiElement getRpar() {
    return findNotNullChildByType(LSElementTypes.RPAR);
  }

}
