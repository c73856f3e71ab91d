/*
 * Registers linker scripts as a file type of the LinkerScript language, with the name, description
 * and icon the IDE shows for it.
 */
package com.jetbrains.linkerscript.lang

import com.intellij.openapi.fileTypes.LanguageFileType
import icons.CidrLinkerscriptIcons
import javax.swing.Icon

object LSFileType : LanguageFileType(LSLanguage) {
    override fun getName(): String = "LinkerScript"
    override fun getDescription(): String = "GNU ld linker script"
    override fun getIcon(): Icon = CidrLinkerscriptIcons.LD
}
