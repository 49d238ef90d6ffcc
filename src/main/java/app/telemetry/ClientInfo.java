/*
 * Serializes client, device and app fields into a new JSONObject through toJson, while fromJson
 * does nothing, so instances are filled by setting the public fields directly and are only ever
 * written out. The first nineteen entries use keys from StringKeys.source and the last fifteen use
 * literal key names in a single chained put. Any JSONException leaves toJson unchanged and
 * unwrapped through rethrow.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringKeys;

import ui.marker.NonNull2;
import ui.marker.Nullable2;

/**
 * Client fields serialized to JSON.
 */
public final class ClientInfo extends JsonEntity {
    @Nullable2 public String clientId;
    @Nullable2 public String appName;
    @Nullable2 public String deviceId;
    @Nullable2 public String installId;
    @Nullable2 public String userId;
    @Nullable2 public String accountId;
    /**
     * Primitive flags default to false and are written on every call, unlike the nullable strings.
     */
    public boolean optedIn;
    public boolean enabled;
    @Nullable2 public String osName;
    @Nullable2 public String osVersion;
    @Nullable2 public String model;
    @Nullable2 public String manufacturer;
    @Nullable2 public String carrier;
    @Nullable2 public String locale;
    @Nullable2 public String timezone;
    @Nullable2 public String region;
    @Nullable2 public String network;
    @Nullable2 public String appVersion;
    @Nullable2 public String token;
    // What the link service is told of the device's ids and header.
    @Nullable2 public String cachedDeviceId;
    @Nullable2 public String tag;
    /**
     * Defaults to 0 and, being an int, is always written under "device_id_number".
     */
    public int deviceIdNumber;
    @Nullable2 public String configAppKey;
    @Nullable2 public String localConfigId;
    @Nullable2 public String nestedHeaderValue;
    @Nullable2 public String firstHeaderValue;
    @Nullable2 public String secondHeaderValue;
    @Nullable2 public String thirdHeaderValue;
    @Nullable2 public String fourthHeaderValue;
    @Nullable2 public String fifthHeaderValue;
    @Nullable2 public String sixthHeaderValue;
    public boolean forceSync;
    public boolean repeatRequest;
    @Nullable2 public String deviceSerial;

    /**
     * The incoming object is ignored, so a round trip through toJson and fromJson restores
     * nothing.
     */
    @Override
    public void fromJson(@Nullable2 JSONObject json) {
    }

    @Override
    @NonNull2
    public JSONObject toJson() {
        // With org.json, putting a null value removes the key instead of storing JSON null, so any
        // null string field is left out of the result.
        JSONObject json = new JSONObject();
        try {
            json.put(StringKeys.source("", ""), clientId);
            json.put(StringKeys.source("", ""), appName);
            json.put(StringKeys.source("", ""), deviceId);
            json.put(StringKeys.source("", ""), installId);
            json.put(StringKeys.source("", ""), userId);
            json.put(StringKeys.source("", ""), accountId);
            json.put(StringKeys.source("", ""), model);
            json.put(StringKeys.source("", ""), manufacturer);
            json.put(StringKeys.source("", ""), carrier);
            json.put(StringKeys.source("", ""), locale);
            json.put(StringKeys.source("", ""), timezone);
            json.put(StringKeys.source("", ""), region);
            json.put(StringKeys.source("", ""), network);
            json.put(StringKeys.source("", ""), appVersion);
            // These two are stored as JSON booleans.
            json.put(StringKeys.source("", ""), optedIn);
            json.put(StringKeys.source("", ""), enabled);
            json.put(StringKeys.source("", ""), osName);
            json.put(StringKeys.source("", ""), osVersion);
            json.put(StringKeys.source("", ""), token);
            // The chain works because each put returns the same JSONObject, and every key in it is
            // a literal.
            json.put("cached_device_id", cachedDeviceId).put("tag", tag).put("device_id_number", deviceIdNumber)
                    .put("app_key", configAppKey).put("config_id", localConfigId).put("h_nested", nestedHeaderValue)
                    .put("h1", firstHeaderValue).put("h2", secondHeaderValue).put("h3", thirdHeaderValue)
                    .put("h4", fourthHeaderValue).put("h5", fifthHeaderValue).put("h6", sixthHeaderValue)
                    .put("force_sync", forceSync).put("repeat", repeatRequest).put("serial", deviceSerial);
        } catch (JSONException e) {
            // rethrow never returns; writing throw here only tells the compiler that the method
            // ends on this path.
            throw rethrow(e);
        }
        return json;
    }

    /** Throws the checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is unchecked and the original JSONException
        // propagates even though toJson declares no checked exception.
        throw (T) thrown;
    }
}
