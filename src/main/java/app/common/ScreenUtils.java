/*
 * Finds the framework's status bar height resource by name at run time. It returns 0 when that
 * resource is absent.
 */
package app.common;

import android.content.Context;

public class ScreenUtils {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
