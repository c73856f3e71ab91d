/*
 * Stores the top-level-commands folding option; it starts enabled and can be changed later.
 */
package com.jetbrains.linkerscript.ide.folding

class LSCodeFoldingSettingsImpl : LSCodeFoldingSettings {
    override var topLevelCommands = true
}
