/*
 * Builds the common query parameters attached to outgoing service URLs and merges them into those
 * URLs. getUrls picks URL templates from the AppContext's ServiceDescriptor and passes each one to
 * appendQueryParams. appendQueryParams parses the URL and calls fillCommonParams, which collects a
 * timestamp, screen, device and OS fields, state, JSON-supplied values, device ids and
 * HeaderProvider values into one map. JSON values are read through getValue, which falls back to
 * AppInfo settings when no JSON object is given. Screen resolution and density are cached in
 * ScreenInfo static fields shared across all calls.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.deviceid.DeviceIdHelper;
import app.descriptor.HeaderProvider;
import app.descriptor.RequestOptions;
import app.descriptor.ServiceDescriptor;
import app.strings.StringCipher;
import text.MessageBuilder;

public final class RequestParamBuilder {

    /**
     * This supplies the Context, logger, encryption switch and stored settings used by the
     * builder's methods.
     */
    public final AppInfo config;

    public RequestParamBuilder(AppInfo config) {
        this.config = config;
    }

    /**
     * common params 参数
     */

    public static final ParamSpec[] paramSpecs = new ParamSpec[]{
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), String.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), Integer.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), Integer.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), Integer.class),
            new ParamSpec(StringCipher.decode("", ""), StringCipher.decode("", ""), Integer.class)
    };

    /**
     * With a null JSON object, the value comes from config.getTypedSetting, so a missing object
     * and a missing key are handled differently. Otherwise the key's value is returned cast to
     * cls, or def when the key is absent or cls is null.
     */
    @Nullable
    public <T> T getValue(final JSONObject o, final String key, final T def,
                          final Class<T> cls) {
        if (o == null) {
            return config.getTypedSetting(key, def, cls);
        }

        Object vObj = o.opt(key);
        Object object = null;
        if (vObj != null && cls != null) {
            try {
                // cast does no conversion. For example, an Integer 5 read with cls String throws
                // ClassCastException, which is logged at level 11, and def is returned. An
                // explicit JSON null comes back as JSONObject.NULL and fails the same way for
                // these types.
                object = cls.cast(vObj);
            } catch (Throwable e) {
                config.logger.logLevelThrowable(11, StringCipher.decode("", ""), e);
            }
        }

        if (object != null) {
            @SuppressWarnings("unchecked") T tObj = (T) object;
            return tObj;
        } else {
            return def;
        }
    }


    /**
     * add custom query params to input url
     *
     * @param customParams the custom params
     * @return merged url
     */
    public String appendQueryParams(final JSONObject customParams, String inputUrl,
                                    final boolean withCommonParams, final RequestOptions options) {

        // Without a Context, or with an empty URL, the input is returned as given with no common
        // parameters.
        if (config.context == null || TextUtils.isEmpty(inputUrl)) {
            return inputUrl;
        }

        Uri uri = Uri.parse(inputUrl);
        // These names are captured before building so the loop below can tell which keys the
        // caller already set.
        Set<String> originParams = uri.getQueryParameterNames();
        final Uri.Builder builder = uri.buildUpon();

        HashMap<String, String> queryParams = new HashMap<>();
        // fillCommonParams adds nothing when options is null, so the URL then comes back with no
        // added parameters.
        fillCommonParams(customParams, withCommonParams, queryParams, options);

        for (Map.Entry<String, String> item : queryParams.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            // A key already present in the URL wins over the generated one, and empty or null
            // values are never appended. For example, if the URL already has a parameter x, the
            // generated x is dropped.
            if (!originParams.contains(key) && !TextUtils.isEmpty(value)) {
                builder.appendQueryParameter(key, item.getValue());
            }
        }

        Uri urlToken = builder.build();
        return urlToken.toString();
    }

    /**
     * 填充公共请求参数
     */
    public void fillCommonParams(final JSONObject params, final boolean withCommonParams,
                                 final Map<String, String> query,
                                 final RequestOptions options) {
        Context context = config.context;
        if (context == null || query == null || options == null) {
            return;
        }

        // The order of puts matters. A later put to the same key replaces an earlier one, so
        // paramSpecs values override device fields if keys coincide. HeaderProvider values, by
        // contrast, are added only for keys still absent.
        String ts = String.valueOf(System.currentTimeMillis());
        query.put(StringCipher.decode("", ""), ts);
        query.put(StringCipher.decode("", ""), StringCipher.decode("", ""));
        if (withCommonParams) {
            query.put(StringCipher.decode("", ""), StringCipher.decode("", ""));
        }

        // Resolution is computed once and cached in the static ScreenInfo.resolution. It stays
        // empty, and is retried on the next call, while either dimension is 0.
        if (TextUtils.isEmpty(ScreenInfo.resolution)) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm == null ? 0 : dm.widthPixels;
            DisplayMetrics dm2 = context.getResources().getDisplayMetrics();
            int height = dm2 == null ? 0 : dm2.heightPixels;
            if (width > 0 && height > 0)
                ScreenInfo.resolution = MessageBuilder.build("", "", androidx.constraintlayout.widget.a_2.a(width), height);
        }
        String rs = ScreenInfo.resolution;
        if (!TextUtils.isEmpty(rs)) {
            query.put(StringCipher.decode("", ""), rs);
        }

        // A value of -1 marks density as not yet read. It is read once from the application
        // Context's resources, and only positive values are sent.
        if (ScreenInfo.densityDpi == -1) {
            @SuppressLint("NewApi") final Resources systemResources = context.getApplicationContext().getResources();
            ScreenInfo.densityDpi = systemResources.getDisplayMetrics().densityDpi;
        }
        if (ScreenInfo.densityDpi > 0) {
            query.put(StringCipher.decode("", ""), String.valueOf(ScreenInfo.densityDpi));
        }
        String deviceModel = Build.MODEL;
        query.put(StringCipher.decode("", ""), deviceModel);
        String deviceBrand = Build.BRAND;
        query.put(StringCipher.decode("", ""), deviceBrand);
        query.put(StringCipher.decode("", ""), context.getResources().getConfiguration().locale.getLanguage());
        String osApi = String.valueOf(Build.VERSION.SDK_INT);
        query.put(StringCipher.decode("", ""), osApi);
        String osVersion = Build.VERSION.RELEASE;
        // The OS release string is cut to its first 10 characters; for example "12.0.0-beta1" (12
        // characters) becomes "12.0.0-bet".
        if (osVersion != null && osVersion.length() > 10) {
            osVersion = osVersion.substring(0, 10);
        }
        query.put(StringCipher.decode("", ""), osVersion);
        String stateValue = StateHolder.getState(context, false);
        if (!TextUtils.isEmpty(stateValue)) {
            query.put(StringCipher.decode("", ""), stateValue);
        }
        // Each spec copies one JSON key to its query key, read with the spec's declared type. A
        // missing key or a type mismatch simply leaves that parameter out.
        for (ParamSpec spec : paramSpecs) {
            Object param = getValue(params, spec.jsonKey, null, spec.valueType);
            if (param != null) {
                query.put(spec.paramKey, param.toString());
            }
        }
        // 先取首选键，为空时再取备用键
        String preferredValue = getValue(params, StringCipher.decode("", ""), "", String.class);
        if (TextUtils.isEmpty(preferredValue)) {
            preferredValue = getValue(params, StringCipher.decode("", ""), "", String.class);
        }
        // If both the preferred and the backup key are missing or empty, the parameter is left out
        // entirely.
        if (!TextUtils.isEmpty(preferredValue)) {
            query.put(StringCipher.decode("", ""), preferredValue);
        }
        String optionalValue = getValue(params, StringCipher.decode("", ""), null, String.class);
        if (!TextUtils.isEmpty(optionalValue)) {
            query.put(StringCipher.decode("", ""), optionalValue);
        }

        // DeviceIdHelper receives this builder, the JSON params, the shared map, the
        // LifecycleCallbacks enabled state and the options.
        DeviceIdHelper.putIdParams(this, params, query, LifecycleCallbacks.isEnabled(context),
                options);

        // This extra value is sent only for RequestOptions.EXTENDED requests.
        if (options == RequestOptions.EXTENDED) {
            String extraValue = getValue(params, StringCipher.decode("", ""), null, String.class);
            if (!TextUtils.isEmpty(extraValue)) {
                query.put(StringCipher.decode("", ""), extraValue);
            }
        }

        try {
            // The volatile field is read once into a local, so a concurrent reassignment cannot
            // switch providers halfway through the call. Null means there are no extra parameters.
            HeaderProvider headerProvider = extraParams;
            Map<String, String> sysQueryParams = headerProvider == null ?
                    null : headerProvider.provideHeaders(options);
            if (sysQueryParams != null && !sysQueryParams.isEmpty()) {
                Set<Map.Entry<String, String>> entries = sysQueryParams.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    if (entry == null) {
                        continue;
                    }
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Provider values only fill keys still missing, never override computed ones,
                    // and skip entries with empty keys or values. Any exception from the provider
                    // is logged at level 11, and the map filled so far is still used.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !query.containsKey(key)) {
                        query.put(key, value);
                    }
                }
            }
        } catch (Throwable e) {
            config.logger.logLevelThrowable(11, StringCipher.decode("", ""), e);
        }
    }

    /**
     * This is set from outside the builder and read by fillCommonParams on every call.
     */
    public volatile HeaderProvider extraParams;

    /**
     * 按类型取服务地址，并拼上公共参数。
     */
    public String[] getUrls(final AppContext header, final JSONObject params, final int headerId) {

        ServiceDescriptor host = header.getServiceDescriptor();

        final String[] urlTemplate;
        // headerId 0 uses all alias URLs. headerId 1 prefers the single label URL and falls back
        // to the aliases when the label is empty. Any other id gives an empty array, so no URLs
        // are built.
        switch (headerId) {
            case 0: {
                urlTemplate = host.getAliases();
                break;
            }
            case 1: {
                if (!TextUtils.isEmpty(host.getLabel())) {
                    urlTemplate = new String[]{host.getLabel()};
                } else {
                    urlTemplate = host.getAliases();
                }
                break;
            }
            default: {
                urlTemplate = new String[0];
                break;
            }
        }
        String[] urls = new String[urlTemplate.length];
        final boolean enableEncryptUrl = this.config.encryptEnabled;
        // Each template is processed in order. If config.encryptEnabled is set, it first goes
        // through the extra call below. Next it gets the common parameters, with withCommonParams
        // true and SERVICE options. Last, it is filtered by NetworkClient.filterQueryParams
        // against ParamEncryptor.cookieKeys.
        for (int i = 0; i < urls.length; ++i) {
            urls[i] = urlTemplate[i];
            if (enableEncryptUrl) {
                urls[i] = android.support.v4.media.c_2.a(new StringBuilder(), urls[i], "", "");
            }
            urls[i] = appendQueryParams(params, urls[i], true, RequestOptions.SERVICE);
            urls[i] = NetworkClient.filterQueryParams(urls[i], ParamEncryptor.cookieKeys);
        }
        return urls;
    }

    /**
     * Pairs a JSON key with the query key its value is sent under, plus the type getValue casts
     * the JSON value to. Only String and Integer appear in paramSpecs.
     */
    public static class ParamSpec {
        public final String jsonKey;
        public final String paramKey;
        public final Class valueType;

        public ParamSpec(String jsonKey, String paramKey, Class valueType) {
            this.jsonKey = jsonKey;
            this.paramKey = paramKey;
            this.valueType = valueType;
        }
    }
}
