/*
 * Fills the install header section with the app's first install and last update times, in
 * milliseconds since the epoch, taken from the package info of the running package.
 */
package app.telemetry;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** When the app was installed and last updated. */
public class ContextConfigHeader extends HeaderProvider {

    public final Context context;
    public final AppConfig config;

    public ContextConfigHeader(Context context, AppConfig config) {
        super(true, true);
        this.context = context;
        this.config = config;
    }

    @Override
    public String getName() {
        return "install";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        PackageInfo info = PackageUtils.getPackageInfo(context, context.getPackageName(), 0);
        // When the package info can't be read, fill puts nothing and returns false.
        if (info == null) {
            return false;
        }
        header.put("install_time", info.firstInstallTime);
        header.put("update_time", info.lastUpdateTime);
        return true;
    }
}
