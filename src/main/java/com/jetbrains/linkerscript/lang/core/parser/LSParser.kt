/*
 * Builds the linker-script syntax tree by recursive descent over a PsiBuilder. parse calls
 * topLevel until end of file, each command parses its own brace block of statements, and
 * expressions descend through precedence levels from || down to unary and primary terms. The
 * helpers at, eat and expect test, consume and report tokens, and node wraps a parse step in a
 * marker closed with an element type. Every helper reads the builder field set in parse, so no
 * other method can run before parse.
 */
package com.jetbrains.linkerscript.lang.core.parser

import com.intellij.lang.ASTNode
import com.intellij.lang.PsiBuilder
import com.intellij.lang.PsiParser
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.TokenSet
import com.jetbrains.linkerscript.lang.core.psi.LSElementTypes.*

/** Each statement consumes a token at least; one that fits nowhere stays in place behind an error. */
class LSParser : PsiParser {
    // Assigned at the start of each parse and read by every helper.
    private lateinit var b: PsiBuilder

    override fun parse(root: IElementType, builder: PsiBuilder): ASTNode {
        b = builder
        val file = b.mark()
        while (!b.eof()) topLevel()
        // The root node wraps every top-level node, token and error message.
        file.done(root)
        return b.treeBuilt
    }

    // False at end of input, where tokenType is null and so matches no type.
    private fun at(vararg types: IElementType) = b.tokenType in types

    // Consumes the token only when it matches, and returns whether it did.
    private fun eat(type: IElementType) = at(type).also { if (it) b.advanceLexer() }

    // On a mismatch the token stays in place and the message uses the type's text; e.g. a missing
    // semicolon gives '; expected', because punctuation types are named by their punctuation.
    private fun expect(type: IElementType) = eat(type).also { if (!it) b.error("$type expected") }

    // Everything body consumes, including tokens after error messages, ends up inside the node of
    // the given type.
    private inline fun node(type: IElementType, body: () -> Unit) {
        val marker = b.mark()
        body()
        marker.done(type)
    }

    // Skips any run of the given tokens and then requires type; it is used for flag lists such as
    // (rwx) or (!w).
    private fun skipThenExpect(type: IElementType, vararg skipped: IElementType) {
        while (at(*skipped)) b.advanceLexer()
        expect(type)
    }

    // Reports the token as unexpected and then consumes it, so loops over statements always make
    // progress.
    private fun stray() {
        b.error("unexpected ${b.tokenType}")
        b.advanceLexer()
    }

    // Requires a symbol immediately followed by an assignment operator; e.g. _end = matches, while
    // a name followed by '(' does not.
    private fun isAssignment() = at(IDENTIFIER, DOT, STRING_LITERAL) && b.lookAhead(1) in ASSIGN_OPS

    private fun topLevel() {
        when (b.tokenType) {
            SEMICOLON -> b.advanceLexer()
            // A name, dot or string that is not being assigned has no top-level meaning here, so
            // it is reported and skipped.
            IDENTIFIER, DOT, STRING_LITERAL -> if (isAssignment()) assignment() else stray()
            PROVIDE, PROVIDE_HIDDEN, HIDDEN -> provide()
            // ASSERT is one of the builtin calls, so it parses as an expression. No ';' is
            // required; a following ';' is consumed by the SEMICOLON branch on the next pass.
            ASSERT -> expression()
            // Inside MEMORY each statement is an INCLUDE, a region that starts with a name, or a
            // stray token.
            MEMORY -> node(MEMORY_COMMAND) { block { if (at(INCLUDE)) include() else if (at(IDENTIFIER)) memoryRegion() else stray() } }
            PHDRS -> node(PHDRS_COMMAND) { block { if (at(IDENTIFIER)) phdr() else stray() } }
            SECTIONS -> node(SECTIONS_COMMAND) { block { sectionsStatement() } }
            // VERSION gets no node of its own; each declaration inside it gets a
            // VERSION_DECLARATION node.
            VERSION -> block { if (at(IDENTIFIER, LBRACE)) versionDeclaration() else stray() }
            GROUP -> node(GROUP_COMMAND) { command() }
            INSERT -> node(INSERT_STMT) {
                b.advanceLexer()
                // When neither AFTER nor BEFORE follows INSERT, the message asks for BEFORE; the
                // section name after it is optional.
                eat(AFTER) || expect(BEFORE)
                eat(IDENTIFIER)
            }
            INCLUDE -> include()
            in COMMANDS -> command()
            else -> stray()
        }
    }

