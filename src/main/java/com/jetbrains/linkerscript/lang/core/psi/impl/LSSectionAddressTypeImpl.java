/*
 * PSI node for the address-and-type part of a section, holding address expressions and an optional
 * section directive. It uses the generic element base and sends LSVisitor instances to
 * visitSectionAddressType. Both getters recompute from direct children, so they reflect edits to
 * the tree.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSSectionAddressType;
import com.jetbrains.linkerscript.lang.core.psi.LSSectionDirective;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElementImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSSectionAddressTypeImpl extends LSElementImpl implements LSSectionAddressType {
  public LSSectionAddressTypeImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitSectionAddressType(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // The typed branch runs only for LSVisitor, and every other visitor falls through to the
    // inherited accept.
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    // The address may be absent, so this list can be empty, and multiple expressions keep their
    // source order.
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

  @Override
  @Nullable
  public LSSectionDirective getSectionDirective() {
    // findChildByClass returns the first direct child implementing LSSectionDirective, or null
    // when the section declares none.
    return findChildByClass(LSSectionDirective.class);
  }

}
