/*
 * Fills a JSON header with the screen density in dpi, a density label picked from that dpi, and a
 * resolution string built from the pixel height and width. The size comes from the default
 * display's real metrics. If reading it fails, the error is logged and the size stays 0 by 0, so
 * fill still writes every key and returns true.
 */
package app.telemetry;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import stringkeys.StringDecoder;

public class DisplayInfoProvider extends HeaderProvider {
    public final AppInfo config;
    public final Context context;

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        int dpi = this.context.getResources().getDisplayMetrics().densityDpi;
        String densityType = StringDecoder.decode("", "");
        // Unlisted dpi values, such as 160 or 213, keep the default label set just above. Several
        // exact values share one label, so 420 and 480 end up with the same label.
        switch (dpi) {
            case 120:
                densityType = StringDecoder.decode("", "");
                break;
            case 240:
                densityType = StringDecoder.decode("", "");
                break;
            case 260:
            case 280:
            case 300:
            case 320:
                densityType = StringDecoder.decode("", "");
                break;
            case 340:
            case 360:
            case 400:
            case 420:
            case 440:
            case 480:
                densityType = StringDecoder.decode("", "");
                break;
            case 560:
            case 640:
                densityType = StringDecoder.decode("", "");
                break;
        }
        header.put(StringDecoder.decode("", ""), dpi);
        header.put(StringDecoder.decode("", ""), densityType);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        int width = 0;
        int height = 0;
        // The service is cast to WindowManager, so the decoded service name must name the window
        // service. This lookup sits outside the try, so a failure here leaves fill by throwing.
        Display display = ((WindowManager) this.context.getSystemService(StringDecoder.decode("", ""))).getDefaultDisplay();
        try {
            if (display != null) {
                // getRealMetrics reports the full display size, including the areas taken by
                // system bars.
                display.getRealMetrics(displaymetrics);
                width = displaymetrics.widthPixels;
                height = displaymetrics.heightPixels;
            } else {
                // no display: fall back to the size getters looked up by reflection
                Method heightGetter = Display.class.getMethod(StringDecoder.decode("", ""));
                Method widthGetter = Display.class.getMethod(StringDecoder.decode("", ""));
                if (widthGetter != null) {
                    width = ((Integer) widthGetter.invoke(display, new Object[0])).intValue();
                }
                if (heightGetter != null) {
                    height = ((Integer) heightGetter.invoke(display, new Object[0])).intValue();
                }
            }
        } catch (Throwable th) {
            // The error is logged and swallowed; width and height keep whatever was assigned
            // before the failure.
            this.config.logger.error(StringDecoder.decode("", ""), th, new Object[0]);
        }
        StringBuilder builder = new StringBuilder();
        // Height is handed to d_2.a with the builder before width is appended, so height comes
        // first in the resolution string.
        android.support.v4.media.d_2.a(builder, height, "", "");
        String resolution = builder.append(width).toString();
        header.put(StringDecoder.decode("", ""), resolution);
        // Returns true even when the size lookup failed and both sizes are 0.
        return true;
    }

    public DisplayInfoProvider(AppInfo config, Context context) {
        super(true, false);
        this.config = config;
        this.context = context;
    }
}
