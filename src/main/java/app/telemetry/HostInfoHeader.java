/*
 * Adds the app's identity to the request header: its app id, its channel, its package name and its
 * version name and code. It reads the version from the package manager's info for its own package.
 * Channel and package data come from the AppConfig and Context passed in.
 */
package app.telemetry;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** The app: its id, channel, package and version. */
public class HostInfoHeader extends HeaderProvider {

    public final AppInfo host;
    public final Context context;
    public final AppConfig config;

    public HostInfoHeader(AppInfo host, Context context, AppConfig config) {
        super(true, false);
        this.host = host;
        this.context = context;
        this.config = config;
    }

    @Override
    public String getName() {
        return "app";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        header.put("aid", host.appId);
        // Goes through putIfNotEmpty, so the key depends on the channel name the host provider
        // returns.
        ConfigStore.putIfNotEmpty(header, "channel", config.hostProvider.getChannelName());
        header.put("package", context.getPackageName());
        PackageInfo info = PackageUtils.getPackageInfo(context, context.getPackageName(), 0);
        if (info == null) {
            // Without package info the filler reports not filled. The aid, channel and package put
            // above stay in the header.
            return false;
        }
        header.put("app_version", info.versionName);
        // getLongVersionCode (API 28 and up) joins the major and minor version code into one long.
        header.put("version_code", info.getLongVersionCode());
        return true;
    }
}
