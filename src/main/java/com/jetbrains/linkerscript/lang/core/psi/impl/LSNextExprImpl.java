/*
 * PSI node for a NEXT expression that exposes its keyword, opening parenthesis, optional closing
 * parenthesis and operand expressions. A language-specific visitor receives the node through
 * visitNextExpr, and other visitors use the superclass path. The getters query child nodes on each
 * call and store nothing.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSNextExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSNextExprImpl extends LSExprBaseImpl implements LSNextExpr {
  public LSNextExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitNextExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // Without the instanceof test, a generic visitor would hit a ClassCastException instead of the
    // default traversal.
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    // Only immediate children that implement LSExprBase are returned, in document order; with no
    // operand the list is empty, not null.
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

  @Override
  @NotNull
  public PsiElement getLpar() {
    return findNotNullChildByType(LSElementTypes.LPAR);
  }

  @Override
  @NotNull
  public PsiElement getNext() {
    return findNotNullChildByType(LSElementTypes.NEXT);
  }

  @Override
  @Nullable
  public PsiElement getRpar() {
    // This can be null while NEXT and LPAR cannot, so callers must check it before using the
    // closing parenthesis.
    return findChildByType(LSElementTypes.RPAR);
  }

}
