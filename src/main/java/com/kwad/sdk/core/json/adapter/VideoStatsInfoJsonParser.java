/*
 * Converts VideoStats.VideoInfo to and from JSON across ten fields: parseJson and toJson cast the
 * model using fully qualified type names and hand off to two private helpers. Reading fills absent
 * keys with 0 for numbers and an empty string for text; writing skips any field still at that
 * default, so both helpers agree on what an omitted key means.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoStatsInfoJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.core.video.stats.VideoStats.VideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.core.video.stats.VideoStats.VideoInfo) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.core.video.stats.VideoStats.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each optLong and optInt call yields 0 when its key is absent or not a number, so a
        // record missing playStartTime reads as 0 rather than failing.
        videoInfo.playStartTime = json.optLong(h4.a_2.a("", ""));
        videoInfo.playEndTime = json.optLong(h4.a_2.a("", ""));
        videoInfo.playDuration = json.optLong(h4.a_2.a("", ""));
        videoInfo.videoDuration = json.optLong(h4.a_2.a("", ""));
        videoInfo.videoState = json.optInt(h4.a_2.a("", ""));
        videoInfo.videoUrl = json.optString(h4.a_2.a("", ""));
        // Both text fields are cleared when they equal the text of JSONObject.NULL, which
        // optString can return for a JSON null; after a read, neither field is ever null.
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.llsid = json.optLong(h4.a_2.a("", ""));
        videoInfo.creativeId = json.optLong(h4.a_2.a("", ""));
        videoInfo.createTime = json.optLong(h4.a_2.a("", ""));
        videoInfo.extraData = json.optString(h4.a_2.a("", ""));
        if (JSONObject.NULL.toString().equals(videoInfo.extraData)) {
            videoInfo.extraData = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.video.stats.VideoStats.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero means unset: a playStartTime of 1500 is written, but 0 is omitted and reads back as
        // 0. The same test is repeated for every numeric field below.
        if (videoInfo.playStartTime != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.playStartTime);
        }
        if (videoInfo.playEndTime != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.playEndTime);
        }
        if (videoInfo.playDuration != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.playDuration);
        }
        if (videoInfo.videoDuration != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.videoDuration);
        }
        if (videoInfo.videoState != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.videoState);
        }
        // Null and empty strings are both omitted, so a null videoUrl comes back as an empty
        // string after a round trip.
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.videoUrl);
        }
        if (videoInfo.llsid != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.llsid);
        }
        if (videoInfo.creativeId != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.creativeId);
        }
        if (videoInfo.createTime != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.createTime);
        }
        if (videoInfo.extraData != null && !videoInfo.extraData.equals("")) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoInfo.extraData);
        }
        return json;
    }
}
