/*
 * Converts an ad tracking entry, made of a type number and a list of URL strings, to and from
 * JSON. The same JsonConverter casting pattern as the other adapters wraps the two static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringFog;

public final class AdTrackInfoConverter implements JsonConverter {
   /**
    * A null json leaves the entry unchanged. Otherwise type defaults to 0, and urls is always
    * replaced by a new list.
    */
   private static void parseTrackInfo(AdInfo.AdTrackInfo info, JSONObject json) {
      if (json != null) {
         info.type = json.optInt(StringFog.decrypt("", ""));
         info.urls = new ArrayList();
         JSONArray array = json.optJSONArray(StringFog.decrypt("", ""));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               // Each element is cast to String. A JSON null or non-string element throws
               // ClassCastException and leaves the list partly filled.
               info.urls.add((String)array.opt(i));
            }
         }

      }
   }

   private static JSONObject buildTrackInfoJson(AdInfo.AdTrackInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // A type of 0 is omitted, which the reader turns back into 0.
      if (info.type != 0) {
         JsonUtils.putValue(json, StringFog.decrypt("", ""), info.type);
      }

      // urls is written without a check, so an empty list still appears in the output.
      JsonUtils.putValue(json, StringFog.decrypt("", ""), info.urls);
      return json;
   }

   @Override
   public final void parseJson(JsonModel bean, JSONObject json) {
      parseTrackInfo((AdInfo.AdTrackInfo) bean, json);
   }

   @Override
   public final JSONObject toJson(JsonModel bean, JSONObject json) {
      return buildTrackInfoJson((AdInfo.AdTrackInfo) bean, json);
   }
}
