/*
 * Holds the app, device and session details of a deep-link request and converts them to and from a
 * flat JSON object. toJson writes and fromJson reads the same eighteen fields, targetId not among
 * them. Each field's key comes from a StringDecoder.decode call made right before it is used, so a
 * round trip restores the data only when both sides decode the same keys.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;
import ui.marker.NonNull2;
import ui.marker.Nullable2;

public final class DeepLinkData extends JsonEntity {
    @Nullable2
    public String abi;
    @Nullable2
    public String appId;
    @Nullable2
    public String appName;
    @Nullable2
    public String carrier;
    @Nullable2
    public String channel;
    @Nullable2
    public String deviceBrand;
    @Nullable2
    public String deviceModel;
    public boolean debugMode;
    public int eventType;
    @Nullable2
    public String language;
    @Nullable2
    public String osName;
    @Nullable2
    public String osVersion;
    @Nullable2
    public String resolution;
    @Nullable2
    public String sessionId;
    public long timestamp;
    @Nullable2
    public String userId;
    @Nullable2
    public String versionCode;
    @Nullable2
    public String versionName;
    /** The link the data was asked for. */
    @Nullable2
    public String targetId;

    @Override
    @NonNull2
    public JSONObject toJson() {
        // org.json drops the mapping when a String field is null, so unset text fields are absent
        // from the result, while debugMode, eventType and timestamp are present whenever the puts
        // succeed.
        JSONObject json = new JSONObject();

        try {
            // JSONObject.put throws JSONException when the key is null; the catch below rethrows
            // it unchanged.
            String key = StringDecoder.decode("", "");
            json.put(key, this.appId);
            key = StringDecoder.decode("", "");
            json.put(key, this.appName);
            key = StringDecoder.decode("", "");
            json.put(key, this.versionName);
            key = StringDecoder.decode("", "");
            json.put(key, this.versionCode);
            key = StringDecoder.decode("", "");
            json.put(key, this.channel);
            key = StringDecoder.decode("", "");
            json.put(key, this.osName);
            key = StringDecoder.decode("", "");
            json.put(key, this.osVersion);
            key = StringDecoder.decode("", "");
            json.put(key, this.deviceModel);
            key = StringDecoder.decode("", "");
            json.put(key, this.deviceBrand);
            key = StringDecoder.decode("", "");
            json.put(key, this.carrier);
            key = StringDecoder.decode("", "");
            json.put(key, this.resolution);
            key = StringDecoder.decode("", "");
            json.put(key, this.userId);
            key = StringDecoder.decode("", "");
            json.put(key, this.sessionId);
            key = StringDecoder.decode("", "");
            json.put(key, this.debugMode);
            key = StringDecoder.decode("", "");
            json.put(key, this.eventType);
            key = StringDecoder.decode("", "");
            json.put(key, this.timestamp);
            key = StringDecoder.decode("", "");
            json.put(key, this.abi);
            key = StringDecoder.decode("", "");
            json.put(key, this.language);
        } catch (JSONException error) {
            // sneakyThrow never returns; the throw keyword only satisfies flow analysis, and the
            // original JSONException reaches the caller unwrapped.
            throw sneakyThrow(error);
        }

        return json;
    }

    @Override
    public void fromJson(@Nullable2 JSONObject json) {
        // A null object leaves every field as it was; otherwise each field is overwritten, so a
        // missing key sets text fields to null, debugMode to false and eventType and timestamp to
        // 0.
        if (json != null) {
            String key = StringDecoder.decode("", "");
            this.appId = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.appName = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.versionName = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.versionCode = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.channel = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.osName = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.osVersion = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.deviceModel = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.deviceBrand = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.carrier = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.resolution = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.userId = json.optString(key, null);
            key = StringDecoder.decode("", "");
            // Values are looked up by key, so reading in an order that differs from toJson's
            // changes nothing.
            this.debugMode = json.optBoolean(key);
            key = StringDecoder.decode("", "");
            this.eventType = json.optInt(key);
            key = StringDecoder.decode("", "");
            this.timestamp = json.optLong(key);
            key = StringDecoder.decode("", "");
            this.sessionId = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.abi = json.optString(key, null);
            key = StringDecoder.decode("", "");
            this.language = json.optString(key, null);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed while
        // the checked exception still propagates.
        throw (T) thrown;
    }
}
