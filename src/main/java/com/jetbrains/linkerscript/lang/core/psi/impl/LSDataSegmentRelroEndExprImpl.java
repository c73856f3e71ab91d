/*
 * Wraps a parsed relro data-segment-end expression node and sends LS visitors to
 * visitDataSegmentRelroEndExpr. Each getter looks up its token among the direct child nodes on
 * every call.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSDataSegmentRelroEndExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import org.jetbrains.annotations.NotNull;

public class LSDataSegmentRelroEndExprImpl extends LSExprBaseImpl implements LSDataSegmentRelroEndExpr {
  public LSDataSegmentRelroEndExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitDataSegmentRelroEndExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public PsiElement getComma() {
    // Returns the first COMMA child. findNotNullChildByType treats all four tokens of this node as
    // required, unlike the optional closing parenthesis of the plain data-segment-end form.
    return findNotNullChildByType(LSElementTypes.COMMA);
  }

  @Override
  @NotNull
  public PsiElement getDataSegmentRelroEnd() {
    return findNotNullChildByType(LSElementTypes.DATA_SEGMENT_RELRO_END);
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
