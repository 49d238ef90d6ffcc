/*
 * Builds a "misc_event" event: writeToJson() adds the base fields, then category, tag and label
 * are added.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** An event given by category, tag and label. */
public class MiscEvent extends Event {

    public String tag;

    @NonNull
    @Override
    public String getEventName() {
        return "misc_event";
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException stops the remaining puts, so the JSON is answered with whatever was
        // added before it.
        try {
            writeToJson(json);
            json.put("category", category);
            json.put("tag", tag);
            // org.json drops a key whose value is null, so an unset tag or label is left out.
            json.put("label", label);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
