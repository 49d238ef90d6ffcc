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

    @Override
    public void fromJson(@Nullable2 JSONObject json) {
    }

    @Override
    @NonNull2
    public JSONObject toJson() {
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
            json.put(StringKeys.source("", ""), optedIn);
            json.put(StringKeys.source("", ""), enabled);
            json.put(StringKeys.source("", ""), osName);
            json.put(StringKeys.source("", ""), osVersion);
            json.put(StringKeys.source("", ""), token);
        } catch (JSONException e) {
            throw rethrow(e);
        }
        return json;
    }

    /** Throws the checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
