// Stand-in for the IDE platform's API.
package com.intellij.openapi.util

data class TextRange(val startOffset: Int, val endOffset: Int) {
    override fun toString() = "($startOffset,$endOffset)"
}
