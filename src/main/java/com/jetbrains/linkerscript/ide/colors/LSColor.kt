/*
 * Defines the highlighting categories for linker scripts, each pairing a settings label with a
 * color key that falls back to the platform default for that category. LSHighlighter maps tokens
 * to these entries, and the sample script here contains tokens of all nine categories.
 */
package com.jetbrains.linkerscript.ide.colors

import com.intellij.openapi.editor.DefaultLanguageHighlighterColors as Default
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.options.colors.AttributesDescriptor

enum class LSColor(humanName: String, default: TextAttributesKey) {
    KEYWORD("Keyword", Default.KEYWORD),
    NUMBER("Number", Default.NUMBER),
    STRING("String", Default.STRING),
    BLOCK_COMMENT("Block comment", Default.BLOCK_COMMENT),
    OPERATOR("Operator sign", Default.OPERATION_SIGN),
    BRACES("Braces", Default.BRACES),
    PARENTHESES("Parentheses", Default.PARENTHESES),
    COMMA("Comma", Default.COMMA),
    SEMICOLON("Semicolon", Default.SEMICOLON);

    /**
     * The key is named LINKER_SCRIPT_ plus the entry name, e.g. LINKER_SCRIPT_BLOCK_COMMENT; a
     * color scheme that sets nothing for it inherits the given default.
     */
    val textAttributesKey = TextAttributesKey.createTextAttributesKey("LINKER_SCRIPT_$name", default)
    val attributesDescriptor = AttributesDescriptor(humanName, textAttributesKey)
}

/**
 * Returns the sample script with its common indent removed, so each line starts at column zero.
 */
fun createMyDemoText(): String = """
    /* Place the program in RAM */
    MEMORY { ram (rwx) : ORIGIN = 0x20000000, LENGTH = 64K }
    SECTIONS
    {
        .text : { *(.text .text.*) } > ram
        _end = . + (4 * 2);
        ASSERT(_end <= 0x20010000, "program too big")
    }
""".trimIndent()
