/*
 * Converts a video placement model to and from JSON. The model has four double ratios and five
 * integer pixel values. parseJson and toJson cast the generic model and delegate to private
 * helpers, which handle the fields in the same order. Writing skips zero values, so the output
 * holds only the fields that are set.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        // A null source is ignored, and all nine fields keep their values.
        if (json == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key, so an absent ratio reads
        // as NaN.
        videoPosition.leftMarginRation = json.optDouble(h4.a_2.a("", ""));
        videoPosition.topMarginRation = json.optDouble(h4.a_2.a("", ""));
        videoPosition.widthRation = json.optDouble(h4.a_2.a("", ""));
        videoPosition.heightWidthRation = json.optDouble(h4.a_2.a("", ""));
        // The pixel fields use optInt, so missing keys read as 0 and fractional numbers are cut
        // toward zero; for example, 12.7 becomes 12.
        videoPosition.leftMargin = json.optInt(h4.a_2.a("", ""));
        videoPosition.topMargin = json.optInt(h4.a_2.a("", ""));
        videoPosition.width = json.optInt(h4.a_2.a("", ""));
        videoPosition.height = json.optInt(h4.a_2.a("", ""));
        videoPosition.borderRadius = json.optInt(h4.a_2.a("", ""));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // NaN compares unequal to 0, so a ratio that parseFields left as NaN passes this test and
        // is handed to putValue. Only 0.0 and -0.0 are skipped.
        if (videoPosition.leftMarginRation != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.heightWidthRation);
        }
        // Zero integers are omitted, and parseFields reads them back as 0.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPosition.borderRadius);
        }
        return json;
    }
}
