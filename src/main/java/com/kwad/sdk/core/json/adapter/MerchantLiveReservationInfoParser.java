package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseMerchantLiveReservationInfo((AdMatrixInfo.MerchantLiveReservationInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toMerchantLiveReservationInfoJson((AdMatrixInfo.MerchantLiveReservationInfo) model, jsonObject);
    }

    private static void parseMerchantLiveReservationInfo(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        merchantLiveReservationInfo.title = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // liveStartTime stays raw text; no date parsing happens here.
        merchantLiveReservationInfo.liveStartTime = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = jsonObject.optBoolean(StringKeys.StringDecoder.decode("", ""));
        // A new list is created before the array is read, so after parsing it is never null, and a
        // missing or non-array value leaves it empty rather than keeping old entries.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast straight to String, so the array must hold only strings; a
                // number or JSON null element makes the cast throw ClassCastException, ending the
                // parse with the remaining fields at their previous values.
                merchantLiveReservationInfo.bookUserUrlList.add((String) jsonArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jsonObject.optBoolean(StringKeys.StringDecoder.decode("", ""));
        // The play-end card is always replaced with a new instance that then parses the nested
        // object; optJSONObject passes it null when the key is missing or not an object.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(jsonObject.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    }

    private static JSONObject toMerchantLiveReservationInfoJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (!(merchantLiveReservationInfo.title == null || merchantLiveReservationInfo.title.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), merchantLiveReservationInfo.title);
        }
        if (!(merchantLiveReservationInfo.userHeadUrl == null || merchantLiveReservationInfo.userHeadUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), merchantLiveReservationInfo.bookUserCount);
        }
        if (!(merchantLiveReservationInfo.liveStartTime == null || merchantLiveReservationInfo.liveStartTime.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), merchantLiveReservationInfo.liveStartTime);
        }
        // Both display flags are written only when true, matching the false that optBoolean
        // returns by default on parse.
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), merchantLiveReservationInfo.displayWeakCard);
        }
        // Unlike the scalar fields, the URL list has no emptiness guard here; how an empty or null
        // list is stored is left to JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), merchantLiveReservationInfo.displayBookCount);
        }
        // The nested card is likewise handed over without a null check, leaving that case to
        // putJsonModel.
        JsonUtils.putJsonModel(jsonObject, StringKeys.StringDecoder.decode("", ""), merchantLiveReservationInfo.playEndCard);
        return jsonObject;
    }
}
