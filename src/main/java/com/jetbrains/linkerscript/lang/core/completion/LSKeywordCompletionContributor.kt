/*
 * Registers keyword completion for linker script files. Each add method, called once from the
 * constructor, pairs a list of keywords with a PSI pattern describing where the caret must be, and
 * registers the pair through extend for basic completion. Patterns are built in one of two ways:
 * the caret is somewhere inside a given PSI node type, or it comes right after a given leaf with
 * whitespace skipped. Shared inside-patterns live in the companion object. Patterns overlap, so
 * one caret position can match several registrations, and each matching one may add its words.
 */
package com.jetbrains.linkerscript.lang.core.completion

import com.intellij.codeInsight.completion.CompletionContributor
import com.intellij.codeInsight.completion.CompletionType
import com.intellij.openapi.project.DumbAware
import com.intellij.patterns.PlatformPatterns.psiElement
import com.intellij.patterns.StandardPatterns
import com.intellij.psi.tree.TokenSet
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.ASSIGN
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.COLON
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.DISCARD
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.IDENTIFIER
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.INPUT_SECTION_FLAGS
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.LPAR
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.NOCROSSREFS
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.RBRACE
import com.jetbrains.linkerscript.lang.core.psi.LSExprBase
import com.jetbrains.linkerscript.lang.core.psi.LSFile
import com.jetbrains.linkerscript.lang.core.psi.LSGroupCommand
import com.jetbrains.linkerscript.lang.core.psi.LSInputSectionDescription
import com.jetbrains.linkerscript.lang.core.psi.LSInsertStmt
import com.jetbrains.linkerscript.lang.core.psi.LSMemoryCommand
import com.jetbrains.linkerscript.lang.core.psi.LSOutputSectionDescription
import com.jetbrains.linkerscript.lang.core.psi.LSOverlayStmt
import com.jetbrains.linkerscript.lang.core.psi.LSPhdrStmt
import com.jetbrains.linkerscript.lang.core.psi.LSSectionStmt
import com.jetbrains.linkerscript.lang.core.psi.LSSectionsCommand
import com.jetbrains.linkerscript.lang.core.psi.LSSymbolAssignment
import com.jetbrains.linkerscript.lang.core.psi.LSVersionDeclaration

/**
 * Suggest keywords common to all linker scripts.
 */
class LSKeywordCompletionContributor : CompletionContributor(), DumbAware {
    /**
     * All registration happens here, once per contributor instance; a new keyword context must be
     * wired in through one of these calls or it is never consulted.
     */
    init {
        addKeywordsWithParens()
        addKeywords()

        addKeywordsInsideParenExpr()
        addKeywordsInPrimaryExpr()
        addKeywordsInSectionsCommand()
        addKeywordsInMemoryCommand()
        addKeywordsInGroupCommand()
        addKeywordsInVersionDefinition()
        addKeywordsInPhdrCommand()
    }

