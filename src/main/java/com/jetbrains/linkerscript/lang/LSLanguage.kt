/*
 * Declares the LinkerScript language that the file type, tokens and elements belong to.
 */
package com.jetbrains.linkerscript.lang

import com.intellij.lang.Language

object LSLanguage : Language("LinkerScript")
