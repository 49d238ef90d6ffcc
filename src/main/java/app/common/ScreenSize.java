/*
 * Reads the default display's size in pixels from the WindowManager service through App.context.
 */
package app.common;

import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.zenberia.rmon.App;

public class ScreenSize {

    /**
     * 获取屏幕宽、高的工具类
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) App.context.getSystemService(h4.a_2.a("", ""));
        Display defaultDisplay = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize reports the full display without subtracting system decorations such as the
        // navigation bar, and follows the current rotation, so width and height swap in landscape.
        defaultDisplay.getRealSize(point);
        return point.y;
    }
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) App.context.getSystemService(h4.a_2.a("", ""));
        Display defaultDisplay = wm.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.x;
    }
}
