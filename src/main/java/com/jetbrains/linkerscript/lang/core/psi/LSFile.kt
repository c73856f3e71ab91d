package com.jetbrains.linkerscript.lang.core.psi

import com.intellij.extapi.psi.PsiFileBase
import com.intellij.psi.FileViewProvider
import com.jetbrains.linkerscript.lang.LSLanguage

/**
 * PSI root of a linker-script file, bound to the LinkerScript language.
 */
class LSFile(viewProvider: FileViewProvider) : PsiFileBase(viewProvider, LSLanguage)
