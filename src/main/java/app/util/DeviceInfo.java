/*
 * Static helpers that read device and install identifiers through the static App.context, which
 * must be set before any call. getDeviceId prefers the stored install id and otherwise returns a
 * decoded fallback. The other helpers query Wi-Fi and system settings directly.
 */
package app.util;

import android.annotation.SuppressLint;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import codec.StringDecoder;
import com.zenberia.rmon.App;
import store.InstallIdStore;

public class DeviceInfo {

    public static String getDeviceId() {
        String installId = InstallIdStore.read(App.context.getApplicationContext(), null);
        // Covers both a null result and an empty stored value.
        if (TextUtils.isEmpty(installId)) {
            return StringDecoder.decode("", "");
        }
        return installId;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        WifiManager wifiMan = (WifiManager) App.context.getSystemService(StringDecoder.decode("", ""));
        // getSystemService returns null for a name it does not know, which would throw a
        // NullPointerException on this line.
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        // Always returns an empty string, never a hardware serial.
        return "";
    }

    public static String getAndroidId() {
        // Returns null when no setting exists under the decoded name.
        return Settings.System.getString(App.context.getContentResolver(), StringDecoder.decode("", ""));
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
