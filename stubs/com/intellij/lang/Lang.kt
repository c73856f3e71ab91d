// Stand-in for the IDE platform's API.
package com.intellij.lang

import com.intellij.lexer.Lexer
import com.intellij.openapi.util.TextRange
import com.intellij.psi.*
import com.intellij.psi.tree.*

open class Language(val id: String) {
    open val displayName: String get() = id
}

class ASTNode(val elementType: IElementType, private val fileText: CharSequence, val startOffset: Int, var endOffset: Int) {
    var treeParent: ASTNode? = null
    val children = ArrayList<ASTNode>()
    lateinit var psi: PsiElement
    val text get() = fileText.substring(startOffset, endOffset)
    val textRange get() = TextRange(startOffset, endOffset)
}

fun interface PsiParser {
    fun parse(root: IElementType, builder: PsiBuilder): ASTNode
}

interface ParserDefinition {
    fun createLexer(): Lexer
    fun createParser(): PsiParser
    fun getFileNodeType(): IElementType
    fun getWhitespaceTokens(): TokenSet
    fun getCommentTokens(): TokenSet
    fun createElement(node: ASTNode): PsiElement
    fun createFile(viewProvider: FileViewProvider): PsiFile
}

class PsiBuilder(private val definition: ParserDefinition, private val text: CharSequence) {
    private val tokens = ArrayList<ASTNode>()
    private val production = ArrayList<Any>()
    private var current = 0
    private var lastEnd = 0
    private val hiddenTypes = listOf(definition.getWhitespaceTokens(), definition.getCommentTokens())

    init {
        val lexer = definition.createLexer()
        lexer.start(text)
        while (lexer.tokenType != null) {
            tokens += leaf(lexer.tokenType!!, lexer.tokenStart, lexer.tokenEnd)
            lexer.advance()
        }
        skipHidden()
    }

    private fun leaf(type: IElementType, start: Int, end: Int) = ASTNode(type, text, start, end).apply { psi = LeafPsiElement(this) }

    private fun hidden(i: Int) = hiddenTypes.any { tokens[i].elementType in it }

    private fun skipHidden() {
        while (current < tokens.size && hidden(current)) current++
    }

    val tokenType get() = tokens.getOrNull(current)?.elementType
    val tokenText get() = tokens.getOrNull(current)?.text
    fun eof() = current >= tokens.size

    fun advanceLexer() {
        if (eof()) return
        lastEnd = ++current
        skipHidden()
    }

    fun lookAhead(steps: Int): IElementType? {
        var i = current
        repeat(steps) { i++; while (i < tokens.size && hidden(i)) i++ }
        return tokens.getOrNull(i)?.elementType
    }

    fun remapCurrentToken(type: IElementType) {
        tokens[current] = tokens[current].let { leaf(type, it.startOffset, it.endOffset) }
    }

    fun mark() = Marker(current).also { production += it }

    fun error(message: String) = Marker(lastEnd).also { production += it }.error(message)

    inner class Marker internal constructor(internal val start: Int) {
        internal var type: IElementType? = null
        internal var message = ""
        internal var end = start

        // Nothing checks that the marker is still open, so calling done twice adds a second end
        // entry; the platform's builder reports a marker that is already done as an error.
        fun done(type: IElementType) {
            this.type = type
            end = maxOf(start, lastEnd)
            production.add(listOf(this))
        }

        fun error(message: String) {
            this.message = message
            done(TokenType.ERROR_ELEMENT)
        }

        fun drop() = production.remove(this)

        fun precede() = Marker(start).also { production.add(production.indexOf(this), it) }
    }

    /** A marker's start is listed where mark() was called, its end as a one-element list where done() was. */
    val treeBuilt: ASTNode get() {
        val stack = ArrayList<ASTNode>()
        var next = 0
        fun offset() = tokens.getOrNull(next)?.startOffset ?: text.length
        fun leavesTo(index: Int) {
            while (next < index) stack.last().children += tokens[next++].also { it.treeParent = stack.last() }
        }
        for (item in production) {
            if (item is Marker) {
                if (stack.isNotEmpty()) leavesTo(item.start)
                stack += ASTNode(item.type!!, text, offset(), 0)
                continue
            }
            val marker = (item as List<*>)[0] as Marker
            leavesTo(if (stack.size == 1) tokens.size else marker.end)
            val node = stack.removeAt(stack.size - 1)
            node.endOffset = offset()
            if (stack.isEmpty()) return node.apply { psi = definition.createFile(FileViewProvider(node)) }
            node.psi = if (marker.type == TokenType.ERROR_ELEMENT) PsiErrorElement(node, marker.message) else definition.createElement(node)
            node.treeParent = stack.last()
            stack.last().children += node
        }
        throw IllegalStateException("the root marker was not done")
    }
}
