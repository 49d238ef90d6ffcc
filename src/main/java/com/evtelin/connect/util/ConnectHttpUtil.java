/*
 * Sends signed GET requests to the SDK's servers. Every public send method runs the same steps in
 * order: convert the parameter bean to a sorted TreeMap, turn whole Doubles into Longs, sign with
 * the cached app secret, pick a base URL by server type, append the query string, fetch, and
 * validate the body with ExceptionHandUtil. The methods differ only in how they unwrap the
 * Result's data: not at all, as a list, as an object, or as a string. Signing sees the normalized
 * map before it becomes the query string.
 */
package com.evtelin.connect.util;

import com.evtelin.connect.cache.CacheLocal;
import com.evtelin.connect.cache.data.param.AppParam;
import com.evtelin.connect.cache.data.param.BaseParam;
import com.evtelin.connect.enums.ConnectApiEnum;
import com.evtelin.connect.enums.ServeEnum;
import com.evtelin.connect.exc.WarningException;
import com.evtelin.connect.vo.Result;

import StringKeys.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConnectHttpUtil {

    private static String appendParamToUrl(String url, Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder urlBuilder = new StringBuilder();
        // Callers pass a TreeMap, so query pairs come out in sorted key order.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null || "".equals(entry.getValue())) {
                // Null and empty values are appended unencoded, and a null value is written as the
                // text "null" by StringBuilder.append.
                urlBuilder.append(entry.getKey()).append(StringDecoder.decode("", "")).append(entry.getValue())
                        .append(StringDecoder.decode("", ""));
            } else {
                try {
                    // All other values are URL-encoded as UTF-8, and each pair ends with a decoded
                    // separator.
                    urlBuilder.append(entry.getKey()).append(StringDecoder.decode("", "")).append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8.toString()))
                            .append(StringDecoder.decode("", ""));
                } catch (UnsupportedEncodingException e) {
                    // Java guarantees that UTF-8 is supported, so this only wraps a checked
                    // exception.
                    throw new RuntimeException(e);
                }
            }
        }
        // Drops only the last character of the built pairs, then joins them to the path with a
        // decoded prefix.
        url += (StringDecoder.decode("", "") + urlBuilder.substring(0, urlBuilder.length() - 1));
        return url;
    }

    private static String getApiUrl(ConnectApiEnum apiEnum) {
        BaseParam baseParam = CacheLocal.getBean(BaseParam.class);
        // Without a cached BaseParam or its ad base URL, "" is returned even for WZ endpoints.
        // toGet then fails in new URL with a MalformedURLException, which it wraps in a
        // RuntimeException.
        if (baseParam == null || baseParam.getApiAdBaseUrl() == null) {
            ConnectLogUtil.output(StringDecoder.decode("", ""));
            return "";
        }
        String url;
        // The endpoint's server type picks the ad or the WZ base URL, and any other type yields
        // "".
        if (ServeEnum.AD.equals(apiEnum.getServeEnum())) {
            url = (baseParam.getApiAdBaseUrl() == null ? "" : baseParam.getApiAdBaseUrl()) + apiEnum.getUrl();
        } else if (ServeEnum.WZ.equals(apiEnum.getServeEnum())) {
            url = (baseParam.getApiWzBaseUrl() == null ? "" : baseParam.getApiWzBaseUrl()) + apiEnum.getUrl();
        } else {
            return "";
        }
        return url;
    }

    private static String getAppSecretKey() {
        // A missing AppParam or a null secret means an empty string is passed to signing.
        AppParam appParam = CacheLocal.getBean(AppParam.class);
        if (appParam == null) {
            ConnectLogUtil.output(StringDecoder.decode("", ""));
            return "";
        }
        return appParam.getSecretKey() == null ? "" : appParam.getSecretKey();
    }

    public static void sendGet(ConnectApiEnum connectApiEnum, Object params) {
        TreeMap<String, Object> paramsMap = ConnectBeanUtil.toMap(params);
        ConnectJsonUtil.numberHandle(paramsMap);
        SignUtil.sign(paramsMap, getAppSecretKey());
        String path = getApiUrl(connectApiEnum);
        String url = appendParamToUrl(path, paramsMap);
        String result = toGet(url);
        // The body is used only for validation, which throws unless the level is INFO.
        ExceptionHandUtil.validation(result);
    }

    public static <T> List<T> sendGetResponseList(ConnectApiEnum connectApiEnum, Object param, Class<T> clazz) {
        TreeMap<String, Object> paramsMap = ConnectBeanUtil.toMap(param);
        ConnectJsonUtil.numberHandle(paramsMap);
        SignUtil.sign(paramsMap, getAppSecretKey());
        String path = getApiUrl(connectApiEnum);
        String url = appendParamToUrl(path, paramsMap);
        String response = toGet(url);
        ExceptionHandUtil.validation(response);
        // The body is parsed again into a raw Result, where Gson holds the data as untyped maps,
        // lists and Doubles. The data is therefore turned back into JSON and reparsed into the
        // target type.
        Result<Object> responseResult = ConnectJsonUtil.toBean(response, Result.class);
        return ConnectJsonUtil.toList(ConnectJsonUtil.toJson(responseResult.getData()), clazz);
    }

    public static <T> T sendGetResponseObject(ConnectApiEnum connectApiEnum, Object param, Class<T> clazz) {
        TreeMap<String, Object> paramsMap = ConnectBeanUtil.toMap(param);
        ConnectJsonUtil.numberHandle(paramsMap);
        SignUtil.sign(paramsMap, getAppSecretKey());
        String path = getApiUrl(connectApiEnum);
        String url = appendParamToUrl(path, paramsMap);
        String response = toGet(url);
        ExceptionHandUtil.validation(response);
        Result<Object> responseResult = ConnectJsonUtil.toBean(response, Result.class);
        return ConnectJsonUtil.toBean(ConnectJsonUtil.toJson(responseResult.getData()), clazz);
    }

    public static String sendGetResponseString(ConnectApiEnum connectApiEnum, Object param) {
        TreeMap<String, Object> paramsMap = ConnectBeanUtil.toMap(param);
        ConnectJsonUtil.numberHandle(paramsMap);
        SignUtil.sign(paramsMap, getAppSecretKey());
        String path = getApiUrl(connectApiEnum);
        String url = appendParamToUrl(path, paramsMap);
        String response = toGet(url);
        ExceptionHandUtil.validation(response);
        Result<Object> responseResult = ConnectJsonUtil.toBean(response, Result.class);
        Object data = responseResult.getData();
        // Null data gives null instead of the string "null".
        if (data == null) {
            return null;
        }
        String strData = String.valueOf(data);
        // If the data's string form starts and ends with one of two decoded delimiter pairs, the
        // data is serialized to JSON instead of using Object.toString. Otherwise the plain string
        // form is returned, so a number parsed by Gson as 5.0 comes back as "5.0".
        if (strData.startsWith(StringDecoder.decode("", "")) && strData.endsWith(StringDecoder.decode("", ""))) {
            return ConnectJsonUtil.toJson(data);
        }
        if (strData.startsWith(StringDecoder.decode("", "")) && strData.endsWith(StringDecoder.decode("", ""))) {
            return ConnectJsonUtil.toJson(data);
        }
        return strData;
    }

    private static String toGet(String url) {
        StringBuilder result = new StringBuilder();
        try {
            URL getUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
            // The request method and the one header below are decoded strings.
            connection.setRequestMethod(StringDecoder.decode("", ""));

            connection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            int code = connection.getResponseCode();
            // Only HTTP 200 is read. Any other status raises a WarningException that carries the
            // code.
            if (code == HttpURLConnection.HTTP_OK) {
                // Uses the platform default charset, and lines are joined without newlines.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                connection.disconnect();
            } else {
                throw new WarningException(connection.getResponseCode(), StringDecoder.decode("", "") + connection.getResponseCode());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Logs the URL and body only after a successful read.
        ConnectLogUtil.output(StringDecoder.decode("", ""), url, result);
        return result.toString();
    }

}
