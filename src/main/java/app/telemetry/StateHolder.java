/*
 * Classifies the device's current network as Wi-Fi, mobile, none or unknown, and formats it as
 * text. getNetState reads the capabilities of the active network. The other methods map that
 * result to a boolean or a name.
 */
package app.telemetry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The device's network state as the events and requests report it. */
public final class StateHolder {

    public enum NetState {
        DEFAULT(0),
        NONE(1),
        MOBILE(2),
        WIFI(3);

        public final int value;

        NetState(int value) {
            this.value = value;
        }
    }

    private StateHolder() {
    }

    public static NetState getNetState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Having no manager or no active network gives null capabilities, which are reported
            // as NONE.
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return NetState.NONE;
            }
            // Any transport other than Wi-Fi, such as Ethernet, counts as MOBILE.
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NetState.WIFI : NetState.MOBILE;
        } catch (Throwable e) {
            // Any exception, such as a missing network-state permission, yields DEFAULT, which
            // isNetworkAvailable treats as offline.
            return NetState.DEFAULT;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetState state = getNetState(context);
        return state == NetState.WIFI || state == NetState.MOBILE;
    }

    /** The network kind by name ("wifi", "mobile"), empty when offline. */
    public static String getState(Context context, boolean withNone) {
        switch (getNetState(context)) {
            case WIFI:
                return "wifi";
            case MOBILE:
                return "mobile";
            default:
                // NONE and DEFAULT both end up here.
                return withNone ? "none" : "";
        }
    }

    /** The network kind and whether the app is in front. */
    public static String buildState(Context context, boolean resumed) {
        // Wi-Fi while resumed gives "wifi,foreground", and offline in the background gives
        // "none,background".
        return getState(context, true) + (resumed ? ",foreground" : ",background");
    }
}
