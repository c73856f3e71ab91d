/*
 * Makes the phdr-statement node visitable by LS visitors through visitPhdrStmt, while other
 * PsiElementVisitor instances are passed on to the inherited accept.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSPhdrStmt;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElementImpl;

import org.jetbrains.annotations.NotNull;

public class LSPhdrStmtImpl extends LSElementImpl implements LSPhdrStmt {
  public LSPhdrStmtImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * Called directly, or from the overload below once the visitor is known to be an LSVisitor.
   */
  public void accept(@NotNull LSVisitor visitor) {
    visitor.visitPhdrStmt(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

}
