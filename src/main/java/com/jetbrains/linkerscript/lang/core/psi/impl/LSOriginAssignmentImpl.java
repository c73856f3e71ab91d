/*
 * PSI node for an ORIGIN assignment, made of the ORIGIN keyword, an assignment token and
 * expression children. It extends the generic element base, not the expression base that
 * expression nodes here use. Visitors dispatch to visitOriginAssignment when they are LSVisitor
 * instances.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSOriginAssignment;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElementImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LSOriginAssignmentImpl extends LSElementImpl implements LSOriginAssignment {
  public LSOriginAssignmentImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitOriginAssignment(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // Non-language visitors go to the superclass so they still see this node through the generic
    // path.
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    // The result covers every direct expression child in order, and an assignment with no parsed
    // value gives an empty list.
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

  @Override
  @NotNull
  public PsiElement getAssign() {
    // Both the ASSIGN and ORIGIN tokens are declared non-null, unlike the expression list, which
    // may be empty.
    return findNotNullChildByType(LSElementTypes.ASSIGN);
  }

  @Override
  @NotNull
  public PsiElement getOrigin() {
    return findNotNullChildByType(LSElementTypes.ORIGIN);
  }

}
