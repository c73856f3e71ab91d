/*
 * PSI type with no members beyond LSElement; LSVisitor dispatches it to visitInsertStmt.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.jetbrains.linkerscript.lang.core.psi.ext.LSElement;

public interface LSInsertStmt extends LSElement {

}
