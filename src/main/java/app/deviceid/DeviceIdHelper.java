/*
 * Gathers device and SIM identifiers and copies id values from a header JSON into outgoing
 * requests. The lookups go through TelephonyManager, SubscriptionManager, Build, the network
 * interfaces and WifiManager, and almost every one is gated by hasPhoneStatePermission. Most
 * getters pass a decoded key and an anonymous PrefsStore.ValueProvider to PrefsStore.getOrCompute,
 * so the provider holds the actual lookup. Per-slot values are wrapped by buildSimEntry into small
 * JSON objects, which hasNonEmptyEntry can later test for content. putIdParams and
 * appendSubsFromJson read from a header object through RequestParamBuilder, using the static keys
 * decoded once when the class loads.
 */
package app.deviceid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log.DefaultLogger;

import app.strings.StringDecoder;

import app.telemetry.KeyBuilder;
import app.telemetry.RequestParamBuilder;
import app.telemetry.PrefsStore;
import app.telemetry.ReflectUtils;
import app.telemetry.NetworkClient;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.descriptor.IdProvider;
import app.descriptor.RequestOptions;

/**
 * 获取设备唯一标识信息
 */
public class DeviceIdHelper {

    public static final String spareKey = StringDecoder.decode("", "");

    /**
     * putIdParams reads the track value from the header under trackHeaderKey but stores it in the
     * parameter map under this different key.
     */
    public static final String trackParamKey = StringDecoder.decode("", "");

    public static final String trackHeaderKey = StringDecoder.decode("", "");

    /**
     * Used both as the header lookup key and as the outgoing name, by putIdParams for the map and
     * by appendSubsFromJson for the URL query.
     */
    public static final String commonParamKey = StringDecoder.decode("", "");

    /**
     * Read and written under the same name, and only when putIdParams runs in
     * RequestOptions.EXTENDED mode.
     */
    public static final String optionParamKey = StringDecoder.decode("", "");

    /**
     * Single-element tag list passed to every log call in this class.
     */
    public static final List<String> logTags = Collections.singletonList(StringDecoder.decode("", ""));

