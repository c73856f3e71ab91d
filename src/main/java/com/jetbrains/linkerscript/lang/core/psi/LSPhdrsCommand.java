/*
 * PSI type exposing the opening and closing braces of its block; either getter may return null.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElement;
import com.jetbrains.linkerscript.lang.core.psi.ext.LSElement;

import org.jetbrains.annotations.Nullable;

public interface LSPhdrsCommand extends LSElement {

  @Nullable
  PsiElement getLbrace();

  @Nullable
  PsiElement getRbrace();

}