    /**
     * Matches only the first token after '=', so "x = SIZ|" completes, but in "x = 1 + SIZ|" the
     * leaf before the caret is '+' rather than '=', and nothing from this method applies.
     */
    private fun addKeywordsInPrimaryExpr() {
        // withParent requires the '=' token's direct parent to be a symbol assignment, so an '='
        // belonging to any other node does not trigger these words.
        val eqInAssignment = psiElement(ASSIGN).withParent(psiElement(LSSymbolAssignment::class.java))
        val afterEq = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), eqInAssignment)
        // SIZEOF_HEADERS has its own provider without hasTrailingSpace, unlike the function-like
        // names in the next list.
        extend(CompletionType.BASIC, afterEq, LSKeywordCompletionProvider("SIZEOF_HEADERS"))
        extend(CompletionType.BASIC, afterEq,
               LSKeywordCompletionProvider(
                   "ABSOLUTE",
                   "ADDR",
                   "ALIGN",
                   "ALIGNOF",
                   "ASSERT",
                   "CONSTANT",
                   "DATA_SEGMENT_ALIGN",
                   "DATA_SEGMENT_END",
                   "DATA_SEGMENT_RELRO_END",
                   "DEFINED",
                   "LENGTH",
                   "LOADADDR",
                   "LOG2CEIL",
                   "MAX",
                   "MIN",
                   "NEXT",
                   "ORIGIN",
                   "SEGMENT_START",
                   "SIZEOF", hasTrailingSpace = true))
    }

    /**
     * As with the '=' case, only the token immediately after the '(' is covered, with whitespace
     * between them skipped; a second operand inside the same parentheses gets nothing from here.
     */
    private fun addKeywordsInsideParenExpr() {
        // Only a '(' whose parent is an expression node counts, so parens that belong to commands
        // are not matched here. This list matches the one after '=', so check both lists when
        // editing either.
        val lparParenExpr = psiElement(LPAR).withParent(psiElement(LSExprBase::class.java))
        val afterLPar = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), lparParenExpr)
        extend(
            CompletionType.BASIC, afterLPar,
            LSKeywordCompletionProvider(
                "ABSOLUTE",
                "ADDR",
                "ALIGN",
                "ALIGNOF",
                "ASSERT",
                "CONSTANT",
                "DATA_SEGMENT_ALIGN",
                "DATA_SEGMENT_END",
                "DATA_SEGMENT_RELRO_END",
                "DEFINED",
                "LENGTH",
                "LOADADDR",
                "LOG2CEIL",
                "MAX",
                "MIN",
                "NEXT",
                "ORIGIN",
                "SEGMENT_START",
                "SIZEOF", hasTrailingSpace = true))
    }

    /**
     * Patterns shared by several registrations below.
     */
    companion object {
        /**
         * withParent makes this strict: the caret element's direct parent must be the file itself,
         * so positions nested inside any command node do not match.
         */
        private val topLevel =
            psiElement().withParent(psiElement(LSFile::class.java))

        /**
         * inside matches at any depth, so nested nodes within a SECTIONS command, such as output
         * and input section descriptions, also satisfy this pattern.
         */
        private val inSectionsCommand = psiElement().inside(psiElement(LSSectionsCommand::class.java))

        private val inMemoryCommand = psiElement().inside(psiElement(LSMemoryCommand::class.java))

        private val inGroupCommand = psiElement().inside(psiElement(LSGroupCommand::class.java))

        private val inVersionDefinition = psiElement().inside(psiElement(LSVersionDeclaration::class.java))

        private val inPhdrStmt = psiElement().inside(psiElement(LSPhdrStmt::class.java))

        private val inOutputSectionDescription = psiElement().inside(psiElement(LSOutputSectionDescription::class.java))

        private val inInputSectionDescription = psiElement().inside(psiElement(LSInputSectionDescription::class.java))
    }

    /**
     * These calls only register patterns. Their order changes nothing about which contexts match,
     * because each registration carries its own pattern.
     */
    private fun addKeywordsInSectionsCommand() {
        addBasicKeywordsInSectionsCommand()
        addInsertStmtAfterSectionsCommand()
        addKeywordsInOverlayStmt()
        addKeywordsInOutputSectionDescription()
        addKeywordsInInputSectionDescription()
        addInputSectionFlagValues()
    }

    private fun addBasicKeywordsInSectionsCommand() {
        // andNot removes input section descriptions from this context, so these three words are
        // not offered there, while the second list below has no such exclusion and still appears
        // inside them.
        extend(
            CompletionType.BASIC, inSectionsCommand.andNot(inInputSectionDescription),
            LSKeywordCompletionProvider("/DISCARD/", "INCLUDE", "OVERLAY")
        )
        extend(
            CompletionType.BASIC, inSectionsCommand,
            LSKeywordCompletionProvider("ASSERT", "HIDDEN", "PROVIDE", "PROVIDE_HIDDEN", hasTrailingSpace = true)
        )
    }

    /**
     * INSERT is offered only right after the '}' whose direct parent is the SECTIONS command.
     * AFTER and BEFORE need the caret to sit inside an insert statement node, that is, after
     * INSERT has been parsed into one.
     */
    private fun addInsertStmtAfterSectionsCommand() {
        val braceAfterSectionsCommand = psiElement(RBRACE).withParent(psiElement(LSSectionsCommand::class.java))
        val afterClosingBrace = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), braceAfterSectionsCommand)
        extend(CompletionType.BASIC, afterClosingBrace, LSKeywordCompletionProvider("INSERT"))
        extend(
            CompletionType.BASIC, psiElement().inside(psiElement(LSInsertStmt::class.java)),
            LSKeywordCompletionProvider("AFTER", "BEFORE")
        )
    }

    /**
     * This is a two-step chain. After a ':' inside an overlay, both NOCROSSREFS and AT are
     * offered; after NOCROSSREFS, only AT is. For example, "OVERLAY : |" gives both, and "OVERLAY
     * : NOCROSSREFS |" gives AT.
     */
    private fun addKeywordsInOverlayStmt() {
        // TODO "NOCROSSREFS" can only complete after "AT"?
        val colonInOverlay = psiElement(COLON).inside(psiElement(LSOverlayStmt::class.java))
        val inOverlayAfterColon = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), colonInOverlay)
        extend(CompletionType.BASIC, inOverlayAfterColon, LSKeywordCompletionProvider("NOCROSSREFS"))

        val nocrossrefsInOverlay = psiElement(NOCROSSREFS).inside(psiElement(LSOverlayStmt::class.java))
        val inOverlayAfterNocrossrefs = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), nocrossrefsInOverlay)
        // StandardPatterns.or lets one AT provider serve both positions of the chain.
        extend(
            CompletionType.BASIC, StandardPatterns.or(inOverlayAfterColon, inOverlayAfterNocrossrefs),
            LSKeywordCompletionProvider("AT", hasTrailingSpace = true)
        )
    }

    /**
     * INPUT_SECTION_FLAGS is offered anywhere within the description. The next lists apply only as
     * the first token after a ':' found at any depth inside it.
     */
    private fun addKeywordsInOutputSectionDescription() {
        extend(
            CompletionType.BASIC, psiElement().inside(psiElement(LSOutputSectionDescription::class.java)),
            LSKeywordCompletionProvider("INPUT_SECTION_FLAGS", hasTrailingSpace = true)
        )

        val colonInOutputSection = psiElement(COLON).inside(psiElement(LSOutputSectionDescription::class.java))
        val inOutputSectionAfterColon = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), colonInOutputSection)
        extend(
            CompletionType.BASIC, inOutputSectionAfterColon,
            LSKeywordCompletionProvider("ALIGN", "AT", "SUBALIGN", hasTrailingSpace = true)
        )

        // Kept apart from the previous list so these two words are registered without
        // hasTrailingSpace.
        extend(
            CompletionType.BASIC, inOutputSectionAfterColon,
            LSKeywordCompletionProvider("ONLY_IF_RO", "ONLY_IF_RW")
        )

        // After closing brace
        val closingBraceInOutputSection =
            psiElement(RBRACE).withParent(psiElement(LSOutputSectionDescription::class.java))
        // withParent ties this to the description's own closing brace; a '}' belonging to a nested
        // node does not count.
        val afterClosingBrace = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), closingBraceInOutputSection)
        // AT here has no trailing space, unlike the AT offered after the colon.
        extend(CompletionType.BASIC, afterClosingBrace, LSKeywordCompletionProvider("AT"))

        addSectionAddressTypes()
        addOutputSectionDescriptionKeywords()
    }

    /**
     * No narrowing beyond being inside the node, so COMMON appears at every position in an input
     * section description.
     */
    private fun addKeywordsInInputSectionDescription() {
        extend(
            CompletionType.BASIC, inInputSectionDescription,
            LSKeywordCompletionProvider("COMMON")
        )
    }

    /**
     * Both lists apply anywhere inside an output section description, including inside nested
     * input section descriptions. Only the first list gets a trailing space.
     */
    private fun addOutputSectionDescriptionKeywords() {
        // TODO these can only complete after a colon?
        extend(
            CompletionType.BASIC, inOutputSectionDescription,
            LSKeywordCompletionProvider(
                "BYTE", "SHORT", "LONG", "QUAD", "FILL", "KEEP", hasTrailingSpace = true
            )
        )
        extend(
            CompletionType.BASIC, inOutputSectionDescription,
            LSKeywordCompletionProvider("CONSTRUCTORS", "CREATE_OBJECT_SYMBOLS", "INCLUDE", "SORT(CONSTRUCTORS)")
        )
    }

    /**
     * This is a three-leaf chain: a section name token (IDENTIFIER or DISCARD inside a section
     * statement), then '(', then the caret. For example, "name (|" offers these types. The chain
     * looks only at the leaf before '(', so a '(' after any such token inside a section statement
     * qualifies.
     */
    private fun addSectionAddressTypes() {
        val identifierInSectionStmt = psiElement().withElementType(TokenSet.create(IDENTIFIER, DISCARD))
            .inside(psiElement(LSSectionStmt::class.java))
        val afterSectionName = psiElement(LPAR)
            .afterLeafSkipping(psiElement().whitespace(), identifierInSectionStmt)
        val afterLPar = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), afterSectionName)
        extend(CompletionType.BASIC, afterLPar, LSKeywordCompletionProvider("NOLOAD", "COPY", "INFO", "OVERLAY"))
    }

    /**
     * This is a three-leaf chain: the INPUT_SECTION_FLAGS token, then '(', then the caret. Once
     * one flag has been typed, the leaf before the caret is no longer the '(', so later flags are
     * not suggested by this pattern.
     */
    private fun addInputSectionFlagValues() {
        val inputSectionFlags = psiElement(INPUT_SECTION_FLAGS)
        // Whitespace is skipped on both sides of the '(', as completion inserts a space after
        // INPUT_SECTION_FLAGS.
        val openingParenAfter = psiElement(LPAR).afterLeafSkipping(psiElement().whitespace(), inputSectionFlags)
        val afterOpeningParen = psiElement()
            .afterLeafSkipping(psiElement().whitespace(), openingParenAfter)
        extend(
            CompletionType.BASIC,
            afterOpeningParen,
            LSKeywordCompletionProvider(
                "SHF_WRITE",
                "SHF_ALLOC",
                "SHF_EXECINSTR",
                "SHF_MERGE",
                "SHF_STRINGS",
                "SHF_INFO_LINK",
                "SHF_LINK_ORDER",
                "SHF_OS_NONCONFORMING",
                "SHF_GROUP",
                "SHF_TLS",
                "SHF_COMPRESSED",
                "SHF_EXCLUDE",
                "SHF_ARM_PURECODE"
            ))
    }

    /**
     * Short and long spellings are offered together, at any position inside a MEMORY command,
     * without trailing spaces.
     */
    private fun addKeywordsInMemoryCommand() {
        extend(
            CompletionType.BASIC, inMemoryCommand,
            LSKeywordCompletionProvider("INCLUDE", "l", "len", "LENGTH", "o", "org", "ORIGIN")
            // TODO: attribute value (r, w, x, ...)
        )
    }

    /**
     * AS_NEEDED is offered at any depth inside a GROUP command.
     */
    private fun addKeywordsInGroupCommand() {
        extend(
            CompletionType.BASIC, inGroupCommand,
            LSKeywordCompletionProvider("AS_NEEDED", hasTrailingSpace = true)
        )
    }

    /**
     * The colon is part of the inserted text for "global:" and "local:".
     */
    private fun addKeywordsInVersionDefinition() {
        extend(CompletionType.BASIC, inVersionDefinition, LSKeywordCompletionProvider("extern", "global:", "local:"))
    }

    /**
     * Segment type names, FILEHDR and PHDRS are offered anywhere inside a PHDRS statement without
     * a trailing space; AT and FLAGS follow with one.
     */
    private fun addKeywordsInPhdrCommand() {
        extend(
            CompletionType.BASIC, inPhdrStmt,
            LSKeywordCompletionProvider(
                "PT_NULL",
                "PT_LOAD",
                "PT_DYNAMIC",
                "PT_INTERP",
                "PT_NOTE",
                "PT_SHLIB",
                "PT_PHDR",
                "PT_TLS",
                "PT_GNU_EH_FRAME",
                "PT_GNU_STACK",
                "PT_GNU_RELRO",
                "PT_OPENBSD_RANDOMIZE",
                "PT_OPENBSD_WXNEEDED",
                "PT_OPENBSD_BOOTDATA",
                "FILEHDR",
                "PHDRS"
            )
        )
        extend(CompletionType.BASIC, inPhdrStmt,
               LSKeywordCompletionProvider("AT", "FLAGS", hasTrailingSpace = true))
    }

    /**
     * Only strictly top-level positions match. The list mixes the expression functions from the
     * '=' and '(' lists with top-level commands, so those shared names must be kept in step across
     * all three lists.
     */
    private fun addKeywordsWithParens() {
        extend(
            CompletionType.BASIC, topLevel,
            LSKeywordCompletionProvider(
                "ABSOLUTE",
                "ADDR",
                "ALIGN",
                "ALIGNOF",
                "ASSERT",
                "CONSTANT",
                "DATA_SEGMENT_ALIGN",
                "DATA_SEGMENT_END",
                "DATA_SEGMENT_RELRO_END",
                "DEFINED",
                "ENTRY",
                "EXTERN",
                "GROUP",
                "HIDDEN",
                "INPUT",
                "LENGTH",
                "LOADADDR",
                "LOG2CEIL",
                "MAX",
                "MIN",
                "NEXT",
                "ORIGIN",
                "OUTPUT",
                "OUTPUT_ARCH",
                "OUTPUT_FORMAT",
                "PROVIDE",
                "PROVIDE_HIDDEN",
                "REGION_ALIAS",
                "SEARCH_DIR",
                "SEGMENT_START",
                "SIZEOF",
                "SUBALIGN",
                "TARGET", hasTrailingSpace = true))
    }

    /**
     * These top-level words carry no trailing space, unlike the list above.
     */
    private fun addKeywords() {
        extend(
            CompletionType.BASIC, topLevel,
            LSKeywordCompletionProvider("INCLUDE", "MEMORY", "PHDRS", "SECTIONS", "SIZEOF_HEADERS", "VERSION")
        )
    }
}
