// Stand-in for the IDE platform's API.
package com.intellij.openapi.options.colors

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.fileTypes.SyntaxHighlighter
import javax.swing.Icon

class AttributesDescriptor(val displayName: String, val key: TextAttributesKey)

class ColorDescriptor {
    companion object {
        val EMPTY_ARRAY = emptyArray<ColorDescriptor>()
    }
}

interface ColorSettingsPage {
    fun getDisplayName(): String
    fun getIcon(): Icon?
    fun getAttributeDescriptors(): Array<AttributesDescriptor>
    fun getColorDescriptors(): Array<ColorDescriptor>
    fun getHighlighter(): SyntaxHighlighter
    fun getAdditionalHighlightingTagToDescriptorMap(): Map<String, TextAttributesKey>?
    fun getDemoText(): String
}
