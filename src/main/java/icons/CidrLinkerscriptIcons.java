/*
 * Holds the linker script icon, loaded once when the class initializes, through the platform
 * IconManager from an SVG resource on this class's loader.
 */
package icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class CidrLinkerscriptIcons
{
  @NotNull
  private static Icon load(@NotNull String path, int cacheKey, int flags) {
    // The cache key and flags pass unchanged to the icon manager.
    return IconManager.getInstance().loadRasterizedIcon(path, CidrLinkerscriptIcons.class.getClassLoader(), cacheKey, flags);
  }

  @NotNull public static final Icon LD = load("icons/ld.svg", 736469673, 0);
}
