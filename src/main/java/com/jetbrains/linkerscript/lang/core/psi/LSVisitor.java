/*
 * Visitor over the language's PSI types in which each visit method forwards to a more general one.
 * Overriding a broad method therefore catches every narrower type whose own method is not
 * overridden. Expression types, namely binary and ternary operators, primaries and the call
 * expressions, pass through visitExprBase and then visitElement. Command, statement and assignment
 * types go to visitElement directly.
 */
package com.jetbrains.linkerscript.lang.core.psi;

import com.intellij.psi.PsiElementVisitor;

import org.jetbrains.annotations.NotNull;

public class LSVisitor extends PsiElementVisitor {

  public void visitAbsoluteExpr(@NotNull LSAbsoluteExpr o) {
    // Example of the chain: with only visitExprBase overridden, an ABSOLUTE(...) node still
    // arrives there through this method.
    visitExprBase(o);
  }

  public void visitAlignExpr(@NotNull LSAlignExpr o) {
    visitExprBase(o);
  }

  public void visitAtExpr(@NotNull LSAtExpr o) {
    visitExprBase(o);
  }

  public void visitBinaryOperator(@NotNull LSBinaryOperator o) {
    visitExprBase(o);
  }

  public void visitDataSegmentAlignExpr(@NotNull LSDataSegmentAlignExpr o) {
    visitExprBase(o);
  }

  public void visitDataSegmentEndExpr(@NotNull LSDataSegmentEndExpr o) {
    visitExprBase(o);
  }

  public void visitDataSegmentRelroEndExpr(@NotNull LSDataSegmentRelroEndExpr o) {
    visitExprBase(o);
  }

  public void visitGroupCommand(@NotNull LSGroupCommand o) {
    visitElement(o);
  }

  public void visitInputSectionDescription(@NotNull LSInputSectionDescription o) {
    visitElement(o);
  }

  public void visitInsertStmt(@NotNull LSInsertStmt o) {
    visitElement(o);
  }

  public void visitLengthAssignment(@NotNull LSLengthAssignment o) {
    // Origin and length assignments skip visitExprBase even though they hold expressions, so an
    // override of visitExprBase does not see them.
    visitElement(o);
  }

  public void visitLogToCeilExpr(@NotNull LSLogToCeilExpr o) {
    visitExprBase(o);
  }

  public void visitMaxExpr(@NotNull LSMaxExpr o) {
    visitExprBase(o);
  }

  public void visitMemoryCommand(@NotNull LSMemoryCommand o) {
    visitElement(o);
  }

  public void visitMinExpr(@NotNull LSMinExpr o) {
    visitExprBase(o);
  }

  public void visitNextExpr(@NotNull LSNextExpr o) {
    visitExprBase(o);
  }

  public void visitOriginAssignment(@NotNull LSOriginAssignment o) {
    visitElement(o);
  }

  public void visitOutputSectionDescription(@NotNull LSOutputSectionDescription o) {
    visitElement(o);
  }

  public void visitOutputSectionPhdrs(@NotNull LSOutputSectionPhdrs o) {
    visitElement(o);
  }

  public void visitOutputSectionRegion(@NotNull LSOutputSectionRegion o) {
    visitElement(o);
  }

  public void visitOverlayStmt(@NotNull LSOverlayStmt o) {
    visitElement(o);
  }

  public void visitPhdrStmt(@NotNull LSPhdrStmt o) {
    visitElement(o);
  }

  public void visitPhdrsCommand(@NotNull LSPhdrsCommand o) {
    visitElement(o);
  }

  public void visitPrimaryExpr(@NotNull LSPrimaryExpr o) {
    visitExprBase(o);
  }

  public void visitSectionAddressType(@NotNull LSSectionAddressType o) {
    visitElement(o);
  }

  public void visitSectionDirective(@NotNull LSSectionDirective o) {
    visitElement(o);
  }

  public void visitSectionStmt(@NotNull LSSectionStmt o) {
    visitElement(o);
  }

  public void visitSectionsCommand(@NotNull LSSectionsCommand o) {
    visitElement(o);
  }

  public void visitSubalignExpr(@NotNull LSSubalignExpr o) {
    visitExprBase(o);
  }

  public void visitSymbolAssignment(@NotNull LSSymbolAssignment o) {
    // Symbol assignments also go straight to visitElement, not through visitExprBase.
    visitElement(o);
  }

  public void visitTernaryOperator(@NotNull LSTernaryOperator o) {
    visitExprBase(o);
  }

  public void visitVersionDeclaration(@NotNull LSVersionDeclaration o) {
    visitElement(o);
  }

  public void visitVersionDeclarationDep(@NotNull LSVersionDeclarationDep o) {
    visitElement(o);
  }

  public void visitExprBase(@NotNull LSExprBase o) {
    // The shared step for every expression type; an override here sees all of them unless a
    // narrower override does not call super.
    visitElement(o);
  }

}
