// Stand-in for the IDE platform's API.
package com.intellij.openapi.editor.colors

class TextAttributesKey private constructor(val externalName: String, val fallbackAttributeKey: TextAttributesKey?) {
    override fun toString() = externalName

    companion object {
        /**
         * Each call makes a new key, while the platform returns one shared key per external name.
         */
        fun createTextAttributesKey(externalName: String, fallbackAttributeKey: TextAttributesKey? = null) =
                TextAttributesKey(externalName, fallbackAttributeKey)
    }
}
