/*
 * Classifies linker-script references for Find Usages grouping. The element holding a reference is
 * matched by PSI type to one of four usage types, each with a label from the message bundle.
 */
package com.jetbrains.linkerscript.ide.search

import com.intellij.psi.PsiElement
import com.intellij.usages.UsageTarget
import com.intellij.usages.impl.rules.UsageType
import com.intellij.usages.impl.rules.UsageTypeProviderEx
import com.jetbrains.linkerscript.lang.LinkerScriptBundle
import com.jetbrains.linkerscript.lang.core.psi.LSInputSectionDescription
import com.jetbrains.linkerscript.lang.core.psi.LSOutputSectionPhdrs
import com.jetbrains.linkerscript.lang.core.psi.LSOutputSectionRegion
import com.jetbrains.linkerscript.lang.core.psi.LSPrimaryExpr
import com.jetbrains.linkerscript.lang.core.psi.LSVersionDeclarationDep

object LSUsageTypeProvider : UsageTypeProviderEx {

    override fun getUsageType(element: PsiElement): UsageType? {
        // Delegates to the two-argument overload with no targets; the classification there never
        // reads the targets.
        return getUsageType(element, UsageTarget.EMPTY_ARRAY)
    }

    override fun getUsageType(element: PsiElement?, targets: Array<out UsageTarget>): UsageType? {
        // The checks run in order and the first match wins. Region and input section references
        // share one label, and any other element yields null, so this provider leaves it
        // unclassified.
        return when {
            element is LSVersionDeclarationDep -> versionDependency
            element is LSOutputSectionRegion || element is LSInputSectionDescription -> sectionDescription
            element is LSOutputSectionPhdrs -> programHeader
            element is LSPrimaryExpr -> expression
            else -> null
        }
    }

    /**
     * Each label is looked up in LinkerScriptBundle by key when the usage type's text is
     * requested.
     */
    private val versionDependency = UsageType {
        LinkerScriptBundle.message("linkerscript.usage.type.version.dependency")
    }
    private val sectionDescription = UsageType {
        LinkerScriptBundle.message("linkerscript.usage.type.section.description")
    }
    private val programHeader = UsageType {
        LinkerScriptBundle.message("linkerscript.usage.type.program.header")
    }
    private val expression = UsageType {
        LinkerScriptBundle.message("linkerscript.usage.type.expression")
    }
}
