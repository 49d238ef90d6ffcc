/*
 * Copies an ad template's fields between an AdTemplate and a JSONObject in both directions,
 * through the JsonConverter interface. parseJson overwrites the template's fields from the JSON,
 * and toJson writes them back. Nested models and the list of AdInfo entries are handled by calling
 * their own parseJson or by handing them to JsonUtils. The writer skips most fields that hold 0,
 * false or an empty string. The reader gives missing keys those same defaults, so a parse after a
 * write restores them.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringFog;

public final class AdTemplateConverter implements JsonConverter {
   /**
    * Does nothing when json is null, so the template keeps its current values. Otherwise every
    * field listed here is overwritten: a missing key yields optInt/optLong 0, optBoolean false or
    * optString "", except where an explicit fallback is passed.
    */
   private static void parseTemplateFields(AdTemplate template, JSONObject json) {
      if (json != null) {
         template.mOriginJString = json.optString(StringFog.decrypt("", ""));
         // optString returns the text "null" for a JSON null value, so that text is turned back
         // into an empty string. The writer then omits the field rather than writing the word
         // "null" as data.
         if (JSONObject.NULL.toString().equals(template.mOriginJString)) {
            template.mOriginJString = "";
         }

         template.posId = json.optLong(StringFog.decrypt("", ""));
         template.adStyle = json.optInt(StringFog.decrypt("", ""));
         template.type = json.optInt(StringFog.decrypt("", ""));
         template.contentType = json.optInt(StringFog.decrypt("", ""));
         // The list is replaced even when the array key is absent. A template parsed from JSON
         // with no ads ends with an empty list, not its previous one or null.
         template.adInfoList = new ArrayList();
         JSONArray array = json.optJSONArray(StringFog.decrypt("", ""));
         if (array != null) {
            // Each array slot becomes a new AdInfo that parses itself, so the list keeps the
            // array's order and length.
            for(int i = 0; i < array.length(); ++i) {
               AdInfo adInfo = new AdInfo();
               adInfo.parseJson(array.optJSONObject(i));
               template.adInfoList.add(adInfo);
            }
         }

         template.impAdExtra = json.optString(StringFog.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.impAdExtra)) {
            template.impAdExtra = "";
         }

         template.llsid = json.optLong(StringFog.decrypt("", ""));
         template.mIsFromContent = json.optBoolean(StringFog.decrypt("", ""));
         template.extra = json.optString(StringFog.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.extra)) {
            template.extra = "";
         }

         template.mUniqueId = json.optString(StringFog.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.mUniqueId)) {
            template.mUniqueId = "";
         }

         template.mBidEcpm = json.optLong(StringFog.decrypt("", ""));
         // A fresh nested model is created every time and fills itself from the sub-object that
         // optJSONObject returns, which is null when the key is missing or is not an object.
         // Earlier nested state is discarded.
         template.mAdScene = new SceneImpl();
         template.mAdScene.parseJson(json.optJSONObject(StringFog.decrypt("", "")));
         template.realShowType = json.optInt(StringFog.decrypt("", ""));
         template.mInitVoiceStatus = json.optInt(StringFog.decrypt("", ""));
         template.mMediaPlayerType = json.optInt(StringFog.decrypt("", ""));
         template.mVideoPlayerStatus = new VideoPlayerStatus();
         template.mVideoPlayerStatus.parseJson(json.optJSONObject(StringFog.decrypt("", "")));
         // The two time parameters take a fallback parsed from a string constant, not 0. This is
         // why the writer stores them unconditionally.
         template.mOutClickTimeParam = json.optLong(StringFog.decrypt("", ""), (new Long(StringFog.decrypt("", ""))).longValue());
         template.mVisibleTimeParam = json.optLong(StringFog.decrypt("", ""), (new Long(StringFog.decrypt("", ""))).longValue());
         template.mIsLeftSlipStatus = json.optInt(StringFog.decrypt("", ""));
         template.mPhotoResponseType = json.optInt(StringFog.decrypt("", ""));
         template.mPageInfo = new PageInfo();
         template.mPageInfo.parseJson(json.optJSONObject(StringFog.decrypt("", "")));
         // This flag and fromCache below use an explicit boolean fallback instead of false. The
         // writer therefore always emits both.
         template.mIsForceJumpLandingPage = json.optBoolean(StringFog.decrypt("", ""), (new Boolean(StringFog.decrypt("", ""))).booleanValue());
         template.mIsAudioEnable = json.optBoolean(StringFog.decrypt("", ""));
         template.mRewardVerifyCalled = json.optBoolean(StringFog.decrypt("", ""));
         template.isWebViewDownload = json.optBoolean(StringFog.decrypt("", ""));
         template.watched = json.optBoolean(StringFog.decrypt("", ""));
         template.converted = json.optBoolean(StringFog.decrypt("", ""));
         template.fromCache = json.optBoolean(StringFog.decrypt("", ""), (new Boolean(StringFog.decrypt("", ""))).booleanValue());
         template.loadDataTime = json.optLong(StringFog.decrypt("", ""));
         template.showStartTime = json.optLong(StringFog.decrypt("", ""));
         template.notNetworkRequest = json.optBoolean(StringFog.decrypt("", ""));
         template.downloadDuration = json.optLong(StringFog.decrypt("", ""));
         template.adLoadTotalTime = json.optLong(StringFog.decrypt("", ""));
         template.adShowStartTimeStamp = json.optLong(StringFog.decrypt("", ""));
         template.mAdStatusInfo = new AdStatusInfo();
         template.mAdStatusInfo.parseJson(json.optJSONObject(StringFog.decrypt("", "")));
         template.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
         template.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringFog.decrypt("", "")));
         template.isNativeRewardPreview = json.optBoolean(StringFog.decrypt("", ""));
         template.mInstallApkFromSDK = json.optBoolean(StringFog.decrypt("", ""));
         template.mInstallApkFormUser = json.optBoolean(StringFog.decrypt("", ""));
         template.mClickOpenAppStore = json.optBoolean(StringFog.decrypt("", ""));
         template.mDataLoadTraceElement = json.optString(StringFog.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.mDataLoadTraceElement)) {
            template.mDataLoadTraceElement = "";
         }

         template.mDataCacheTraceElement = json.optString(StringFog.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.mDataCacheTraceElement)) {
            template.mDataCacheTraceElement = "";
         }

      }
   }

   /**
    * Writes into the caller's object when one is given, or into a new one, and returns it. Keys
    * already present and not written here are kept. Zero numbers, false flags and null or empty
    * strings are mostly left out to keep the output small. For example, a posId of 0 writes no
    * key, and a later optLong on the missing key gives 0 again, so nothing is lost.
    */
   private static JSONObject buildTemplateJson(AdTemplate template, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Strings are written only when non-null and non-empty. A value parsed from a JSON null
      // became "" and so produces no key on output.
      if (template.mOriginJString != null && !template.mOriginJString.equals("")) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mOriginJString);
      }

      if (template.posId != 0L) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.posId);
      }

      if (template.adStyle != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.adStyle);
      }

      if (template.type != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.type);
      }

      if (template.contentType != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.contentType);
      }

      // The ad list is written even when empty, so the array key is present whenever the list is
      // non-null and can be parsed back into the same number of AdInfo entries.
      JsonUtils.putValue(json, StringFog.decrypt("", ""), template.adInfoList);
      if (template.impAdExtra != null && !template.impAdExtra.equals("")) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.impAdExtra);
      }

      if (template.llsid != 0L) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.llsid);
      }

      if (template.mIsFromContent) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mIsFromContent);
      }

      if (template.extra != null && !template.extra.equals("")) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.extra);
      }

      if (template.mUniqueId != null && !template.mUniqueId.equals("")) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mUniqueId);
      }

      if (template.mBidEcpm != 0L) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mBidEcpm);
      }

      // Nested models are passed to JsonUtils.putModel on every call, with no zero check. Any
      // skipping of an absent model is left to that helper.
      JsonUtils.putModel(json, StringFog.decrypt("", ""), template.mAdScene);
      if (template.realShowType != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.realShowType);
      }

      if (template.mInitVoiceStatus != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mInitVoiceStatus);
      }

      if (template.mMediaPlayerType != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mMediaPlayerType);
      }

      JsonUtils.putModel(json, StringFog.decrypt("", ""), template.mVideoPlayerStatus);
      // Written without a zero check because the reader substitutes a non-zero-default fallback
      // when the key is missing. Omitting a stored 0 would make a round trip return the fallback
      // instead.
      JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mOutClickTimeParam);
      JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mVisibleTimeParam);
      if (template.mIsLeftSlipStatus != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mIsLeftSlipStatus);
      }

      if (template.mPhotoResponseType != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mPhotoResponseType);
      }

      JsonUtils.putModel(json, StringFog.decrypt("", ""), template.mPageInfo);
      // Always emitted for the same reason as the time parameters: its parse fallback is not plain
      // false, so dropping a false value could change it on the next parse.
      JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mIsForceJumpLandingPage);
      if (template.mIsAudioEnable) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mIsAudioEnable);
      }

      if (template.mRewardVerifyCalled) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mRewardVerifyCalled);
      }

      if (template.isWebViewDownload) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.isWebViewDownload);
      }

      if (template.watched) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.watched);
      }

      if (template.converted) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.converted);
      }

      // fromCache also has a parse fallback, so it is written whether true or false.
      JsonUtils.putValue(json, StringFog.decrypt("", ""), template.fromCache);
      if (template.loadDataTime != 0L) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.loadDataTime);
      }

      if (template.showStartTime != 0L) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.showStartTime);
      }

      if (template.notNetworkRequest) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.notNetworkRequest);
      }

      if (template.downloadDuration != 0L) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.downloadDuration);
      }

      if (template.adLoadTotalTime != 0L) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.adLoadTotalTime);
      }

      if (template.adShowStartTimeStamp != 0L) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.adShowStartTimeStamp);
      }

      JsonUtils.putModel(json, StringFog.decrypt("", ""), template.mAdStatusInfo);
      JsonUtils.putModel(json, StringFog.decrypt("", ""), template.adVideoPreCacheConfig);
      if (template.isNativeRewardPreview) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.isNativeRewardPreview);
      }

      if (template.mInstallApkFromSDK) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mInstallApkFromSDK);
      }

      if (template.mInstallApkFormUser) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mInstallApkFormUser);
      }

      if (template.mClickOpenAppStore) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mClickOpenAppStore);
      }

      if (template.mDataLoadTraceElement != null && !template.mDataLoadTraceElement.equals("")) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mDataLoadTraceElement);
      }

      if (template.mDataCacheTraceElement != null && !template.mDataCacheTraceElement.equals("")) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), template.mDataCacheTraceElement);
      }

      // The returned object is the same instance passed in when it was non-null.
      return json;
   }

   /**
    * Casts the model to AdTemplate. Passing any other JsonModel type throws ClassCastException
    * before any field is read.
    */
   @Override
   public final void parseJson(JsonModel bean, JSONObject json) {
      parseTemplateFields((AdTemplate) bean, json);
   }

   /**
    * Same cast as parseJson. The result is the caller's object or a new one, filled by
    * buildTemplateJson.
    */
   @Override
   public final JSONObject toJson(JsonModel bean, JSONObject json) {
      return buildTemplateJson((AdTemplate) bean, json);
   }
}
