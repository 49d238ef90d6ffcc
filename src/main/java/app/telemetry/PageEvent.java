/*
 * Represents a page visit event and moves its fields between four forms: a flat JSON, a nested
 * upload JSON, database ContentValues, and back again from a Cursor or a JSON. Each override calls
 * the superclass first and then adds the page fields. readFromCursor reads fixed indexes 14 to 25,
 * so it relies on the base columns filling indexes 0 to 13 and on getColumnNames keeping the page
 * columns in that order. A startTime of -1 marks the event as invalid.
 */
package app.telemetry;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class PageEvent extends Event {
  
  /**
   * A value of -1 is the invalid marker checked by isInvalid.
   */
  public long startTime;
  public String pageTitle;
  public int versionCode;
  public String referrerUrl;
  public String pageUrl;
  public String sessionId;
  public String pageParams;
  public String pageCategory;
  public String pageName;


  public boolean isForeground;
  public boolean isFirst;
  /**
   * When this is zero or less, toJson and toContentValues use timestamp in its place.
   */
  public long duration;

  public Class<?> targetClass;

  public PageEvent() {
  }

  @Override
  public void writeToJson(@NonNull JSONObject json) throws JSONException {
    super.writeToJson(json);
    // pageUrl goes through JsonUtils2.normalize here and in toJson, toContentValues and
    // getSessionKey. readFromJson and readFromCursor store it as read. sessionId is not written
    // here.
    json.put(StringDecoder.decode("", ""), JsonUtils2.normalize(pageUrl));
    json.put(StringDecoder.decode("", ""), pageTitle);
   json.put(StringDecoder.decode("", ""), startTime);
    json.put(StringDecoder.decode("", ""), versionCode);
    json.put(StringDecoder.decode("", ""), referrerUrl);
    json.put(StringDecoder.decode("", ""), pageCategory);
    json.put(StringDecoder.decode("", ""), pageName);
    json.put(StringDecoder.decode("", ""), pageParams);
    json.put(StringDecoder.decode("", ""), isForeground);
    json.put(StringDecoder.decode("", ""), isFirst);
    json.put(StringDecoder.decode("", ""), duration);
  }

  @NonNull
  @Override
  public String getEventName() {
    return StringDecoder.decode("", "");
  }

  @Override
  public String getSessionKey() {
    // The key joins the normalized url, a decoded separator and startTime, so two visits to the
    // same url with different start times get different keys.
    return  JsonUtils2.normalize(pageUrl) +StringDecoder.decode("", "")+  startTime;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject dataObj;
    JSONObject pageObj;

    dataObj = new JSONObject();

     // For example, duration 0 with timestamp 5000 gives 5000, and duration 1200 gives 1200. The
     // next line passes the same choice to formatTime.
     dataObj.put(StringDecoder.decode("", ""), duration <= 0 ? timestamp : duration);
     dataObj.put(StringDecoder.decode("", ""), formatTime(duration <= 0 ? timestamp : duration));
    dataObj.put(StringDecoder.decode("", ""), eventId);
    // This is the superclass field. PageEvent's own sessionId field hides it, and toContentValues
    // and readFromCursor use that field instead.
    dataObj.put(StringDecoder.decode("", ""), super.sessionId);
    // uid is added only when positive, and ssid and abSdkVersion only when non-empty, while an
    // empty userId is written as JSON null so its key is always present.
    if (uid > 0) {
      dataObj.put(StringDecoder.decode("", ""), uid);
    }
    dataObj.put(StringDecoder.decode("", ""), TextUtils.isEmpty(userId) ? JSONObject.NULL : userId);
    if (!TextUtils.isEmpty(ssid)) {
      dataObj.put(StringDecoder.decode("", ""), ssid);
    }
    if (!TextUtils.isEmpty(abSdkVersion)) {
      dataObj.put(StringDecoder.decode("", ""), abSdkVersion);
    }

    dataObj.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    dataObj.put(StringDecoder.decode("", ""), 1);

    pageObj = new JSONObject();
    pageObj.put(StringDecoder.decode("", ""), JsonUtils2.normalize(pageUrl));
    pageObj.put(StringDecoder.decode("", ""), pageTitle);
    pageObj.put(StringDecoder.decode("", ""), versionCode);
    pageObj.put(StringDecoder.decode("", ""), startTime);
    pageObj.put(StringDecoder.decode("", ""), referrerUrl);
    pageObj.put(StringDecoder.decode("", ""), pageCategory);
    pageObj.put(StringDecoder.decode("", ""), pageName);
    pageObj.put(StringDecoder.decode("", ""), pageParams);
    // pageObj is handed to fillParams together with dataObj; only dataObj is returned.
    fillParams(dataObj, pageObj);
    return dataObj;
  }

  @Override
  public void toContentValues(@NonNull ContentValues values) {
    // Booleans are stored as 1 or 0, which readFromCursor turns back into flags by comparing with
    // 1.
    super.toContentValues(values);
    values.put(StringDecoder.decode("", ""),JsonUtils2.normalize(this.pageUrl));
    values.put(StringDecoder.decode("", ""),this.pageTitle);
    values.put(StringDecoder.decode("", ""),this.startTime);
    values.put(StringDecoder.decode("", ""),this.versionCode);
    values.put(StringDecoder.decode("", ""),this.sessionId);
    values.put(StringDecoder.decode("", ""),this.referrerUrl);
    values.put(StringDecoder.decode("", ""),this.pageCategory);
    values.put(StringDecoder.decode("", ""),this.pageName);
    values.put(StringDecoder.decode("", ""),this.pageParams);
    values.put(StringDecoder.decode("", ""),this.isForeground ? 1 : 0);
    values.put(StringDecoder.decode("", ""),this.isFirst ? 1 : 0);
    // A row saved with duration 0 and timestamp 5000 reads back with duration 5000, because the
    // fallback is stored and not the raw field.
    values.put(StringDecoder.decode("", ""),this.duration <= 0 ? timestamp : this.duration);
  }

  @Override
  public int readFromCursor(@NonNull Cursor cursor) {
    // The superclass's return value is ignored and the page columns are read at hard-coded
    // positions.
    super.readFromCursor(cursor);
    this.pageUrl = cursor.getString(14);
    this.pageTitle = cursor.getString(15);
    this.startTime = cursor.getLong(16);
    this.versionCode = cursor.getInt(17);
    this.sessionId = cursor.getString(18);
    this.referrerUrl = cursor.getString(19);
    this.pageCategory = cursor.getString(20);
    this.pageName = cursor.getString(21);
    this.pageParams = cursor.getString(22);
    this.isForeground = cursor.getInt(23) == 1;
    this.isFirst = cursor.getInt(24) == 1;
    this.duration = cursor.getLong(25);
    // Returns the next free column index: 14 base columns plus 12 page columns.
    return 26;
  }

  @Override
  public Event readFromJson(@NonNull JSONObject json) {
    super.readFromJson(json);
    // When keys are missing, pageUrl and referrerUrl become "", the other strings become null,
    // numbers become 0 and flags become false. sessionId is not restored from JSON.
    pageUrl = json.optString(StringDecoder.decode("", ""), "");
    pageTitle = json.optString(StringDecoder.decode("", ""), null);
    startTime = json.optLong(StringDecoder.decode("", ""), 0);
    versionCode = json.optInt(StringDecoder.decode("", ""), 0);
    referrerUrl = json.optString(StringDecoder.decode("", ""), "");
    pageCategory = json.optString(StringDecoder.decode("", ""), null);
    pageName = json.optString(StringDecoder.decode("", ""), null);
    pageParams = json.optString(StringDecoder.decode("", ""), null);
    isForeground = json.optBoolean(StringDecoder.decode("", ""), false);
    isFirst = json.optBoolean(StringDecoder.decode("", ""), false);
    duration = json.optLong(StringDecoder.decode("", ""), 0L);
    return this;
  }

  @Override
  public List<String> getColumnNames() {
    // The superclass's list is copied into a new list before page entries are appended, so that
    // list is not changed here.
    List<String> list = super.getColumnNames();
    ArrayList<String> result = new ArrayList<>(list.size());
    result.addAll(list);
    result.addAll(Arrays.asList(StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
            StringDecoder.decode("", "")));
    return result;
  }
  public boolean isInvalid() {
    // Only the exact value -1 counts as invalid; a startTime of 0 passes.
    return startTime == -1;
  }
}
