/*
 * Reports the full size of the default display in pixels through getRealSize, which, unlike
 * getSize, includes areas such as the system bars. Each call looks up the window manager through
 * App.context again.
 */
package app.util;

import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import app.util.StringKeys.StringDecoder;

import com.zenberia.rmon.App;

public class ScreenSize
{
    public static int getRealHeight() {
        Display defaultDisplay = ((WindowManager) App.context.getSystemService(StringDecoder.decode("", ""))).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.y;
    }

    public static int getRealWidth() {
        Display defaultDisplay = ((WindowManager) App.context.getSystemService(StringDecoder.decode("", ""))).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.x;
    }
}
