// Stand-in for the IDE platform's API.
package com.intellij.usages.impl.rules

import com.intellij.psi.PsiElement
import com.intellij.usages.UsageTarget

class UsageType(private val nameComputable: () -> String) {
    override fun toString() = nameComputable()
}

interface UsageTypeProviderEx {
    fun getUsageType(element: PsiElement): UsageType?
    fun getUsageType(element: PsiElement?, targets: Array<out UsageTarget>): UsageType?
}
