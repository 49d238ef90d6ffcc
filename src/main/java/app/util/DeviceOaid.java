/*
 * Keeps the device OAID in a static field backed by PrefsStore, so the value survives restarts.
 * The field is read from preferences when the class initialises, with an empty string as the
 * default. loadOaid asks UMConfigure for the id through a callback, and setOaid stores it only
 * when it is neither null nor empty, so a stored id is never replaced by a blank one.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.StringKeys.StringDecoder;

import com.umeng.commonsdk.UMConfigure;
import com.zenberia.rmon.App;

public class DeviceOaid
{
    public static String oaid = PrefsStore.getString(StringDecoder.decode("", ""), "");

    public static void setOaid(String val)
    {
        if (!TextUtils.isEmpty(val)) {
            oaid = val;
            PrefsStore.putValue(StringDecoder.decode("", ""), oaid);
        }
    }

    public final void pauseBriefly(String tag)
    {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long tick = System.currentTimeMillis() % 2;
        try {
            Thread.sleep(40189);
        } catch (Exception ignored) {
        }
        long tock = System.currentTimeMillis() % 32423423;
        try {
            Thread.sleep(66280);
        } catch (Exception ignored) {
        }
        try {
            Thread.sleep(11698);
        } catch (Exception ignored) {
        }
    }

    public final long measureDelay(String tag)
    {
        for (int i = 0; i < 1; i++) {
            StringDecoder.decode("", "");
        }
        StringDecoder.decode("", "");
        long start = System.currentTimeMillis() % 32423423;
        long mid = System.currentTimeMillis() % 2;
        long end = System.currentTimeMillis() % 32423423;
        return 81759;
    }

    @NonNull
    public static String getOaid() {
        return oaid;
    }

    public static void loadOaid()
    {
        // Until the callback fires, getOaid returns the stored value, or the empty default.
        UMConfigure.getOaid(App.context, oaid -> DeviceOaid.setOaid(oaid));
    }
}
