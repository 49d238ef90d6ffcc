/*
 * Adds the default time zone's id and its current UTC offset to the request header.
 */
package app.telemetry;

import android.content.Context;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's time zone. */
public class SystemHeader extends HeaderProvider {

    public final Context context;

    public SystemHeader(Context context) {
        super(true, false);
        this.context = context;
        this.alwaysRefresh = true;
    }

    @Override
    public String getName() {
        return "timezone";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        TimeZone zone = TimeZone.getDefault();
        header.put("tz_name", zone.getID());
        // The offset is in seconds at this instant, with daylight saving included: UTC+5:30 gives
        // 19800, and five hours behind UTC gives -18000.
        header.put("tz_offset", zone.getOffset(System.currentTimeMillis()) / 1000);
        return true;
    }
}