    /**
     * Calls a TelephonyManager method, named by a decoded string, through reflection and passes
     * slotId to it. It returns null when the permission check fails, when slotId is negative, or
     * when the lookup or the invoke throws, which is logged. findTelephonyParamTypes supplies the
     * parameter types, so the first overload found with at least one parameter is the one invoked.
     */
    @Nullable
    public static String getTelephonyValueBySlot(final Context context, int slotId) {
        if (hasPhoneStatePermission(context)) {
            DefaultLogger.getLogger().logTagsWarn(logTags, StringDecoder.decode("", ""));

            String method = StringDecoder.decode("", "");
            String result = null;
            Object ob_phone = null;
            try {
                TelephonyManager telephony = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode("", ""));
                if (null != telephony) {
                    Class classZ = telephony.getClass();
                    Class[] parameter = findTelephonyParamTypes(method);
                    // getMethod only sees public methods, while findTelephonyParamTypes scans
                    // declared ones. A non-public match therefore throws NoSuchMethodException
                    // here, which the catch below absorbs.
                    Method targetMethod = classZ.getMethod(method, parameter);
                    if (slotId >= 0) {
                        // Exactly one int argument is passed, so an overload with a different
                        // arity makes invoke throw IllegalArgumentException, which is caught.
                        ob_phone = targetMethod.invoke(telephony, slotId);
                    }
                }
            } catch (Throwable e) {
                DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
            }
            result = (String) ob_phone;
            return result;
        }else {
            return null;
        }
    }

    /**
     * Always yields exactly two elements, for slots 0 and 1. A slot with no value still
     * contributes an empty object, so null for slot 0 and a value for slot 1 give [{}, {value, 1,
     * label}].
     */
    public static JSONArray getSimInfoArray(Context context) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObject0 = buildSimEntry(getTelephonyValueBySlot(context, 0), 0, StringDecoder.decode("", ""));
        JSONObject jsonObject1 = buildSimEntry(getTelephonyValueBySlot(context, 1), 1, StringDecoder.decode("", ""));

        jsonArray.put(jsonObject0);
        jsonArray.put(jsonObject1);

        return jsonArray;
    }

    /**
     * Fills the three decoded fields only when value is non-empty, otherwise returns an empty
     * JSONObject. So a null or "" value gives {}, which hasNonEmptyEntry later treats as empty.
     */
    public static JSONObject buildSimEntry(String value, int slotId, String label) throws JSONException {
        JSONObject jsonObject0 = new JSONObject();
        if (!TextUtils.isEmpty(value)) {
            jsonObject0.put(StringDecoder.decode("", ""), value);
            jsonObject0.put(StringDecoder.decode("", ""), slotId);
            jsonObject0.put(StringDecoder.decode("", ""), label);
        }
        return jsonObject0;
    }

    /**
     * 查找 TelephonyManager 中同名且至少带一个参数的方法的参数类型
     */
    public static Class[] findTelephonyParamTypes(String methodName) {
        // Holds the types of the most recent same-named method, so the fallthrough return below is
        // meaningful. getDeclaredMethods returns methods in no fixed order, so the first
        // qualifying overload is whichever reflection lists first.
        Class[] parameterTypes = null;
        try {
            for (Method method : TelephonyManager.class.getDeclaredMethods()) {
                if (methodName.equals(method.getName())) {
                    parameterTypes = method.getParameterTypes();
                    if (parameterTypes.length >= 1) {
                        DefaultLogger.getLogger().logTagsWarn(logTags, StringDecoder.decode("", "") + parameterTypes.length);
                        // Returns as soon as a same-named method with one or more parameters is
                        // found.
                        return parameterTypes;
                    }
                }
            }
        } catch (Exception e) {
            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e, methodName);
        }
        // With no match this is null; with only zero-argument matches it is an empty Class[], and
        // the caller's getMethod then resolves the no-argument variant.
        return parameterTypes;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId(final Context context) {
        String result = null;

        if (null == context)
            return null;

        try {
            // The provider returns the platform device id when the permission is held. It returns
            // "" when the service is missing, and null when the permission is absent or the call
            // throws.
            result = PrefsStore.getInstance(context).getOrCompute(StringDecoder.decode("", ""), new PrefsStore.ValueProvider() {
                @Override
                public String provide() {
                    if (hasPhoneStatePermission(context)) {
                        DefaultLogger.getLogger().logTagsWarn(logTags, StringDecoder.decode("", ""));
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
                            if (telephonyManager == null) {
                                return "";
                            } else {
                                return telephonyManager.getDeviceId();
                            }
                        } catch (Throwable e) {
                            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
                        }
                    }
                    return null;
                }
            });
        } catch (Throwable e) {
            // Any failure from PrefsStore or the provider lands here, leaving result null.
            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
        }

        return result;
    }

    /**
     * 设备ID数组，需要 api 26 及以上
     */
    @SuppressLint("MissingPermission")
    public static JSONArray getDeviceIdArray(final Context context) {
        // Stays null if anything in the try throws, including a stored string that is not valid
        // JSON.
        JSONArray result = null;

        try {
            String cacheJson = PrefsStore.getInstance(context)
                    .getOrCompute(StringDecoder.decode("", ""), new PrefsStore.ValueProvider() {
                        @Override
                        public String provide() {
                            // getMeid and getImei with a slot index need API 26, so older devices
                            // get null from the provider.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                return null;
                            }
                            if (hasPhoneStatePermission(context)) {
                                DefaultLogger.getLogger().logTagsWarn(logTags, StringDecoder.decode("", ""));
                                JSONArray arr = new JSONArray();
                                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
                                // A null TelephonyManager means zero slots, so the loop is skipped
                                // and the provider returns "[]".
                                int slotCount = tm != null ? tm.getPhoneCount() : 0;
                                for (int i = 0; i < slotCount; i++) {
                                    String meid = "";
                                    // MEID and IMEI sit in separate try blocks so that a failure
                                    // reading one does not drop the other. With two slots and no
                                    // exceptions the array holds four entries in the order slot0
                                    // MEID, slot0 IMEI, slot1 MEID, slot1 IMEI. A null value still
                                    // adds an empty {} entry.
                                    try {
                                        if (tm != null) {
                                            meid = tm.getMeid(i);
                                        }
                                        arr.put(buildSimEntry(meid, i, StringDecoder.decode("", "")));
                                    } catch (Throwable ignore) {
                                    }
                                    try {
                                        String deviceId = tm != null ? tm.getImei(i) : "";
                                        arr.put(buildSimEntry(deviceId, i, StringDecoder.decode("", "")));
                                    } catch (Throwable ignore) {
                                    }
                                }
                                return arr.toString();
                            }
                            return null;
                        }
                    });
            // An empty or null stored string becomes an empty array rather than null.
            result = TextUtils.isEmpty(cacheJson) ? new JSONArray() : new JSONArray(cacheJson);
        } catch (Throwable e) {
            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
        }

        return result;
    }

    /**
     * 设备序列号（序列号也会称作为SN码）
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber(final Context context) {
        // For a non-null context the method never returns null: each path ends in a non-empty
        // serial or "".
        if (null == context)
            return null;

        String serial = null;
        try {
            serial = PrefsStore.getInstance(context)
                    .getOrCompute(StringDecoder.decode("", ""), new PrefsStore.ValueProvider() {
                        @Override
                        public String provide() {
                            // Build.getSerial exists from API 26, and this also requires the app
                            // to target 26 or higher; otherwise the provider gives "".
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                                    || context.getApplicationInfo().targetSdkVersion < 26) {
                                return "";
                            }
                            if (hasPhoneStatePermission(context)) {
                                DefaultLogger.getLogger().logTagsWarn(logTags, StringDecoder.decode("", ""));
                                return Build.getSerial();
                            }
                            return "";
                        }
                    });
        } catch (Throwable e) {
            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
        }
        // An empty value, or one equal to the decoded sentinel, falls back to the deprecated
        // Build.SERIAL field.
        if (TextUtils.isEmpty(serial) || TextUtils.equals(serial, StringDecoder.decode("", ""))) {
            serial = Build.SERIAL;
        }
        // If the fallback is still empty or equals the second decoded sentinel, the result is
        // normalised to "".
        if (TextUtils.isEmpty(serial) || TextUtils.equals(serial, StringDecoder.decode("", ""))) {
            serial = "";
        }

        return serial;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String[] getIccIds(final Context context) {
        // Returns an empty array for a null context, an empty stored string, or any exception, so
        // callers never receive null.
        if (null == context)
            return new String[0];

        try {
            String iccIdsString = PrefsStore.getInstance(context)
                    .getOrCompute(StringDecoder.decode("", ""), new PrefsStore.ValueProvider() {
                        @Override
                        public String provide() {
                            String result = null;
                            String[] simIccIds = null;
                            try {
                                // From API 22 each active subscription contributes its ICCID, in
                                // list order. Older versions use a one-element array filled from
                                // TelephonyManager.getSimSerialNumber.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    if (hasPhoneStatePermission(context)) {
                                        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                                        try {
                                            DefaultLogger.getLogger().logTagsWarn(logTags, StringDecoder.decode("", ""));
                                            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                                            if (null == subscriptionInfoList || subscriptionInfoList.isEmpty()) {
                                                // No active subscriptions makes the provider return
                                                // null, which the caller turns into an empty array.
                                                return null;
                                            }
                                            simIccIds = new String[subscriptionInfoList.size()];
                                            for (int i = 0; i < subscriptionInfoList.size(); i++) {
                                                SubscriptionInfo info = subscriptionInfoList.get(i);
                                                simIccIds[i] = info.getIccId();
                                            }
                                        } catch (Throwable e) {
                                            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
                                        }
                                    }
                                } else {
                                    simIccIds = new String[1];
                                    if (hasPhoneStatePermission(context)) {
                                        DefaultLogger.getLogger().logTagsWarn(logTags, StringDecoder.decode("", ""));
                                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
                                        try {
                                            String iccid = telephonyManager != null ? telephonyManager.getSimSerialNumber() : "";
                                            simIccIds[0] = iccid;
                                        } catch (Throwable e) {
                                            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
                            }
                            if (null != simIccIds) {
                                // Flattens the ids into one string so they can travel through
                                // getOrCompute, which deals in strings.
                                result = TextUtils.join(StringDecoder.decode("", ""), simIccIds);
                            }
                            return result;
                        }
                    });

            if (!TextUtils.isEmpty(iccIdsString)) {
                // String.split treats its argument as a regular expression, while TextUtils.join
                // inserts the separator literally, so the two decoded strings must agree under
                // that reading.
                return iccIdsString.split(StringDecoder.decode("", ""));
            }
        } catch (Throwable e) {
            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
        }
        return new String[0];
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress2(final Context mContext) {
        String mac2 = null;
        try {
            mac2 = PrefsStore.getInstance(mContext)
                    .getOrCompute(StringDecoder.decode("", ""), new PrefsStore.ValueProvider() {
                        @Override
                        public String provide() throws SocketException {
                            String mac = "";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
                                while (interfaceEnumeration != null
                                        && interfaceEnumeration.hasMoreElements()) {
                                    NetworkInterface networkInterface = interfaceEnumeration.nextElement();
                                    String interfaceName = networkInterface.getName();

                                    if (StringDecoder.decode("", "").equals(interfaceName)) {
                                        DefaultLogger.getLogger().logTagsWarn(logTags, KeyBuilder.newBuilder(StringDecoder.decode("", "")).append(networkInterface.getName()).append(StringDecoder.decode("", "")).toString());
                                        byte[] addr = networkInterface.getHardwareAddress();
                                        if (addr != null && addr.length > 0) {
                                            StringBuilder buf = new StringBuilder();
                                            for (byte b : addr) {
                                                // Each byte is formatted separately with the decoded
                                                // format string, and the final character of the
                                                // joined text is removed below.
                                                buf.append(String.format(StringDecoder.decode("", ""), b));
                                            }
                                            if (buf.length() > 0) {
                                                buf.deleteCharAt(buf.length() - 1);   // 去掉最后一个字符
                                            }
                                            mac = buf.toString();
                                            // Stops only once a matching interface has a non-empty
                                            // address. A matching interface without one lets the
                                            // scan continue.
                                            break;    // 跳出循环
                                        }
                                    }
                                }
                            }
                            return mac;
                        }
                    });
        } catch (Throwable e) {
            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
            // Reset so that the WifiManager fallback below runs after any failure.
            mac2 = null;
        }
        if (TextUtils.isEmpty(mac2)) {
            try {
                WifiManager wifiManager = (WifiManager) mContext.getSystemService(StringDecoder.decode("", ""));
                if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                    mac2 = wifiManager.getConnectionInfo().getMacAddress();
                }
            } catch (Throwable e) {
                DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
            }
        }
        return mac2;
    }


    // 有 IdProvider 时取 OpenUDID，否则取 MAC
    public static String getMacOrDefault(IdProvider openUDIDWrapper,
                                         Context context) {
        // A non-null wrapper wins even if getOpenUdid returns null or empty; the MAC lookup runs
        // only when no wrapper is given.
        if (openUDIDWrapper != null) {
            return openUDIDWrapper.getOpenUdid();
        }
        return getMacAddress2(context);
    }

    /**
     * Copies id values from header into params, skipping empty values so existing map entries are
     * left untouched. For example, a non-EXTENDED request with autoTrackEnabled true still copies
     * only the common value.
     */
    public static void putIdParams(RequestParamBuilder paramBuilder, JSONObject header,
                                   Map<String, String> params, boolean autoTrackEnabled,
                                   RequestOptions requestDataType) {
        if (requestDataType == RequestOptions.EXTENDED) {
            String trackValue;
            String checkedValue;
            String optionValue;
            // The track value and the checked value are copied only when auto tracking is on. The
            // option value is copied in every EXTENDED request.
            if (autoTrackEnabled) {
                trackValue = paramBuilder.getValue(header, trackHeaderKey, null, String.class);
                checkedValue = paramBuilder.getValue(header, StringDecoder.decode("", ""), null, String.class);
                if (!TextUtils.isEmpty(trackValue)) {
                    params.put(trackParamKey, trackValue);
                }

                // Unlike the other values, which need only be non-empty, the checked value is
                // written only when ReflectUtils.readString accepts it.
                if (ReflectUtils.readString(checkedValue)) {
                    params.put(StringDecoder.decode("", ""), checkedValue);
                }
            }

            optionValue = paramBuilder.getValue(header, optionParamKey, null, String.class);
            if (!TextUtils.isEmpty(optionValue)) {
                params.put(optionParamKey, optionValue);

            }
        }

        // Runs in every mode, so the common value is sent whether or not the request is EXTENDED.
        String commonValue = paramBuilder.getValue(header, commonParamKey, null, String.class);
        if (!TextUtils.isEmpty(commonValue)) {
            params.put(commonParamKey, commonValue);
        }
    }

    /**
     * Appends the common value to url, then one more query parameter built from the header array.
     * That parameter joins each entry's decoded field with a decoded separator, the first entry
     * without a leading one. Entries a, b, c give "a" + sep + "b" + sep + "c", and an entry
     * lacking the field contributes "" through optString.
     */
    public static void appendSubsFromJson(RequestParamBuilder paramBuilder,
                                          StringBuilder url, JSONObject header) {
        String commonValue = paramBuilder.getValue(header, commonParamKey, null,
                String.class);
        NetworkClient.appendQueryParam(url, commonParamKey, commonValue);

        JSONArray entryList = paramBuilder.getValue(header, StringDecoder.decode("", ""), null,
                JSONArray.class);

        // A missing or empty array adds no second parameter.
        if (null != entryList && entryList.length() > 0) {
            try {
                JSONObject entry = (JSONObject) entryList.get(0);
                StringBuilder builder = new StringBuilder(entry.optString(StringDecoder.decode("", "")));

                // 其余条目以分隔符拼接
                for (int i = 1; i < entryList.length(); i++) {
                    entry = (JSONObject) entryList.get(i);
                    String value = entry.optString(StringDecoder.decode("", ""));
                    builder.append(StringDecoder.decode("", "")).append(value);
                }

                NetworkClient.appendQueryParam(url, StringDecoder.decode("", ""), builder.toString());
            } catch (JSONException e) {
                DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
            }
        }
    }

    /**
     * Checks the permission for the current process id and uid. A null name or any thrown error
     * yields false.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (permission == null) {
            return false;
        }
        try {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                    == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
            return false;
        }
    }

    /**
     * Picks one of two encoded permission names by whether the SDK level is above 28. Every
     * telephony, serial and ICCID lookup in this class is gated on this result.
     */
    public static boolean hasPhoneStatePermission(Context context) {
        String encoded;
        String key;
        // 按系统版本选择权限名
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            encoded = "";
            key = "";
        } else {
            encoded = "";
            key = "";
        }
        return hasPermission(context, StringDecoder.decode(encoded, key));
    }

    /**
     * Null, empty or unparsable input gives false; otherwise the decision is made by
     * hasNonEmptyEntry.
     */
    public static boolean hasNonEmptyEntryJson(@Nullable String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return hasNonEmptyEntry(new JSONArray(json));
            } catch (JSONException e) {
                DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e);
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true at the first object element whose decoded field is non-empty. Non-object
     * elements are skipped, and field-less objects such as buildSimEntry's {} read as "", so [{},
     * {}] gives false.
     */
    public static boolean hasNonEmptyEntry(@Nullable JSONArray array) {
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null && !TextUtils.isEmpty(object.optString(StringDecoder.decode("", "")))) {
                    return true;
                }
            }
        }
        return false;
    }
}
