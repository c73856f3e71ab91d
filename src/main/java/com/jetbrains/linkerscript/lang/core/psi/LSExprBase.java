/*
 * Common supertype of the expression interfaces, adding a list of nested sub-expressions to
 * reference-element behavior.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.jetbrains.linkerscript.lang.core.psi.ext.LSReferenceElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LSExprBase extends LSReferenceElement {
    @NotNull
    List<LSExprBase> getExprBaseList();

}
