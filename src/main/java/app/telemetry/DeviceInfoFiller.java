/*
 * Fills a JSON header with fixed strings and the Build model, brand, manufacturer and CPU ABI,
 * then an OS block chosen by a feature flag. When the flag is on and the host provider is
 * HTTPS-only, the OS keys come from fixed and cached strings. Otherwise they come from
 * Build.VERSION.SDK_INT and RELEASE. fill returns true on every path that does not throw.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class DeviceInfoFiller extends HeaderProvider {
    public final AppInfo appConfig;
    public final AppConfig engine;

    @Override
    @SuppressLint({"MissingPermission"})
    public boolean fill(JSONObject json) throws JSONException {
        json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        json.put(StringDecoder.decode("", ""), Build.MODEL);
        json.put(StringDecoder.decode("", ""), Build.BRAND);
        json.put(StringDecoder.decode("", ""), Build.MANUFACTURER);
        json.put(StringDecoder.decode("", ""), Build.CPU_ABI);
        // A fixed integer is written here, not a value read from the device.
        json.put(StringDecoder.decode("", ""), 29);
        json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Both conditions must hold; if either is false the real SDK level and release are
        // written.
        if (KeyConstants.featureFlag.getValue().booleanValue() && this.engine.hostProvider.isHttpsOnly()) {
            json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            try {
                json.put(StringDecoder.decode("", ""), StringCache.decodeCached(StringDecoder.decode("", "")));
                json.put(StringDecoder.decode("", ""), StringCache.decodeCached(StringDecoder.decode("", "")));
            } catch (Throwable th) {
                this.appConfig.logger.error(StringDecoder.decode("", ""), th, new Object[0]);
            }
        } else {
            json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            json.put(StringDecoder.decode("", ""), Build.VERSION.SDK_INT);
            json.put(StringDecoder.decode("", ""), Build.VERSION.RELEASE);
        }
        return true;
    }

    public DeviceInfoFiller(AppInfo applicationContext, AppConfig engine) {
        super(true, false);
        this.appConfig = applicationContext;
        this.engine = engine;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
