/*
 * Wraps a parsed output-section-description node, sends LS visitors to
 * visitOutputSectionDescription, and gives access to its brace tokens, each of which may be
 * missing.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSOutputSectionDescription;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElementImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSOutputSectionDescriptionImpl extends LSElementImpl implements LSOutputSectionDescription {
  public LSOutputSectionDescriptionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitOutputSectionDescription(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @Nullable
  public PsiElement getLbrace() {
    // Searches direct children only, so a brace inside a nested element is not found here. The
    // first matching child wins, and null means there is none.
    return findChildByType(LSElementTypes.LBRACE);
  }

  @Override
  @Nullable
  public PsiElement getRbrace() {
    return findChildByType(LSElementTypes.RBRACE);
  }

}
