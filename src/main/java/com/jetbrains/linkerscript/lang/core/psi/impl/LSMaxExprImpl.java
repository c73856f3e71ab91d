/*
 * PSI node for a MAX expression that exposes its keyword, both parentheses and the separating
 * comma. A language-specific visitor reaches visitMaxExpr, and other visitors get the inherited
 * behavior. All four token getters are declared non-null, so callers may rely on a complete MAX(a,
 * b) shape.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSMaxExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import org.jetbrains.annotations.NotNull;

public class LSMaxExprImpl extends LSExprBaseImpl implements LSMaxExpr {
  public LSMaxExprImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitMaxExpr(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // The cast is only reached for LSVisitor instances, so plain PsiElementVisitors never fail
    // here.
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public PsiElement getComma() {
    // The lookup covers direct children only, so commas nested inside operand expressions are
    // never returned.
    return findNotNullChildByType(LSElementTypes.COMMA);
  }

  @Override
  @NotNull
  public PsiElement getLpar() {
    return findNotNullChildByType(LSElementTypes.LPAR);
  }

  @Override
  @NotNull
  public PsiElement getMax() {
    return findNotNullChildByType(LSElementTypes.MAX);
  }

  @Override
  @NotNull
  public PsiElement getRpar() {
    return findNotNullChildByType(LSElementTypes.RPAR);
  }

}