    private fun command() {
        b.advanceLexer()
        // Without '(' the message is reported and no arguments are parsed.
        if (expect(LPAR)) arguments()
    }

    private fun arguments() {
        // Takes names, strings, numbers and the listed punctuation in any order; AS_NEEDED opens
        // its own list, e.g. GROUP(libc.a AS_NEEDED(libm.so)).
        while (at(AS_NEEDED, *ARGUMENTS)) if (at(AS_NEEDED)) command() else b.advanceLexer()
        expect(RPAR)
    }

    private fun include() {
        b.advanceLexer()
        // The included file may be a bare name or a quoted string.
        eat(IDENTIFIER) || expect(STRING_LITERAL)
    }

    /** A keyword and its `{ statements }`. */
    private fun block(statement: () -> Unit) {
        b.advanceLexer()
        // Without '{', no statements are parsed, and the tokens that follow return to the caller's
        // loop.
        if (!expect(LBRACE)) return
        // Also stops at end of input, so an unclosed block ends with a missing '}' message.
        while (!b.eof() && !at(RBRACE)) statement()
        expect(RBRACE)
    }

    private fun assignment() {
        symbolAssignment()
        // Top-level and section assignments must end with ';', unlike an assignment inside
        // PROVIDE.
        expect(SEMICOLON)
    }

    // Uses the operator after the symbol when it is an assignment operator, otherwise plain '=';
    // so PROVIDE(foo) with no operator reports a missing '='.
    private fun symbolAssignment() = node(SYMBOL_ASSIGNMENT) { symbolAssignmentBody(b.lookAhead(1)?.takeIf { it in ASSIGN_OPS } ?: ASSIGN) }

    private fun symbolAssignmentBody(operator: IElementType) {
        b.advanceLexer()
        expect(operator)
        // When no expression starts here, an error is reported but nothing is consumed.
        requireExpression()
    }

    private fun provide() {
        b.advanceLexer()
        if (expect(LPAR)) {
            // PROVIDE(sym = expr) gets an assignment node; anything else in the parentheses
            // reports a missing name.
            if (at(IDENTIFIER, DOT, STRING_LITERAL)) symbolAssignment() else expect(IDENTIFIER)
            expect(RPAR)
        }
        // The ';' after PROVIDE is optional.
        eat(SEMICOLON)
    }

    private fun memoryRegion() {
        b.advanceLexer()
        // An optional attribute list such as (rwx) is skipped and gets no node.
        if (eat(LPAR)) skipThenExpect(RPAR, IDENTIFIER, BANG)
        // Without ':', the region ends here and ORIGIN and LENGTH are not parsed.
        if (!expect(COLON)) return
        memoryAssignment(ORIGIN, ORIGIN_ASSIGNMENT, "org", "o")
        // The comma between the two assignments is optional.
        eat(COMMA)
        memoryAssignment(LENGTH, LENGTH_ASSIGNMENT, "len", "l")
    }

    private fun memoryAssignment(keyword: IElementType, type: IElementType, vararg aliases: String) {
        // The short forms org, o, len and l lex as names, so they are remapped to the keyword
        // token first; e.g. o = 0x0 becomes an ORIGIN_ASSIGNMENT.
        if (at(IDENTIFIER) && b.tokenText in aliases) b.remapCurrentToken(keyword)
        if (at(keyword)) node(type) { symbolAssignmentBody(ASSIGN) } else expect(keyword)
    }

    private fun phdr() = node(PHDR_STMT) {
        b.advanceLexer()
        // A header line runs until ';' or '}' and takes names, numbers, FILEHDR, PHDRS, AT(...)
        // and FLAGS(...) in any order.
        while (!b.eof() && !at(SEMICOLON, RBRACE)) {
            when (b.tokenType) {
                IDENTIFIER, INT, FILEHDR, PHDRS -> b.advanceLexer()
                AT -> call(AT_EXPR)
                FLAGS -> argument()
                else -> stray()
            }
        }
        expect(SEMICOLON)
    }

    private fun sectionsStatement() {
        // An empty statement gets no SECTION_STMT node.
        if (eat(SEMICOLON)) return
        // Each recognized statement is wrapped in SECTION_STMT; for a stray token the marker is
        // dropped, so the message stays outside any node.
        val statement = b.mark()
        when {
            isAssignment() -> assignment()
            // A name that is the last token, or that is directly followed by '}', is not an output
            // section and falls through to stray.
            at(IDENTIFIER, DISCARD) && b.lookAhead(1) !in setOf(RBRACE, null) -> outputSection()
            at(PROVIDE, PROVIDE_HIDDEN, HIDDEN) -> provide()
            at(ASSERT) -> expression().also { eat(SEMICOLON) }
            at(OVERLAY) -> overlay()
            at(INCLUDE) -> include()
            else -> return stray().also { statement.drop() }
        }
        statement.done(SECTION_STMT)
    }

