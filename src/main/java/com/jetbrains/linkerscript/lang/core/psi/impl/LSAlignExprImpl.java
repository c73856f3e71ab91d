/*
 * Concrete node for ALIGN expressions that wraps an AST node and resolves each token getter by
 * looking up a direct child of the matching element type. It declares no list getter of its own,
 * and language visitors are sent to visitAlignExpr.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.linkerscript.lang.core.psi.LSAlignExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSAlignExprImpl extends LSExprBaseImpl implements LSAlignExpr {
    public LSAlignExprImpl(@NotNull ASTNode node) {
        super(node);
    }

    @Override
    public void accept(@NotNull LSVisitor visitor) {
        visitor.visitAlignExpr(this);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        // Language visitors get the typed callback, and any other visitor is handled by the
        // superclass.
        if (visitor instanceof LSVisitor) {
            accept((LSVisitor) visitor);
        } else {
            super.accept(visitor);
        }
    }

    @Override
    @NotNull
    public PsiElement getAlign() {
        return this.findNotNullChildByType(LSElementTypes.ALIGN);
    }

    @Override
    @Nullable
    public PsiElement getComma() {
        // Uses the nullable lookup because the comma may be absent, in which case the result is
        // null.
        return this.findChildByType(LSElementTypes.COMMA);
    }

    @Override
    @NotNull
    public PsiElement getLpar() {
        return this.findNotNullChildByType(LSElementTypes.LPAR);
    }

    @Override
    @NotNull
    public PsiElement getRpar() {
        // Unlike the ABSOLUTE and AT nodes, this node treats the closing parenthesis as required,
        // so the lookup fails rather than returning null.
        return this.findNotNullChildByType(LSElementTypes.RPAR);
    }
}
