/*
 * Wraps a parsed length-assignment node, dispatches LS visitors to visitLengthAssignment, and
 * exposes the LENGTH keyword, the ASSIGN token and the expressions found among its direct
 * children.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSLengthAssignment;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElementImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LSLengthAssignmentImpl extends LSElementImpl implements LSLengthAssignment {
  public LSLengthAssignmentImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitLengthAssignment(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    // Collects direct children only, in source order. It gives an empty list, never null, when no
    // expression child was parsed.
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

  @Override
  @NotNull
  public PsiElement getAssign() {
    // Declared non-null, so the node is expected to hold an ASSIGN token as a direct child.
    return findNotNullChildByType(LSElementTypes.ASSIGN);
  }

  @Override
  @NotNull
  public PsiElement getLength() {
    return findNotNullChildByType(LSElementTypes.LENGTH);
  }

}