    private fun outputSection() = node(OUTPUT_SECTION_DESCRIPTION) {
        b.advanceLexer()
        // Opened before the optional address, so an address and a type directive such as (NOLOAD)
        // share one SECTION_ADDRESS_TYPE node.
        val address = b.mark()
        // '(' followed by NOLOAD, COPY, INFO or OVERLAY is a type directive, not a parenthesised
        // address.
        val directive = { at(LPAR) && b.lookAhead(1) in DIRECTIVES }
        // An address is tried only when no directive starts here; e.g. .bss (NOLOAD) : parses only
        // the directive, and .data 0x100 : parses only the address.
        val hasAddress = !directive() && expression()
        val hasDirective = directive()
        // Consumes '(' and the directive keyword, then requires ')'.
        if (hasDirective) node(SECTION_DIRECTIVE) { b.advanceLexer(); b.advanceLexer(); expect(RPAR) }
        // Dropped when neither part is present, so .text : gets no empty address node.
        if (hasAddress || hasDirective) address.done(SECTION_ADDRESS_TYPE) else address.drop()
        // A missing ':' is accepted only when '{' comes next.
        if (!at(LBRACE)) expect(COLON)
        // AT, ALIGN, SUBALIGN and ONLY_IF_RO or ONLY_IF_RW are each optional but accepted only in
        // this order.
        if (at(AT)) call(AT_EXPR)
        if (at(ALIGN)) call(ALIGN_EXPR)
        if (at(SUBALIGN)) call(SUBALIGN_EXPR)
        eat(ONLY_IF_RO) || eat(ONLY_IF_RW)
        if (!expect(LBRACE)) return@node
        while (!b.eof() && !at(RBRACE)) sectionCommand()
        // The tail after the block is parsed only when the closing '}' was found.
        if (expect(RBRACE)) sectionTail()
    }

    private fun sectionTail() {
        // '> name' and then 'AT> name' each become an OUTPUT_SECTION_REGION node, and only in this
        // order; AT needs a '>' after it to count here.
        if (at(GT)) node(OUTPUT_SECTION_REGION) { b.advanceLexer(); expect(IDENTIFIER) }
        if (at(AT) && b.lookAhead(1) == GT) node(OUTPUT_SECTION_REGION) { b.advanceLexer(); b.advanceLexer(); expect(IDENTIFIER) }
        // Each ':name' becomes its own node; a ':' not followed by a name is left for the caller.
        while (at(COLON) && b.lookAhead(1) == IDENTIFIER) node(OUTPUT_SECTION_PHDRS) { b.advanceLexer(); b.advanceLexer() }
        // An optional '= expr' fill value ends the tail.
        if (eat(ASSIGN)) requireExpression()
    }

    private fun overlay() = node(OVERLAY_STMT) {
        b.advanceLexer()
        // The start address before ':' is optional, because a failed expression consumes nothing.
        expression()
        expect(COLON)
        eat(NOCROSSREFS)
        if (at(AT)) call(AT_EXPR)
        if (!expect(LBRACE)) return@node
        // Only names, parsed as output sections, are allowed inside an overlay; any other token is
        // reported and skipped.
        while (!b.eof() && !at(RBRACE)) if (at(IDENTIFIER)) outputSection() else stray()
        if (expect(RBRACE)) sectionTail()
    }

    private fun sectionCommand() {
        when (b.tokenType) {
            // These tokens need nothing after them and are consumed on their own.
            SEMICOLON, COMMA, CONSTRUCTORS, CREATE_OBJECT_SYMBOLS -> b.advanceLexer()
            // A name that is not being assigned starts an input section such as crt0.o(.text); a
            // dot or string that is not being assigned is stray.
            IDENTIFIER, DOT, STRING_LITERAL -> if (isAssignment()) assignment() else if (at(IDENTIFIER)) inputSection() else stray()
            PROVIDE, PROVIDE_HIDDEN, HIDDEN -> provide()
            ASSERT -> expression()
            // Data commands such as LONG(expr) and FILL(expr) take one parenthesised expression.
            BYTE, SHORT, LONG, QUAD, FILL -> argument()
            INCLUDE -> include()
            // A leading *, KEEP, SORT or INPUT_SECTION_FLAGS also starts an input section.
            MUL, KEEP, SORT, INPUT_SECTION_FLAGS -> inputSection()
            else -> stray()
        }
    }

