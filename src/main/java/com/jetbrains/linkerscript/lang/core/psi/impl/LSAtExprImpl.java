/*
 * Concrete node for AT expressions that wraps an AST node and answers each getter from its direct
 * children. The AT keyword and opening parenthesis use required lookups, and the closing
 * parenthesis uses a nullable one. Language visitors are dispatched to visitAtExpr.
 */
package com.jetbrains.linkerscript.lang.core.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.linkerscript.lang.core.psi.LSAtExpr;
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes;
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase;
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LSAtExprImpl extends LSExprBaseImpl implements LSAtExpr {
    public LSAtExprImpl(@NotNull ASTNode node) {
        super(node);
    }

    @Override
    public void accept(@NotNull LSVisitor visitor) {
        visitor.visitAtExpr(this);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        // Sends language visitors to the typed callback and lets the superclass handle all other
        // visitors.
        if (visitor instanceof LSVisitor) {
            accept((LSVisitor) visitor);
        } else {
            super.accept(visitor);
        }
    }

    @Override
    @NotNull
    public List<LSExprBase> getExprBaseList() {
        // Returns only the immediate LSExprBase children in source order, or an empty list if
        // there are none.
        return PsiTreeUtil.getChildrenOfTypeAsList(this, LSExprBase.class);
    }

    @Override
    @NotNull
    public PsiElement getAt() {
        // The required lookup fails when the keyword child is missing instead of returning null.
        return this.findNotNullChildByType(LSElementTypes.AT);
    }

    @Override
    @NotNull
    public PsiElement getLpar() {
        return this.findNotNullChildByType(LSElementTypes.LPAR);
    }

    @Override
    @Nullable
    public PsiElement getRpar() {
        // Returns null when the closing parenthesis is missing, so callers must check the result
        // before using it.
        return this.findChildByType(LSElementTypes.RPAR);
    }
}
