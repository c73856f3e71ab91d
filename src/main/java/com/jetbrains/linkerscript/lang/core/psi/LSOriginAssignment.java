/*
 * Typed view of an ORIGIN assignment: the keyword and assign token are required, and the
 * right-hand side is a list of expression nodes.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LSOriginAssignment extends LSElement {

  @NotNull
  List<LSExprBase> getExprBaseList();

  @NotNull
  PsiElement getAssign();

  @NotNull
  PsiElement getOrigin();

}
