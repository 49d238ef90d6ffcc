package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateParser2 implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseMatrixTemplate((AdMatrixInfo.MatrixTemplate) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toMatrixTemplateJson((AdMatrixInfo.MatrixTemplate) model, jsonObject);
    }

    private static void parseMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        matrixTemplate.templateUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        // templateVersion is kept as a string, apart from the numeric templateVersionCode read
        // next; the two are parsed independently and nothing here checks that they agree.
        matrixTemplate.templateVersion = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // optLong returns 0 for a missing or non-numeric code, the same value the writer treats as
        // unset.
        matrixTemplate.templateVersionCode = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        // The checksum text is stored exactly as given, with no length or format check in this
        // parser.
        matrixTemplate.templateMd5 = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    /**
     * A null target means a fresh JSONObject; otherwise the fields are added to the caller's
     * object, which is also the return value.
     */
    private static JSONObject toMatrixTemplateJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (!(matrixTemplate.templateUrl == null || matrixTemplate.templateUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), matrixTemplate.templateUrl);
        }
        if (!(matrixTemplate.templateVersion == null || matrixTemplate.templateVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), matrixTemplate.templateVersion);
        }
        // A version code of 0 is skipped, so a template without a code produces only its string
        // properties.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), matrixTemplate.templateVersionCode);
        }
        if (!(matrixTemplate.templateMd5 == null || matrixTemplate.templateMd5.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), matrixTemplate.templateMd5);
        }
        return jsonObject;
    }
}
