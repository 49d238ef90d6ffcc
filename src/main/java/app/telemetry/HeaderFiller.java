/*
 * Adds device context to an event's JSON header: an orientation value when the host provider
 * enables it, and GPS time, zone name and zone offset when the app info holds them. Any exception
 * is caught and logged at level 4, so filling never throws to the caller.
 */
package app.telemetry;

import android.content.res.Configuration;

import java.util.Collections;


import org.json.JSONObject;

import strings.StringDecoder;

public class HeaderFiller {
    public final AppContext  context;

    public HeaderFiller(AppContext context) {
        this.context = context;
    }

    public void fill(Event event) {
        try {
            JSONObject  header = event.header;
            // An event without a header gets a fresh object, which is attached only if something
            // is put into it.
            if (header == null) {
                header = new JSONObject();
            }
            if (context.appConfig.hostProvider.isScreenOrientationEnabled()) {
                int diff = DeviceInfo.getScreenOrientation(context.appInfo.context);
                // Any result other than landscape, including portrait and undefined, takes the
                // second value.
                if (diff == Configuration.ORIENTATION_LANDSCAPE) {
                    header.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else  {
                    header.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }

            GpsTimeInfo gpsInfo = context.appInfo.gpsTimeInfo;
            if (gpsInfo != null) {
                header.put(StringDecoder.decode("", ""), gpsInfo.time);
                header.put(StringDecoder.decode("", ""), gpsInfo.zoneName);
                header.put(StringDecoder.decode("", ""), gpsInfo.zoneOffset);
            }
            // An event that had no header keeps null instead of an empty object when neither block
            // added keys.
            if (header.length() > 0) {
                event.header = header;
            }
        } catch (Throwable ex) {
            context.appInfo.logger.logLevelTagsThrowable(4,
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),ex);
        }
    }

}
