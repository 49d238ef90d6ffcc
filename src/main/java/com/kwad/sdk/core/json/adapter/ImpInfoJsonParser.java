package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImpInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((ImpInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ImpInfo) model, jsonObject);
    }

    private static void parseFields(ImpInfo impInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        impInfo.pageScene = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.subPageScene = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.sdkExtraData = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.entryScene = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.adNum = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.action = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.width = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.height = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.cpmBidFloor = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.adStyle = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.urlPackage = new URLPackage();
        impInfo.urlPackage.parseJson(jsonObject.optJSONObject(StringKeys.StringDecoder.decode("", "")));
        impInfo.promoteId = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.userCommRateSharing = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.screenOrientation = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.extraData = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    private static JSONObject toJson(ImpInfo impInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long pageScene = impInfo.pageScene;
        if (pageScene != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), pageScene);
        }
        long subPageScene = impInfo.subPageScene;
        if (subPageScene != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), subPageScene);
        }
        String sdkExtraData = impInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.sdkExtraData);
        }
        long posId = impInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), posId);
        }
        long entryScene = impInfo.entryScene;
        if (entryScene != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), entryScene);
        }
        int adNum = impInfo.adNum;
        if (adNum != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), adNum);
        }
        int action = impInfo.action;
        if (action != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), action);
        }
        int width = impInfo.width;
        if (width != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), width);
        }
        int height = impInfo.height;
        if (height != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), height);
        }
        long cpmBidFloor = impInfo.cpmBidFloor;
        if (cpmBidFloor != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), cpmBidFloor);
        }
        int adStyle = impInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), adStyle);
        }
        JsonUtils.putModel(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.urlPackage);
        String promoteId = impInfo.promoteId;
        if (promoteId != null && !promoteId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.promoteId);
        }
        String comment = impInfo.comment;
        if (comment != null && !comment.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.comment);
        }
        String backUrl = impInfo.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.backUrl);
        }
        long userCommRateBuying = impInfo.userCommRateBuying;
        if (userCommRateBuying != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), userCommRateBuying);
        }
        long userCommRateSharing = impInfo.userCommRateSharing;
        if (userCommRateSharing != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), userCommRateSharing);
        }
        int screenOrientation = impInfo.screenOrientation;
        if (screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), screenOrientation);
        }
        String extraData = impInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.extraData);
        }
        return jsonObject;
    }
}
