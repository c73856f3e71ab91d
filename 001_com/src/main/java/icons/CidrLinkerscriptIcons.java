package icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class CidrLinkerscriptIcons {

    /**
     * Loaded once, when this class is first initialized.
     */
    @NotNull
    public static final Icon LD = load("icons/ld.svg", -1187789049, 0);

    private static @NotNull Icon load(@NotNull String path, int cacheKey, int flags) {
        // The path must resolve through this class's own class loader.
        Icon icon = IconManager.getInstance().loadRasterizedIcon(path, CidrLinkerscriptIcons.class.getClassLoader(), cacheKey, flags);
        return icon;
    }
}
