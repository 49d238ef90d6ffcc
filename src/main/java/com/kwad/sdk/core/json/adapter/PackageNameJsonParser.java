/*
 * Moves a single package name between JsPackageInfo and JSON using the same pattern as the other
 * converters: cast the model, then call a static helper.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsPackageHandler.JsPackageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageNameJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((JsPackageInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((JsPackageInfo) model, jsonObject);
    }

    private static void parseFields(JsPackageInfo jsPackageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives an empty string, and the literal text of JSONObject.NULL is also
        // mapped to empty, so the field holds text after parsing.
        jsPackageInfo.packageName = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(jsPackageInfo.packageName)) {
            jsPackageInfo.packageName = "";
        }
    }

    private static JSONObject toJson(JsPackageInfo jsPackageInfo, JSONObject jsonObject) {
        // Without a target a new object is created; when one is given, the key is added to it and
        // the same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An empty name writes nothing, so parsing the output restores it as empty.
        if (jsPackageInfo.packageName != null && !jsPackageInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), jsPackageInfo.packageName);
        }
        return jsonObject;
    }
}
