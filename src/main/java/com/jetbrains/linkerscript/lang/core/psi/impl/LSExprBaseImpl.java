/*
 * Provides the shared base of expression PSI nodes: a default LS visitor dispatch to
 * visitExprBase, which expression subclasses override with their own visit method, and a list of
 * the direct child expressions.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElementImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class LSExprBaseImpl extends LSElementImpl implements LSExprBase {
  public LSExprBaseImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitExprBase(this);
  }

  @Override
  @NotNull
  public List<LSExprBase> getExprBaseList() {
    return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
  }

}
