/*
 * PSI element for a binary operator expression, with one nullable getter per operator token, each
 * returning the first direct child of that type. When the node has the shape the parser builds
 * (left operand, operator, right operand), exactly one getter returns a token; e.g. for 1 + 2 only
 * getPlus is non-null. Operators inside nested operands are never returned, because only direct
 * children are searched.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSBinaryOperator;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSBinaryOperatorImpl extends LSExprBaseImpl implements LSBinaryOperator {
  public LSBinaryOperatorImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(@NotNull LSVisitor visitor) {
    // By default the visit falls through to visitExprBase and then visitElement.
    visitor.visitBinaryOperator(this);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // Only language visitors get the typed dispatch; any other visitor gets the superclass
    // handling.
    if (visitor instanceof LSVisitor) accept((LSVisitor)visitor);
    else super.accept(visitor);
  }

  @Override
  @Nullable
  public PsiElement getAmp() {
    // Bitwise '&'; '&&' is the separate AMPAMP token, because the lexer matches the longer
    // punctuation first.
    return findChildByType(LSElementTypes.AMP);
  }

  @Override
  @Nullable
  public PsiElement getAmpamp() {
    return findChildByType(LSElementTypes.AMPAMP);
  }

  @Override
  @Nullable
  public PsiElement getBitOr() {
    return findChildByType(LSElementTypes.BIT_OR);
  }

  @Override
  @Nullable
  public PsiElement getDiv() {
    return findChildByType(LSElementTypes.DIV);
  }

  @Override
  @Nullable
  public PsiElement getEq() {
    return findChildByType(LSElementTypes.EQ);
  }

  @Override
  @Nullable
  public PsiElement getGeq() {
    return findChildByType(LSElementTypes.GEQ);
  }

  @Override
  @Nullable
  public PsiElement getGt() {
    // A '>=' lexes as one GEQ token, so it is never returned here.
    return findChildByType(LSElementTypes.GT);
  }

  @Override
  @Nullable
  public PsiElement getLeq() {
    return findChildByType(LSElementTypes.LEQ);
  }

  @Override
  @Nullable
  public PsiElement getLshift() {
    // '<<' only; a '<<=' lexes as one assignment token and never appears inside a binary operator.
    return findChildByType(LSElementTypes.LSHIFT);
  }

  @Override
  @Nullable
  public PsiElement getLt() {
    return findChildByType(LSElementTypes.LT);
  }

  @Override
  @Nullable
  public PsiElement getMinus() {
    return findChildByType(LSElementTypes.MINUS);
  }

  @Override
  @Nullable
  public PsiElement getMod() {
    return findChildByType(LSElementTypes.MOD);
  }

  @Override
  @Nullable
  public PsiElement getMul() {
    return findChildByType(LSElementTypes.MUL);
  }

  @Override
  @Nullable
  public PsiElement getNeq() {
    return findChildByType(LSElementTypes.NEQ);
  }

  @Override
  @Nullable
  public PsiElement getOror() {
    // '||' is the lowest precedence level, so in a mixed chain it sits at the outermost node.
    return findChildByType(LSElementTypes.OROR);
  }

  @Override
  @Nullable
  public PsiElement getPlus() {
    return findChildByType(LSElementTypes.PLUS);
  }

  @Override
  @Nullable
  public PsiElement getRshift() {
    return findChildByType(LSElementTypes.RSHIFT);
  }

}
