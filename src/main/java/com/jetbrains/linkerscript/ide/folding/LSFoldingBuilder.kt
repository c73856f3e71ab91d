/*
 * Builds brace-delimited fold regions for linker-script files. buildLanguageFoldRegions walks
 * every PSI element and hands each one to a private visitor. That visitor adds a region for each
 * MEMORY, SECTIONS or PHDRS command and each output section description that has both braces.
 * Whether a region opens collapsed depends on the shared folding setting and on the element type.
 */
package com.jetbrains.linkerscript.ide.folding

import com.intellij.lang.ASTNode
import com.intellij.lang.folding.CustomFoldingBuilder
import com.intellij.lang.folding.FoldingDescriptor
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.tree.TokenSet
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes
import com.jetbrains.linkerscript.lang.core.psi.LSFile
import com.jetbrains.linkerscript.lang.core.psi.LSMemoryCommand
import com.jetbrains.linkerscript.lang.core.psi.LSOutputSectionDescription
import com.jetbrains.linkerscript.lang.core.psi.LSPhdrsCommand
import com.jetbrains.linkerscript.lang.core.psi.LSSectionsCommand
import com.jetbrains.linkerscript.lang.core.psi.LSVisitor

class LSFoldingBuilder : CustomFoldingBuilder(), DumbAware {
    /**
     * Both conditions must hold, so with the setting off no region starts collapsed.
     */
    override fun isRegionCollapsedByDefault(node: ASTNode): Boolean =
            LSCodeFoldingSettings.getInstance().topLevelCommands
                    && node.elementType in COLLAPSED_BY_DEFAULT

    override fun buildLanguageFoldRegions(
            descriptors: MutableList<FoldingDescriptor>,
            root: PsiElement,
            document: Document,
            quick: Boolean
    ) {
        if (root !is LSFile) return

        val visitor = FoldingVisitor(descriptors)
        // Returning true keeps the traversal going, so nested blocks such as output sections
        // inside SECTIONS get their own regions.
        PsiTreeUtil.processElements(root) {
            it.accept(visitor)
            true
        }
    }

    override fun getLanguagePlaceholderText(node: ASTNode, range: TextRange): String = "{...}"

    private class FoldingVisitor(private val descriptors: MutableList<FoldingDescriptor>) : LSVisitor() {
        override fun visitMemoryCommand(o: LSMemoryCommand) = foldBetween(o, o.lbrace, o.rbrace)
        override fun visitSectionsCommand(o: LSSectionsCommand) = foldBetween(o, o.lbrace, o.rbrace)
        override fun visitOutputSectionDescription(o: LSOutputSectionDescription) = foldBetween(o, o.lbrace, o.rbrace)
        override fun visitPhdrsCommand(o: LSPhdrsCommand) = foldBetween(o, o.lbrace, o.rbrace)

        private fun foldBetween(element: PsiElement, left: PsiElement?, right: PsiElement?) {
            // An incomplete block with a missing brace gets no region.
            val lbrace = left ?: return
            val rbrace = right ?: return
            // The range runs from the left brace to just past the right one: braces at offsets 10
            // and 25 give 10..26, so the placeholder hides both braces.
            val range = TextRange(lbrace.textOffset, rbrace.textOffset + 1)
            descriptors.add(FoldingDescriptor(element.node, range))
        }
    }

    private companion object {
        @Deprecated("will be removed")
        val COLLAPSED_BY_DEFAULT: TokenSet = TokenSet.create(
                LSElementTypes.MEMORY_COMMAND,
                LSElementTypes.SECTIONS_COMMAND,
                LSElementTypes.SECTION_STMT,
                LSElementTypes.PHDRS_COMMAND
        )
    }
}
