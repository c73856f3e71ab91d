/*
 * Looks up localized UI text by key in the messages.LinkerScriptBundle resource bundle.
 */
package com.jetbrains.linkerscript.lang

import com.intellij.DynamicBundle

object LinkerScriptBundle : DynamicBundle("messages.LinkerScriptBundle") {
    fun message(key: String): String = getMessage(key)
}
