/*
 * Typed view of a section address part holding a list of expression nodes and an optional section
 * directive; it does not extend LSExprBase.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.jetbrains.linkerscript.lang.core.psi.ext.LSElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LSSectionAddressType extends LSElement {

  @NotNull
  List<LSExprBase> getExprBaseList();

  @Nullable
  LSSectionDirective getSectionDirective();

}
