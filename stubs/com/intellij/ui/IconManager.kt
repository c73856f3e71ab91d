// Stand-in for the IDE platform's API.
package com.intellij.ui

import java.awt.*
import javax.swing.Icon

class IconManager {
    fun loadRasterizedIcon(path: String, classLoader: ClassLoader, cacheKey: Int, flags: Int): Icon {
        requireNotNull(classLoader.getResource(path)) { "icon resource $path not found" }
        // The icon paints nothing and always reports 16 by 16, unlike a platform icon loaded from
        // the image.
        return object : Icon {
            override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}
            override fun getIconWidth() = 16
            override fun getIconHeight() = 16
            override fun toString() = path
        }
    }

    companion object {
        @JvmStatic
        fun getInstance() = IconManager()
    }
}