    private fun inputSection() = node(INPUT_SECTION_DESCRIPTION) {
        // Without KEEP the description is just the body; KEEP wraps the body in parentheses, e.g.
        // KEEP(*(.init)) ends with two ')' tokens consumed by patterns and here.
        if (!eat(KEEP)) return@node inputSectionBody()
        if (expect(LPAR)) inputSectionBody().also { expect(RPAR) }
    }

    private fun inputSectionBody() {
        // The flag expression is skipped as a flat run of names, '&' and '!'.
        if (eat(INPUT_SECTION_FLAGS) && expect(LPAR)) skipThenExpect(RPAR, IDENTIFIER, AMP, BANG)
        // The file part is a SORT call, or an optional '*' then an optional name, so a description
        // may start directly at '('.
        if (at(SORT)) pattern(false) else eat(MUL).also { eat(IDENTIFIER) }
        // The parenthesised section list is optional.
        if (eat(LPAR)) patterns()
    }

    /** In a section list, a name before `(` is a call such as SORT_BY_NAME(...). */
    private fun pattern(sectionList: Boolean) {
        // Outside a section list only SORT can open a nested list. The token is consumed either
        // way, so the caller's loop advances.
        val call = at(SORT) || sectionList && at(IDENTIFIER)
        b.advanceLexer()
        if (call && eat(LPAR)) patterns()
    }

    private fun patterns() {
        // Collects patterns until a token outside this set, then requires ')'; e.g. (.text
        // .text.*) gives two patterns.
        while (at(IDENTIFIER, MUL, QUESTION, COMMON, CONSTRUCTORS, SORT)) pattern(true)
        expect(RPAR)
    }

    private fun versionDeclaration() = node(VERSION_DECLARATION) {
        // The version name is optional, so an unnamed { ... } block is accepted.
        eat(IDENTIFIER)
        if (expect(LBRACE)) {
            // The body is skipped without structure while nested braces are counted, so only a '}'
            // at depth 0 ends it; e.g. { global: { a; }; } passes over the inner pair.
            var depth = 0
            while (!b.eof() && (depth > 0 || !at(RBRACE))) {
                depth += if (at(LBRACE)) 1 else if (at(RBRACE)) -1 else 0
                b.advanceLexer()
            }
            expect(RBRACE)
        }
        // Each name after '}' gets its own dependency node before the required ';'.
        while (at(IDENTIFIER)) node(VERSION_DECLARATION_DEP) { b.advanceLexer() }
        expect(SEMICOLON)
    }

    /** A keyword or `(` followed by one parenthesised expression. */
    private fun argument() {
        // When called at '(', as for a parenthesised primary, there is no keyword to skip.
        if (!at(LPAR)) b.advanceLexer()
        if (expect(LPAR)) requireExpression().also { expect(RPAR) }
    }

    private fun requireExpression() {
        // Only reports; nothing is consumed, so the caller continues at the same token.
        if (!expression()) b.error("expression expected")
    }

    private fun expression(): Boolean {
        val marker = b.mark()
        val parsed = binary(0)
        // With no operand, or no '?' after it, no TERNARY_OPERATOR node is made and the operand
        // stands alone.
        if (!parsed || !eat(QUESTION)) return parsed.also { marker.drop() }
        // Both branches are full expressions, so a ? b : c ? d : e nests to the right.
        requireExpression()
        expect(COLON)
        requireExpression()
        marker.done(TERNARY_OPERATOR)
        return true
    }

    private fun binary(level: Int): Boolean {
        // Past the last precedence level, operands are unary terms.
        if (level == BINARY_LEVELS.size) return unary()
        var marker = b.mark()
        // No operand means no expression; nothing was consumed, so dropping the marker leaves the
        // tree unchanged.
        if (!binary(level + 1)) return false.also { marker.drop() }
        // Left-associative: each operator closes the node built so far, and precede opens a wider
        // one around it; e.g. 1 - 2 - 3 becomes ((1 - 2) - 3).
        while (b.tokenType in BINARY_LEVELS[level]) {
            b.advanceLexer()
            // A missing right operand is reported, but the node is still closed, so 4 + yields a
            // BINARY_OPERATOR with an error inside.
            if (!binary(level + 1)) b.error("expression expected")
            marker.done(BINARY_OPERATOR)
            marker = marker.precede()
        }
        // With no operator this drops the original marker so the operand is not wrapped; otherwise
        // it drops the unused marker from the last precede.
        marker.drop()
        return true
    }

