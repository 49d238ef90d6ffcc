/*
 * Builds a DeviceInfo holding only a network-state flag, the current StateHolder state or its
 * DEFAULT when withNetwork is false, plus static readers for the Android ID and screen
 * orientation.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/** The device's state as an event records it. */
public final class DeviceInfo {

    /** The network state (StateHolder.NetState value). */
    public final int flag;

    private DeviceInfo(int flag) {
        this.flag = flag;
    }

    public static DeviceInfo of(Context context, boolean withNetwork) {
        return new DeviceInfo(withNetwork ? StateHolder.getNetState(context).value : StateHolder.NetState.DEFAULT.value);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context, boolean secure) {
        // Returns null unless secure is true; only then is the ANDROID_ID setting read.
        return secure ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
    }

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
