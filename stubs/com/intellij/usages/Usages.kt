// Stand-in for the IDE platform's API.
package com.intellij.usages

interface UsageTarget {
    companion object {
        val EMPTY_ARRAY = emptyArray<UsageTarget>()
    }
}
