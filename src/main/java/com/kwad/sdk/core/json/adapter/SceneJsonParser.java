package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import codec.StringDecoder;

import org.json.JSONObject;

public final class SceneJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonDataModel, final JSONObject jSONObject) {
        readFromJson((SceneImpl) jsonDataModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonDataModel, JSONObject jSONObject) {
        return writeToJson((SceneImpl) jsonDataModel, jSONObject);
    }

    private static void readFromJson(SceneImpl SceneImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        URLPackage urlPackage = new URLPackage();
        SceneImpl.urlPackage = urlPackage;
        urlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decode("", "")));
        SceneImpl.posId = jSONObject.optLong(StringDecoder.decode("", ""));
        SceneImpl.entryScene = jSONObject.optLong(StringDecoder.decode("", ""));
        SceneImpl.adNum = jSONObject.optInt(StringDecoder.decode("", ""));
        SceneImpl.action = jSONObject.optInt(StringDecoder.decode("", ""));
        SceneImpl.width = jSONObject.optInt(StringDecoder.decode("", ""));
        SceneImpl.height = jSONObject.optInt(StringDecoder.decode("", ""));
        SceneImpl.adStyle = jSONObject.optInt(StringDecoder.decode("", ""));
        SceneImpl.screenOrientation = jSONObject.optInt(StringDecoder.decode("", ""));
        AdLabelImpl AdLabelImpl = new AdLabelImpl();
        SceneImpl.mKsAdLabel = AdLabelImpl;
        AdLabelImpl.parseJson(jSONObject.optJSONObject(StringDecoder.decode("", "")));
        SplashExtraDataImpl splashExtraData = new SplashExtraDataImpl();
        SceneImpl.splashExtraData = splashExtraData;
        splashExtraData.parseJson(jSONObject.optJSONObject(StringDecoder.decode("", "")));
        NativeAdExtraDataImpl nativeAdExtraData = new NativeAdExtraDataImpl();
        SceneImpl.nativeAdExtraData = nativeAdExtraData;
        nativeAdExtraData.parseJson(jSONObject.optJSONObject(StringDecoder.decode("", "")));
        SceneImpl.promoteId = jSONObject.optString(StringDecoder.decode("", ""));
        // optString turns a JSON null into the text "null"; store it as empty instead
        if (JSONObject.NULL.toString().equals(SceneImpl.promoteId)) {
            SceneImpl.promoteId = "";
        }
        SceneImpl.comment = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(SceneImpl.comment)) {
            SceneImpl.comment = "";
        }
        SceneImpl.userCommRateBuying = jSONObject.optLong(StringDecoder.decode("", ""));
        SceneImpl.userCommRateSharing = jSONObject.optLong(StringDecoder.decode("", ""));
        SceneImpl.backUrl = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(SceneImpl.backUrl)) {
            SceneImpl.backUrl = "";
        }
        SceneImpl.bidResponse = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(SceneImpl.bidResponse)) {
            SceneImpl.bidResponse = "";
        }
        SceneImpl.bidResponseV2 = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(SceneImpl.bidResponseV2)) {
            SceneImpl.bidResponseV2 = "";
        }
    }

    private static JSONObject writeToJson(SceneImpl SceneImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode("", ""), SceneImpl.urlPackage);
        if (SceneImpl.posId != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.posId);
        }
        if (SceneImpl.entryScene != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.entryScene);
        }
        if (SceneImpl.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.adNum);
        }
        if (SceneImpl.action != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.action);
        }
        if (SceneImpl.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.width);
        }
        if (SceneImpl.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.height);
        }
        if (SceneImpl.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.adStyle);
        }
        if (SceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.screenOrientation);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode("", ""), SceneImpl.mKsAdLabel);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("", ""), SceneImpl.splashExtraData);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("", ""), SceneImpl.nativeAdExtraData);
        if (SceneImpl.promoteId != null && !SceneImpl.promoteId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.promoteId);
        }
        if (SceneImpl.comment != null && !SceneImpl.comment.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.comment);
        }
        if (SceneImpl.userCommRateBuying != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.userCommRateBuying);
        }
        if (SceneImpl.userCommRateSharing != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.userCommRateSharing);
        }
        if (SceneImpl.backUrl != null && !SceneImpl.backUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.backUrl);
        }
        if (SceneImpl.bidResponse != null && !SceneImpl.bidResponse.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.bidResponse);
        }
        if (SceneImpl.bidResponseV2 != null && !SceneImpl.bidResponseV2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SceneImpl.bidResponseV2);
        }
        return jSONObject;
    }
}
