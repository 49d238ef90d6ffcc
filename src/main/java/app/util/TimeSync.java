/*
 * Keeps a clock anchored to a server's time. syncFromServer stores the Date header of one HTTP
 * response together with the time since boot, and getCurrentTime advances that anchor by the boot
 * clock. Until a sync succeeds, the anchor is the device's own wall clock at class load, so
 * getCurrentTime follows local time.
 */
package app.util;

import android.os.SystemClock;

import codec.StringDecoder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class TimeSync {

    public static void syncAsync() {
        // Starts a new thread on each call, which keeps the network request off the caller's
        // thread.
        new Thread(TimeSync::syncFromServer).start();
    }

    // should be invoked on a worker thread
    public static void syncFromServer() {
        try {
            // make sure syncedTime and bootElapsed are updated at the same time
            URL url = new URL(
                    StringDecoder.decode("", "")
            );
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            syncedTime = conn.getDate();
            bootElapsed = SystemClock.elapsedRealtime();
            conn.disconnect();
        } catch (IOException e) {
            // On any IOException the previous anchor is kept unchanged.
            e.printStackTrace();
        }
    }

    public static long syncedTime = System.currentTimeMillis();
    public static long bootElapsed = SystemClock.elapsedRealtime();

    public static long getCurrentTime() {
        // Example: if syncedTime is 1000000 ms and bootElapsed is 500, then when elapsedRealtime
        // reads 5500 the result is 1005000. The boot clock ignores user changes to the wall clock.
        return syncedTime + (SystemClock.elapsedRealtime() - bootElapsed);
    }


    // filler: decodes strings and sleeps, results are unused
    public final void pauseAwhile(String value) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long parity = System.currentTimeMillis() % 2L;
        try {
            Thread.sleep(40189L);
        } catch (Exception e) {
        }
        long val = System.currentTimeMillis() % 32423423L;
        try {
            Thread.sleep(66280L);
        } catch (Exception e) {
        }
        try {
            Thread.sleep(11698L);
        } catch (Exception e) {
        }
    }

    // filler: decodes strings and always returns the same value
    public final long _libDecode(String value) {
        for (int i = 0; i < 1; i++) {
            StringDecoder.decode("", "");
        }
        StringDecoder.decode("", "");
        long seed = System.currentTimeMillis() % 32423423L;
        long salt = System.currentTimeMillis() % 2L;
        long ms = System.currentTimeMillis() % 32423423L;
        return 81759L;
    }
}
