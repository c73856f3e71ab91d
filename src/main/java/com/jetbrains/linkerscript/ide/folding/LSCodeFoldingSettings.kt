/*
 * Holds the folding preference, read through ServiceManager, that decides whether top-level
 * command blocks start collapsed.
 */
package com.jetbrains.linkerscript.ide.folding

import com.intellij.openapi.components.ServiceManager

interface LSCodeFoldingSettings {
    var topLevelCommands: Boolean

    companion object {
        fun getInstance(): LSCodeFoldingSettings = ServiceManager.getService(LSCodeFoldingSettings::class.java)
    }
}
