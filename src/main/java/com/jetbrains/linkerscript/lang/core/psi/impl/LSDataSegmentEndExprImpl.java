/*
 * Wraps a parsed data-segment-end expression node as a PSI element: LS visitors reach it through
 * visitDataSegmentEndExpr, and its getters read the keyword, the parentheses and the nested
 * expressions from the direct child nodes on each call, caching nothing.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSDataSegmentEndExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSDataSegmentEndExprImpl extends LSExprBaseImpl implements LSDataSegmentEndExpr {
  public LSDataSegmentEndExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitDataSegmentEndExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // A visitor of another kind falls back to the superclass dispatch, so generic tree walkers
    // still reach this node.
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

  @Override
  @NotNull
  public PsiElement getDataSegmentEnd() {
    return findNotNullChildByType(LSElementTypes.DATA_SEGMENT_END);
  }

  @Override
  @NotNull
  public PsiElement getLpar() {
    return findNotNullChildByType(LSElementTypes.LPAR);
  }

  @Override
  @Nullable
  public PsiElement getRpar() {
    // Nullable, unlike getLpar, so callers must check for null before using the closing
    // parenthesis.
    return findChildByType(LSElementTypes.RPAR);
  }

}