    private fun unary(): Boolean {
        // Prefix operators nest through recursion, so - -x gives two nested PRIMARY_EXPR nodes.
        if (!at(MINUS, PLUS, BANG, TILDE)) return primary()
        node(PRIMARY_EXPR) {
            b.advanceLexer()
            if (!unary()) b.error("expression expected")
        }
        return true
    }

    private fun primary(): Boolean {
        val type = b.tokenType
        when {
            // A number, name, '.', string or SIZEOF_HEADERS is a one-token primary.
            at(INT, IDENTIFIER, DOT, STRING_LITERAL, SIZEOF_HEADERS) -> node(PRIMARY_EXPR) { b.advanceLexer() }
            // A parenthesised expression becomes a PRIMARY_EXPR around '(' expr ')'.
            at(LPAR) -> node(PRIMARY_EXPR) { argument() }
            // Calls with a dedicated type are looked up here; e.g. ALIGN(4) becomes ALIGN_EXPR.
            type in CALLS -> call(CALLS.getValue(type))
            // The other builtins, such as ADDR(.text) or ASSERT(...), become plain PRIMARY_EXPR
            // calls.
            at(*BUILTINS) -> call(PRIMARY_EXPR)
            else -> return false
        }
        return true
    }

    private fun call(type: IElementType) = node(type) {
        b.advanceLexer()
        if (!expect(LPAR)) return@node
        // Empty parentheses are accepted, but an expression is required after each comma.
        if (!at(RPAR)) {
            requireExpression()
            while (eat(COMMA)) requireExpression()
        }
        expect(RPAR)
    }

    private companion object {
        /**
         * Operators that turn a preceding symbol into an assignment.
         */
        val ASSIGN_OPS = TokenSet.create(ASSIGN, PLUS_EQ, MINUS_EQ, MUL_EQ, DIV_EQ, LSHIFT_EQ, RSHIFT_EQ, AMP_EQ, OR_EQ)
        val COMMANDS = TokenSet.create(ENTRY, INPUT, OUTPUT, OUTPUT_ARCH, OUTPUT_FORMAT, SEARCH_DIR, TARGET, REGION_ALIAS, EXTERN, NOCROSSREFS)
        /**
         * Tokens accepted in a command's argument list, in any order.
         */
        val ARGUMENTS = arrayOf(IDENTIFIER, STRING_LITERAL, INT, COMMA, MINUS, DIV, DOT, MUL)
        val DIRECTIVES = TokenSet.create(NOLOAD, COPY, INFO, OVERLAY)
        /**
         * Ordered from lowest to highest precedence; index 0 is the outermost level, so 1 + 2 * 3
         * parses as 1 + (2 * 3).
         */
        val BINARY_LEVELS = listOf(
                TokenSet.create(OROR), TokenSet.create(AMPAMP), TokenSet.create(BIT_OR), TokenSet.create(AMP),
                TokenSet.create(EQ, NEQ), TokenSet.create(LT, GT, LEQ, GEQ), TokenSet.create(LSHIFT, RSHIFT),
                TokenSet.create(PLUS, MINUS), TokenSet.create(MUL, DIV, MOD)
        )
        /**
         * Call keywords that get their own node type; the key type is nullable so the builder's
         * tokenType can be looked up directly.
         */
        val CALLS = mapOf<IElementType?, IElementType>(
                ABSOLUTE to ABSOLUTE_EXPR, ALIGN to ALIGN_EXPR, DATA_SEGMENT_ALIGN to DATA_SEGMENT_ALIGN_EXPR,
                DATA_SEGMENT_END to DATA_SEGMENT_END_EXPR, DATA_SEGMENT_RELRO_END to DATA_SEGMENT_RELRO_END_EXPR,
                LOG2CEIL to LOG_TO_CEIL_EXPR, MAX to MAX_EXPR, MIN to MIN_EXPR, NEXT to NEXT_EXPR
        )
        /**
         * Builtin calls with no dedicated node type; they become PRIMARY_EXPR.
         */
        val BUILTINS = arrayOf(ADDR, ALIGNOF, ASSERT, CONSTANT, DEFINED, LENGTH, LOADADDR, ORIGIN, SEGMENT_START, SIZEOF)
    }
}
