/*
 * Drives the LinkerScript plugin end to end through a Plugin host. Each test feeds source text,
 * often the example/sections.ld script, into one of the host's entry points and checks the strings
 * it returns. Parse results are compared as an indented tree dump of element type, PSI class and
 * offsets. Completion takes text with a <caret> marker and yields quoted lookup strings, and
 * highlighting, folding, word indexing and usage types are likewise checked as text. Most checks
 * only test that a substring is present, so extra output does not fail them, while assertEquals
 * pins exact lists and their order.
 */
package com.jetbrains.linkerscript

import com.intellij.host.Plugin
import com.jetbrains.linkerscript.ide.colors.LSColor
import com.jetbrains.linkerscript.ide.folding.LSCodeFoldingSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class PluginTest {
    private val plugin = Plugin()
    /**
     * The path is resolved against the working directory, so the tests must run from the folder
     * that holds example/sections.ld.
     */
    private val example = File("example/sections.ld").readText()
    /**
     * Each line of the dump is one node, indented two spaces per depth, so assertions anchor on
     * "\n" plus the exact indentation to pin a node's depth.
     */
    private fun tree(text: String) = plugin.tree(plugin.parse(text)).joinToString("\n")
    private fun complete(text: String) = plugin.complete(text).joinToString(" ")
    /**
     * Each part needs only to occur somewhere in the text; the failure message names the part that
     * is missing.
     */
    private fun assertHas(text: String, vararg parts: String) = parts.forEach { assertTrue("$it in $text", it in text) }

    @Test
    fun opensAndParsesLinkerScript() {
        assertEquals("LinkerScript icons/ld.svg", plugin.fileType("a.ld")!!.let { "${it.getName()} ${it.getIcon()}" })
        val tree = tree(example)
        assertHas(tree, "ORIGIN_ASSIGNMENT", "PHDR_STMT", "SECTION_DIRECTIVE", "INPUT_SECTION_DESCRIPTION", "OUTPUT_SECTION_PHDRS",
                "OVERLAY_STMT", "INSERT_STMT", "VERSION_DECLARATION_DEP", "GROUP_COMMAND", "TERNARY_OPERATOR", "MAX_EXPR")
        assertTrue("ERROR" !in tree)
    }

    @Test
    fun nestsByPrecedenceAndKeepsPartialInputInItsNodes() {
        // Offsets trace the nesting: in "x = a + b * c - d;" the outer node (4,17) spans "a + b *
        // c - d", its child (4,13) spans "a + b * c", and the deeper (8,13) spans "b * c", so
        // minus groups last and multiplication binds tightest.
        assertHas(tree("x = a + b * c - d;"), "\n    BINARY_OPERATOR LSBinaryOperatorImpl (4,17)\n      BINARY_OPERATOR LSBinaryOperatorImpl (4,13)\n",
                "\n        BINARY_OPERATOR LSBinaryOperatorImpl (8,13)")
        // The input is 10 characters long, so the unfinished ALIGN_EXPR runs to the end (4,10),
        // keeps its "(" leaf at (9,10) and holds an error child.
        assertHas(tree("x = ALIGN("), "\n    ALIGN_EXPR LSAlignExprImpl (4,10)\n", "\n      ( LeafPsiElement (9,10)", "\n      ERROR")
        assertHas(tree("SECTIONS { .bss ("), "\n  SECTIONS_COMMAND LSSectionsCommandImpl (0,17)\n", "\n    SECTION_STMT LSSectionStmtImpl (11,17)\n")
        // The error is empty at (10,10), right after "}" at offset 9, and the stray "x" stays a
        // root-level leaf after it.
        assertHas(tree("MEMORY { } x"), "\n  ERROR_ELEMENT PsiErrorElement (10,10): unexpected IDENTIFIER\n  IDENTIFIER LeafPsiElement (11,12) 'x'")
    }

    @Test
    fun highlightsTokens() = assertHas(plugin.highlight(example).joinToString("\n", postfix = "\n").replace("LINKER_SCRIPT_", ""),
            "'MEMORY' -> KEYWORD", "'/DISCARD/' -> KEYWORD", "'256K' -> NUMBER", "'\"elf32-littlearm\"' -> STRING", "layout */' -> BLOCK_COMMENT",
            "'<<' -> OPERATOR", "'{' -> BRACES", "'ram' -> \n")

    @Test
    fun showsColorSettingsPage() {
        val page = plugin.colorSettingsPage()
        assertEquals("LinkerScript", page[0])
        // For each LSColor the page must list "name: key -> fallback" and also some line that ends
        // with that key.
        for (color in LSColor.values()) color.textAttributesKey.let {
            assertHas(page.joinToString("\n", postfix = "\n"), "${color.attributesDescriptor.displayName}: $it -> ${it.fallbackAttributeKey}\n", "-> $it\n")
        }
    }

    @Test
    fun foldsBlocksAndCollapsesTopLevelCommands() {
        val file = plugin.parse("MEMORY { ram : o = 0, l = 1 }\nPHDRS { text PT_LOAD; }\nSECTIONS { .a : { *(.a) } .b : { } }")
        // Ranges run from the opening to the closing brace, e.g. "{" at 7 through "}" at 28 in the
        // MEMORY line gives (7,29); only top-level commands are collapsed.
        assertEquals(listOf("MEMORY_COMMAND (7,29) {...} collapsed", "PHDRS_COMMAND (36,53) {...} collapsed", "SECTIONS_COMMAND (63,90) {...} collapsed",
                "OUTPUT_SECTION_DESCRIPTION (70,79) {...} expanded", "OUTPUT_SECTION_DESCRIPTION (85,88) {...} expanded"), plugin.folds(file))
        // In "SECTIONS { .a : { }" the outer brace is never closed, so only the inner block
        // (16,19) folds.
        assertEquals(listOf("OUTPUT_SECTION_DESCRIPTION (16,19) {...} expanded"), plugin.folds(plugin.parse("SECTIONS { .a : { }")))
        // The setting lives in a shared settings instance, so it is restored in finally to keep
        // other tests on the default.
        LSCodeFoldingSettings.getInstance().topLevelCommands = false
        try {
            assertTrue(plugin.folds(file).all { it.endsWith("expanded") })
        } finally {
            LSCodeFoldingSettings.getInstance().topLevelCommands = true
        }
    }

    @Test
    fun completesKeywordsOfEachContext() {
        assertHas(complete("<caret>"), "\"ENTRY \" \"EXTERN \"", "\"SECTIONS\"")
        assertEquals("\"SECTIONS\"", complete("SEC<caret>"))
        assertHas(complete("x = <caret>"), "\"SIZEOF_HEADERS\" \"ABSOLUTE \"")
        assertEquals("\"AFTER\" \"BEFORE\"", complete("INSERT <caret>"))
        assertHas(complete("SECTIONS { } <caret>"), "\"INSERT\"")
        assertHas(complete("SECTIONS { .bss (<caret> }"), "\"NOLOAD\" \"COPY\"")
        assertHas(complete("SECTIONS { .a : { } <caret> }"), "\"AT\"")
        assertHas(complete("SECTIONS { .a : { *(<caret> } }"), "\"COMMON\"")
        plugin.complete("SECTIONS { .a : { <caret> } }").let { assertEquals(it.distinct(), it) }
        // The expected order is case-insensitive alphabetical, and the list must match exactly.
        assertEquals("\"INCLUDE\" \"l\" \"len\" \"LENGTH\" \"o\" \"org\" \"ORIGIN\"", complete("MEMORY { <caret> }"))
    }

    @Test
    fun completesDataSegmentEndInParensAndFlagsAfterSpace() {
        assertHas(complete("x = ALIGN(<caret>"), "\"DATA_SEGMENT_END \"")
        assertHas(complete("SECTIONS { .a : { INPUT_SECTION_FLAGS (<caret>"), "\"SHF_WRITE\"")
    }

    @Test
    fun indexesIdentifiersAndCommentWords() {
        // Identifiers and words from comments are indexed, but keywords and the pieces of the
        // "elf32-littlearm" string literal are not.
        val words = plugin.words(example)
        assertTrue(words.containsAll(listOf("small", "firmware", "reset_handler", "_stack_top", "SHF_MERGE")))
        assertTrue(words.none { it in listOf("MEMORY", "SECTIONS", "elf32", "littlearm") })
    }

    @Test
    fun namesUsageTypes() = assertHas(plugin.usageTypes(plugin.parse(example)).joinToString("\n"), "DEP (988,996) 'VERS_1.0': Version dependency",
            "REGION (523,530) '> flash': Section description", "DESCRIPTION (406,422) '*(.text .text.*)': Section description",
            "PHDRS (531,536) ':text': Program header", "EXPR (853,863) '_stack_top': Expression")
}
