/*
 * Supplies the settings page where users pick colors for linker-script highlighting. It builds one
 * attribute descriptor per LSColor entry, uses the lexer-based LSHighlighter for the preview, and
 * shows demo text whose tags name LSColor entries.
 */
package com.jetbrains.linkerscript.ide.colors

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.options.colors.AttributesDescriptor
import com.intellij.openapi.options.colors.ColorDescriptor
import com.intellij.openapi.options.colors.ColorSettingsPage
import com.jetbrains.linkerscript.ide.highlight.LSHighlighter
import com.jetbrains.linkerscript.lang.LSLanguage
import javax.swing.Icon

class LSColorSettingsPage : ColorSettingsPage {

    private val myAttributes = LSColor.values().map { it.attributesDescriptor }.toTypedArray()
    /**
     * Keyed by enum constant name, so a tag in the demo text must match an LSColor name exactly to
     * get that key's colors.
     */
    private val myAnnotatorTags = LSColor.values().associateBy({ it.name }, { it.textAttributesKey })

    override fun getDisplayName(): String = LSLanguage.displayName
    override fun getIcon(): Icon? = null
    override fun getAttributeDescriptors(): Array<AttributesDescriptor> = myAttributes
    override fun getColorDescriptors(): Array<ColorDescriptor> = ColorDescriptor.EMPTY_ARRAY
    override fun getHighlighter(): LSHighlighter = LSHighlighter()
    override fun getAdditionalHighlightingTagToDescriptorMap(): Map<String, TextAttributesKey> = myAnnotatorTags

    override fun getDemoText(): String = myDemoText
    /**
     * Built once, on the first getDemoText call, and reused after that.
     */
    private val myDemoText: String by lazy { createMyDemoText() }
}
