/*
 * Moves a player type and a behavior value between JSON and the player status model. parseJson and
 * toJson cast the generic model and delegate. Unlike the type, the behavior is always written.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.VideoPlayerStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.sdk.core.response.model.VideoPlayerStatus) jsonModel, json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = json.optInt(h4.a_2.a("", ""));
        // The default for a missing behavior is a string parsed by new Integer. That parse runs on
        // every call, even when the key is present, and it throws NumberFormatException if the
        // string is not a decimal integer.
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(h4.a_2.a("", ""), new Integer(h4.a_2.a("", "")).intValue());
    }

    private static JSONObject writeFields(com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), videoPlayerStatus.mVideoPlayerType);
        }
        // This line has no zero check, so a behavior of 0 is still written. A later parse then
        // reads 0 rather than falling back to the default above.
        JsonUtils.putValue(json, h4.a_2.a("", ""), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }
}
