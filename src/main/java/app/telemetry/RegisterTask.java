/*
 * Sends device and app details to a server from a background thread and applies the token in the
 * reply. The constructor gathers host, path, device id, an optional start and end id range, and
 * the app version from AppInfo and Constants. doInBackground builds a JSON body and either sends
 * it once (mode 0) or polls with a cursor (other modes). onPostExecute, on the main thread, shows
 * a Toast on failure and hands a successful token to AppInfo or the configured TokenStore.
 */
package app.telemetry;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import app.config.Constants;
import app.descriptor.TokenStore;
import app.strings.StringDecoder;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class RegisterTask extends AsyncTask<Void, Void, JSONObject> {

    public final AppInfo core;
    public String host;
    public String path;
    public String deviceId;
    public int startId;
    public int endId;
    public String versionName;

    /**
     * A new task is created per call because an AsyncTask instance may be executed only once.
     */
    public static void start(AppInfo core) {
        new RegisterTask(core).execute();
    }

    public RegisterTask(AppInfo core) {
        this.core = core;
        // This writes to the shared network client, so every later request made through
        // core.networkClient uses Constants.baseUrl, not just this task's requests.
        core.networkClient.baseUrl = Constants.baseUrl;
        this.host = Constants.host;
        this.path = Constants.path;
        this.deviceId = core.getDid();
        // The setting must hold two integers joined by a decoded separator; for example, a value
        // whose parts are 5 and 9 gives startId 5 and endId 9. When the setting is unset or empty,
        // both ids stay 0.
        String range = core.getTypedSetting(StringDecoder.decode("", ""), null, String.class);
        if (ReflectUtils.isNotEmpty(range)) {
            String[] split = range.split(StringDecoder.decode("", ""));
            startId = Integer.parseInt(split[0]);
            endId = Integer.parseInt(split[1]);
        }
        String packageName = core.context.getApplicationInfo().packageName;
        PackageInfo packageInfo = PackageUtils.getPackageInfo(core.context, packageName, 0);
        // Uses a decoded default when the package lookup returns null.
        versionName = packageInfo != null ? packageInfo.versionName : StringDecoder.decode("", "");
        core.logger.logTagsWarn(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""));
    }

    @Override
    public JSONObject doInBackground(Void... voids) {
        // Single request: the header carries both ids and the device id, and the path is sent next
        // to the header in the body.
        if (Constants.mode == 0) {
            NetworkClient client = core.networkClient;
            String appKey = core.appKey;
            String versionName = this.versionName;
            int endId = this.endId;
            int startId = this.startId;
            String did = deviceId;
            String path = this.path;
            client.config.logger.logLevelAlt(11, StringDecoder.decode("", ""), did, path);
            JSONObject data = new JSONObject();
            // Any failure while building the body ends the task with null, which onPostExecute
            // reports with a Toast.
            try {
                JSONObject header = NetworkClient.buildBaseInfo(appKey, versionName);
                header.put(StringDecoder.decode("", ""), endId);
                header.put(StringDecoder.decode("", ""), startId);
                header.put(StringDecoder.decode("", ""), did);
                data.put(StringDecoder.decode("", ""), header);
                data.put(StringDecoder.decode("", ""), path);
            } catch (Throwable e) {
                client.config.logger.logLevelThrowable(11, StringDecoder.decode("", ""), e);
                return null;
            }
            HashMap<String, String> headers = client.buildHeaders();
            try {
                byte[] res = client.config.getHttpClient().request((byte) 1, client.baseUrl + StringDecoder.decode("", ""), data, headers, (byte) 0, true, 10000);
                String resStr = new String(res);
                client.config.logger.logLevelAlt(11, StringDecoder.decode("", ""), resStr);
                // An empty body gives null; a body that is not JSON throws here and is caught
                // below, which also returns null.
                return ReflectUtils.isEmpty(resStr) ? null : new JSONObject(resStr);
            } catch (Throwable e) {
                client.config.logger.logLevelThrowable(11, StringDecoder.decode("", ""), e);
                return null;
            }
        } else {
            // Polling variant: the header also takes the client's configured header fields and the
            // device model, and the body gets a cursor before each request.
            NetworkClient client = core.networkClient;
            String appKey = core.appKey;
            String versionName = this.versionName;
            int endId = this.endId;
            int startId = this.startId;
            String did = deviceId;
            client.config.logger.logLevelAlt(11, StringDecoder.decode("", ""), did);
            JSONObject data = new JSONObject();
            try {
                JSONObject header = NetworkClient.buildBaseInfo(appKey, versionName);
                ReflectUtils.mergeJson(header, client.config.getHeader());
                // These puts come after the merge, so the id, device id and model entries replace
                // any same-named keys from the config header.
                header.put(StringDecoder.decode("", ""), endId);
                header.put(StringDecoder.decode("", ""), startId);
                header.put(StringDecoder.decode("", ""), did);
                header.put(StringDecoder.decode("", ""), Build.MODEL);
                data.put(StringDecoder.decode("", ""), header);
            } catch (Throwable e) {
                client.config.logger.logLevelThrowable(11, StringDecoder.decode("", ""), e);
                return null;
            }
            HashMap<String, String> headers = client.buildHeaders();
            // The first request sends an empty cursor, and each later request sends the cursor
            // from the previous non-final reply.
            String cursor = "";
            String resStr = null;
            // Poll at most once per second until the server reports a final status
            while (!isCancelled()) {
                long start = System.currentTimeMillis();
                try {
                    data.put(StringDecoder.decode("", ""), cursor);
                    byte[] res = client.config.getHttpClient().request((byte) 1, client.baseUrl + StringDecoder.decode("", ""), data, headers, (byte) 0, true, 10000);
                    resStr = new String(res);
                    JSONObject resJson = new JSONObject(resStr);
                    int statusCode = resJson.getJSONObject(StringDecoder.decode("", "")).getInt(StringDecoder.decode("", ""));
                    // Status 0 ends the task with null at once. Status 2 leaves the loop and keeps
                    // this body in resStr. Any other status reads a new cursor and polls again.
                    if (statusCode == 0) {
                        return null;
                    } else if (statusCode == 2) {
                        break;
                    } else {
                        cursor = resJson.getJSONObject(StringDecoder.decode("", "")).getString(StringDecoder.decode("", ""));
                    }
                } catch (Throwable e) {
                    // Network, parse and missing-field errors are only logged and polling
                    // continues; resStr may still hold a body that failed to parse.
                    client.config.logger.logLevelThrowable(11, StringDecoder.decode("", ""), e);
                }
                // Pads each round to at least 1000 ms: a request taking 300 ms is followed by a
                // 700 ms sleep, and one taking 1200 ms by none.
                long pollTime = System.currentTimeMillis() - start;
                if (pollTime < 1000) {
                    try {
                        Thread.sleep(1000 - pollTime);
                    } catch (InterruptedException e) {
                        // Interruption is only logged; the loop keeps going until isCancelled is
                        // true or a final status arrives.
                        client.config.logger.logLevelThrowable(11, StringDecoder.decode("", ""), e);
                    }
                }
            }
            core.networkClient.config.logger.logLevelAlt(11, StringDecoder.decode("", ""), resStr);
            try {
                return ReflectUtils.isEmpty(resStr) ? null : new JSONObject(resStr);
            } catch (Throwable e) {
                core.networkClient.config.logger.logLevelThrowable(11, StringDecoder.decode("", ""), e);
                return null;
            }
        }
    }

    @Override
    public void onPostExecute(JSONObject jsonObject) {
        core.logger.logTagsWarn(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), jsonObject);
        // A null result, whether from a build error, a failed request or status 0, produces a long
        // Toast and nothing else.
        if (jsonObject == null) {
            Toast.makeText(core.context, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show();
        } else {
            String message = jsonObject.optString(StringDecoder.decode("", ""));
            String token = jsonObject.optString(StringDecoder.decode("", ""));
            int code = jsonObject.optInt(StringDecoder.decode("", ""));
            // In mode 1, a field of the reply's data object picks one of two decoded hosts, which
            // replaces the host from Constants and decides the token path below.
            if (Constants.mode == 1) {
                JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode("", ""));
                if (dataJson != null) {
                    int flag = dataJson.optString(StringDecoder.decode("", ""), "").equals(StringDecoder.decode("", "")) ? 0 : 1;
                    host = flag == 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                }
            }
            // Success requires code 0 and a matching message. The token then goes to applyToken
            // when host equals one decoded value, otherwise to the TokenStore and core.setToken.
            if (code == 0 && StringDecoder.decode("", "").equals(message)) {
                if (StringDecoder.decode("", "").equals(host)) {
                    core.applyToken(true, token);
                } else {
                    TokenStore holder = null;
                    // Both the config and its store are null-checked, so without a TokenStore only
                    // core.setToken runs.
                    if (core.getConfig() != null && core.getConfig().getTokenStore() != null) {
                        holder = core.getConfig().getTokenStore();
                    }
                    if (holder != null) {
                        holder.setToken(token);
                    }
                    core.setToken(token);
                }
            } else if (code != 0 && ReflectUtils.isNotEmpty(jsonObject.optString(StringDecoder.decode("", "")))) {
                Toast.makeText(core.context, MessageBuilder.builder(StringDecoder.decode("", ""))
                        .append(jsonObject.optString(StringDecoder.decode("", ""))).toString(), Toast.LENGTH_LONG).show();
            } else {
                core.logger.logTagsVerbose(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), jsonObject);
            }
        }
    }
}
