/*
 * Maps ClassFieldInfo to and from org.json objects, using keys from
 * StringKeys.StringDecoder.decode. A ClassFieldInfo holds string attributes, a list of annotation
 * strings and a nested list of ClassFieldInfo children. Parsing recurses through subFields by
 * calling parseJson on a new child for each array element, so a nested tree is rebuilt level by
 * level. Building hands the whole annotations and subFields lists to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.adapter;

import java.util.ArrayList;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.classinfo.model.ClassFieldConfig.ClassFieldInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClassFieldInfoAdapter implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseClassFieldInfo((ClassFieldInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildClassFieldInfo((ClassFieldInfo) jsonModel, jsonObject);
  }

  /**
   * Returns without change on null. Otherwise every field is replaced: strings default to empty,
   * and both lists become new empty ArrayLists when their arrays are absent.
   */
  private static void parseClassFieldInfo(ClassFieldInfo classFieldInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    classFieldInfo.name = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    // optString renders a JSON null as "null", so that text, and a literal "null" string, become
    // empty.
    if (JSONObject.NULL.toString().equals(classFieldInfo.name)) {
      classFieldInfo.name = "";
    }
    classFieldInfo.type = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(classFieldInfo.type)) {
      classFieldInfo.type = "";
    }
    classFieldInfo.value = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(classFieldInfo.value)) {
      classFieldInfo.value = "";
    }
    // A fresh list is assigned before reading, so annotations from an earlier parse never carry
    // over. An absent or non-array value leaves the list empty rather than null.
    classFieldInfo.annotations = new ArrayList<String>();
    JSONArray annotationsJSONArray = jsonObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
    if (annotationsJSONArray != null) {
      for (int i = 0; i < annotationsJSONArray.length(); i++) {
        // Each element is cast directly to String. A number, object or JSON null element makes the
        // cast throw ClassCastException, which ends the parse.
        classFieldInfo.annotations.add((String) annotationsJSONArray.opt(i));
      }
    }
    classFieldInfo.fieldName = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(classFieldInfo.fieldName)) {
      classFieldInfo.fieldName = "";
    }
    classFieldInfo.className = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(classFieldInfo.className)) {
      classFieldInfo.className = "";
    }
    classFieldInfo.subFields = new ArrayList<ClassFieldInfo>();
    JSONArray subFieldsJSONArray = jsonObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
    if (subFieldsJSONArray != null) {
      // Each element becomes its own ClassFieldInfo. A non-object element gives null from
      // optJSONObject, but the child is still appended, so the list length always equals the array
      // length.
      for (int i = 0; i < subFieldsJSONArray.length(); i++) {
        ClassFieldInfo subFieldsItem = new ClassFieldInfo();
        subFieldsItem.parseJson(subFieldsJSONArray.optJSONObject(i));
        classFieldInfo.subFields.add(subFieldsItem);
      }
    }
  }

  /**
   * Applies the parsing defaults in reverse for the scalar strings, leaving out null or empty
   * ones. The two lists are passed to putValue whether they are null, empty or filled.
   */
  private static JSONObject buildClassFieldInfo(ClassFieldInfo classFieldInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (classFieldInfo.name != null && !classFieldInfo.name.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), classFieldInfo.name);
    }
    if (classFieldInfo.type != null && !classFieldInfo.type.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), classFieldInfo.type);
    }
    if (classFieldInfo.value != null && !classFieldInfo.value.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), classFieldInfo.value);
    }
    com.kwad.sdk.utils.JsonUtils.putValue(
        jsonObject, StringKeys.StringDecoder.decode("", ""), classFieldInfo.annotations);
    if (classFieldInfo.fieldName != null && !classFieldInfo.fieldName.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), classFieldInfo.fieldName);
    }
    if (classFieldInfo.className != null && !classFieldInfo.className.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), classFieldInfo.className);
    }
    com.kwad.sdk.utils.JsonUtils.putValue(
        jsonObject, StringKeys.StringDecoder.decode("", ""), classFieldInfo.subFields);
    return jsonObject;
  }
}
