/*
 * Gives the input-section-description node its LS visitor hook. Accept with an LSVisitor calls
 * visitInputSectionDescription, while a visitor of any other type goes through the superclass
 * accept, so generic PSI walks still reach the node.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSInputSectionDescription;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElementImpl;

import org.jetbrains.annotations.NotNull;

public class LSInputSectionDescriptionImpl extends LSElementImpl implements LSInputSectionDescription {
  public LSInputSectionDescriptionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitInputSectionDescription(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

}
