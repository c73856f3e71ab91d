/*
 * PSI node for a SUBALIGN expression that exposes its keyword, opening parenthesis, optional
 * closing parenthesis and the alignment expressions inside. The two accept overloads give double
 * dispatch: LSVisitor instances reach visitSubalignExpr, and other visitors use the superclass.
 * The getters perform child lookups on demand rather than caching.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSSubalignExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSSubalignExprImpl extends LSExprBaseImpl implements LSSubalignExpr {
  public LSSubalignExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitSubalignExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // The instanceof check comes before the cast, so a generic PsiElementVisitor never triggers a
    // ClassCastException.
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    // Only direct LSExprBase children count, so expressions nested deeper are not flattened into
    // this list.
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

  @Override
  @NotNull
  public PsiElement getLpar() {
    return findNotNullChildByType(LSElementTypes.LPAR);
  }

  @Override
  @Nullable
  public PsiElement getRpar() {
    // This is null when the closing parenthesis is missing, whereas LPAR and SUBALIGN are declared
    // non-null.
    return findChildByType(LSElementTypes.RPAR);
  }

  @Override
  @NotNull
  public PsiElement getSubalign() {
    return findNotNullChildByType(LSElementTypes.SUBALIGN);
  }

}
