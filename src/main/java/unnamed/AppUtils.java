/*
 * Static player helpers shared by every screen, where screenMode is one global value that all
 * screens see.
 */
package unnamed;

import cn.jzvd.JzvdStd;

/**
 * Player state shared by the screens: the screen mode (0 full screen, 1 normal) and the player's
 * back-press and release-all.
 */
public class AppUtils {
    public static int screenMode;

    /** True when the player took the back press (it left full screen). */
    public static boolean backPress() {
        // Delegates to the Jzvd player's static back handling.
        return JzvdStd.backPress();
    }

    public static void releaseAllVideos() {
        JzvdStd.releaseAllVideos();
    }
}
