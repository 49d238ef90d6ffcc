/*
 * Converts an ad impression request between the model and JSON. It covers scene and position ids,
 * ad count, size, bid floor, style, text extras, commission rates, orientation and a nested
 * URLPackage. Reading fills every field from its decoded key, uses optLong for the long fields and
 * hands the nested package to URLPackage.parseJson. Writing skips zero numbers and empty text but
 * always writes the nested package.
 */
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
        // A null source leaves all fields, including the existing urlPackage, unchanged.
        if (jsonObject == null) {
            return;
        }
        // Scenes and ids are longs; optLong reads 0 for a missing key, which matches the writer's
        // rule of omitting 0.
        impInfo.pageScene = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.subPageScene = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.sdkExtraData = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // The literal text of JSONObject.NULL becomes empty, so it is treated as unset when
        // written back.
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.entryScene = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.adNum = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.action = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.width = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.height = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // cpmBidFloor is read as a long, so optLong truncates a fractional JSON number; for
        // example, 12.7 becomes 12.
        impInfo.cpmBidFloor = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.adStyle = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // A new URLPackage replaces any previous one before parsing; when the key is missing or
        // not an object, optJSONObject hands it null.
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
        // Commission rates are longs like the ids, so the same zero-means-unset rule applies.
        impInfo.userCommRateBuying = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.userCommRateSharing = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        impInfo.screenOrientation = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        impInfo.extraData = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    private static JSONObject toJson(ImpInfo impInfo, JSONObject jsonObject) {
        // Without a target a new object is made; otherwise the caller's object is filled and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each numeric field is written only when non-zero; a pageScene of 0 produces no key and
        // reads back as 0.
        if (impInfo.pageScene != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.subPageScene);
        }
        if (impInfo.sdkExtraData != null && !impInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.action);
        }
        if (impInfo.width != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.width);
        }
        if (impInfo.height != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.height);
        }
        if (impInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.adStyle);
        }
        // The nested package is the one field written without a check, so putModel receives it
        // even when urlPackage is null.
        JsonUtils.putModel(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.urlPackage);
        if (impInfo.promoteId != null && !impInfo.promoteId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.promoteId);
        }
        if (impInfo.comment != null && !impInfo.comment.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.comment);
        }
        if (impInfo.backUrl != null && !impInfo.backUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.backUrl);
        }
        if (impInfo.userCommRateBuying != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.screenOrientation);
        }
        // extraData and sdkExtraData are separate keys that follow the same empty-means-omit rule.
        if (impInfo.extraData != null && !impInfo.extraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), impInfo.extraData);
        }
        return jsonObject;
    }
}
