package app.telemetry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The local time as the requests carry it. */
public class Clock {

    public static final Clock instance = new Clock();

    public String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
