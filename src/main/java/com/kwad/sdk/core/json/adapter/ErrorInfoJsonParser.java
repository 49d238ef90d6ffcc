/*
 * Maps an error model's two strings and two integers to and from JSON. parseJson and toJson cast
 * the generic model and delegate to private helpers, which handle the fields in the same order.
 * Writing omits default values, so a round trip through toJson and parseJson restores empty
 * strings and zeros.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ErrorInfoJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.core.webview.tachikoma.model.ErrorInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.ErrorInfo) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.core.webview.tachikoma.model.ErrorInfo errorInfo, JSONObject json) {
        // A null source leaves all four fields untouched.
        if (json == null) {
            return;
        }
        errorInfo.errorMessage = json.optString(h4.a_2.a("", ""));
        // optString returns a JSON null as "null"; it is folded to "", and errorReason below is
        // treated the same way.
        if (JSONObject.NULL.toString().equals(errorInfo.errorMessage)) {
            errorInfo.errorMessage = "";
        }
        // A missing or non-numeric value reads as 0, the same value writeFields treats as absent.
        errorInfo.errorCode = json.optInt(h4.a_2.a("", ""));
        errorInfo.errorReason = json.optString(h4.a_2.a("", ""));
        if (JSONObject.NULL.toString().equals(errorInfo.errorReason)) {
            errorInfo.errorReason = "";
        }
        errorInfo.errorLevel = json.optInt(h4.a_2.a("", ""));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.ErrorInfo errorInfo, JSONObject json) {
        // Without a target a new object is created; otherwise keys are added to the caller's
        // object, which is returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (errorInfo.errorMessage != null && !errorInfo.errorMessage.equals("")) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), errorInfo.errorMessage);
        }
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), errorInfo.errorCode);
        }
        if (errorInfo.errorReason != null && !errorInfo.errorReason.equals("")) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), errorInfo.errorReason);
        }
        if (errorInfo.errorLevel != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), errorInfo.errorLevel);
        }
        return json;
    }
}
