// Stand-in for the IDE: loads the plug-in from META-INF/plugin.xml and prints what its extensions do with a file.
package com.intellij.host

import com.intellij.codeInsight.completion.*
import com.intellij.lang.*
import com.intellij.lang.cacheBuilder.DefaultWordsScanner
import com.intellij.lang.folding.CustomFoldingBuilder
import com.intellij.openapi.components.ServiceManager
import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileTypes.*
import com.intellij.openapi.options.colors.ColorSettingsPage
import com.intellij.psi.*
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.usages.impl.rules.UsageTypeProviderEx
import org.w3c.dom.Element
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

class Plugin {
    private val extensions = HashMap<String, Any>()

    init {
        val xml = javaClass.classLoader.getResourceAsStream("META-INF/plugin.xml")
        val nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName("extensions").item(0).childNodes
        // Only the first extensions block is read, and one instance is kept per key, with a later
        // entry replacing an earlier one. The platform reads every extensions block and keeps all
        // registrations of an extension point.
        for (e in (0 until nodes.length).map(nodes::item).filterIsInstance<Element>()) {
            val type = { attribute: String -> Class.forName(e.getAttribute(attribute)) }
            if (e.tagName == "applicationService") ServiceManager.registerService(type("serviceInterface"), type("serviceImplementation"))
            else extensions[e.getAttribute("extensions").ifEmpty { e.tagName }] =
                    type(listOf("implementationClass", "implementation", "wordsScanner").first(e::hasAttribute)).let { c ->
                        c.fields.firstOrNull { it.name == "INSTANCE" }?.get(null) ?: c.getDeclaredConstructor().newInstance()
                    }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> extension(tag: String) = extensions.getValue(tag) as T

    fun fileType(fileName: String) = extensions[fileName.substringAfterLast('.')] as FileType?

    fun parse(text: String) = extension<ParserDefinition>("lang.parserDefinition").run {
        createParser().parse(getFileNodeType(), PsiBuilder(this, text)).psi as PsiFile
    }

    fun highlight(text: String, highlighter: SyntaxHighlighter = extension("lang.syntaxHighlighter")) = ArrayList<String>().apply {
        val lexer = highlighter.getHighlightingLexer().also { it.start(text) }
        while (lexer.tokenType != null) lexer.run {
            if (tokenType != TokenType.WHITE_SPACE) add("($tokenStart,$tokenEnd) $tokenType '${text.substring(tokenStart, tokenEnd)}' -> ${highlighter.getTokenHighlights(tokenType).joinToString()}")
            advance()
        }
    }

    fun tree(e: PsiElement, indent: String = ""): List<String> = if (e.node.elementType == TokenType.WHITE_SPACE) emptyList() else
        listOf("$indent${e.node.elementType} ${e.javaClass.simpleName} ${e.textRange}" + when {
            e is PsiErrorElement -> ": ${e.errorDescription}"
            e.children.isEmpty() -> " '${e.text}'"
            else -> ""
        }) + e.children.flatMap { tree(it, "$indent  ") }

    fun folds(file: PsiFile) = extension<CustomFoldingBuilder>("lang.foldingBuilder").run {
        buildFoldRegions(file, Document(file.text), false).map {
            "${it.element.elementType} ${it.range} ${getPlaceholderText(it)} " + if (isCollapsedByDefault(it)) "collapsed" else "expanded"
        }
    }

    fun words(text: String) = ArrayList<String>().also { extension<DefaultWordsScanner>("cacheBuilder").processWords(text, it::add) }

    fun usageTypes(file: PsiFile) = ArrayList<String>().apply {
        val provider = extension<UsageTypeProviderEx>("usageTypeProvider")
        PsiTreeUtil.processElements(file) { e ->
            provider.getUsageType(e)?.let { add("${e.node.elementType} ${e.textRange} '${e.text}': $it") }
            true
        }
    }

    /** Each variant at `<caret>`, as the text that accepting it inserts. */
    fun complete(textWithCaret: String): List<String> {
        val caret = textWithCaret.indexOf("<caret>")
        val text = textWithCaret.removeRange(caret, caret + 7)
        // The platform completes over a copy of the file holding its dummy identifier
        // "IntellijIdeaRulezzz " rather than this word.
        var position: PsiElement = parse(text.replaceRange(caret, caret, "completionDummy"))
        while (position.children.isNotEmpty()) position = position.children.first { caret in it.textRange.startOffset until it.textRange.endOffset }
        val result = CompletionResultSet(position.text.substring(0, caret - position.textOffset))
        extension<CompletionContributor>("completion.contributor").fillCompletionVariants(CompletionParameters(position), result)
        val start = caret - result.prefix.length
        return result.elements.map {
            val document = Document(text).apply { replaceString(start, caret, it.lookupString) }
            it.handleInsert(InsertionContext(document, start + it.lookupString.length))
            "\"" + document.text.substring(start, caret + document.text.length - text.length) + "\""
        }
    }

    fun colorSettingsPage() = extension<ColorSettingsPage>("colorSettingsPage").run {
        listOf(getDisplayName()) + getAttributeDescriptors().map { "${it.displayName}: ${it.key} -> ${it.key.fallbackAttributeKey}" } +
                highlight(getDemoText(), getHighlighter()).filter { !it.endsWith("> ") }
    }
}

fun main(args: Array<String>) {
    val plugin = Plugin()
    if (args.isEmpty()) return plugin.colorSettingsPage().forEach(::println)
    val type = plugin.fileType(args[0]) ?: error("${args[0]}: not a registered file type")
    val text = File(args[0]).readText()
    val file = plugin.parse(text.replace("<caret>", ""))
    for ((title, lines) in listOf(
            "File type" to listOf("${type.getName()} (${type.getDescription()}), icon ${type.getIcon()}"),
            "Tokens and colour keys" to plugin.highlight(file.text), "PSI tree" to plugin.tree(file), "Fold regions" to plugin.folds(file),
            "Words" to plugin.words(file.text), "Usage types" to plugin.usageTypes(file),
            "Completion at <caret>" to if ("<caret>" in text) plugin.complete(text) else emptyList())) {
        println("== $title\n" + lines.joinToString("") { "  $it\n" })
    }
}
