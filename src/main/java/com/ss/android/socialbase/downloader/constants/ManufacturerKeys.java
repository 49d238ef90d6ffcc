package com.ss.android.socialbase.downloader.constants;

import org.json.JSONObject;

/**
 * Device and host keys of the engine: the APK mime type, the vendor settings' action prefix and keyword, the
 * settings used while the host gives none, the host's key and the device's manufacturer.
 */
public class ManufacturerKeys {

    /** APK mime type: tasks of this type get the install handling. */
    public static final String MIME_TYPE = "application/vnd.android.package-archive";
    /** Prefix of the vendor settings actions (the ROM intents append their own part). */
    public static final String ACTION_PREFIX = "";
    /** Manufacturer whose own permission screen the install guide opens. */
    public static final String VENDOR_KEYWORD = "xiaomi";
    /** Settings used while the host gives none. */
    public static final JSONObject DEFAULT_SETTINGS = new JSONObject();

    /** The host's key (tag of its notifications), set at start-up. */
    public static String KEY;
    public static String manufacturer;
    public static String manufacturerUpper;

    public static void setKey(String key) {
        KEY = key;
    }
}
