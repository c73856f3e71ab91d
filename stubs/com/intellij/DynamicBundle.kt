// Stand-in for the IDE platform's API.
package com.intellij

import java.util.ResourceBundle

open class DynamicBundle(private val pathToBundle: String) {
    fun getMessage(key: String): String = ResourceBundle.getBundle(pathToBundle, java.util.Locale.ROOT, javaClass.classLoader).getString(key)
}
