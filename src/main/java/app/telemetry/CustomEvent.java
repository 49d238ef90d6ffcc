/*
 * A named app event stored with two extra columns, name and params, and uploaded as custom_event.
 * getDataString picks data when set, else jsonParams, and that text feeds the row, the stored JSON
 * and the upload alike. Reading back from a cursor or JSON fills only jsonParams.
 */
package app.telemetry;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** An event the app names itself, with its parameters as JSON text. */
public class CustomEvent extends Event {

    public String eventName;
    public String jsonParams;
    /** Parameters set directly as JSON; they win over jsonParams when uploaded. */
    public JSONObject data;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public CustomEvent(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.jsonParams = params == null ? null : params.toString();
    }

    @NonNull
    @Override
    public String getEventName() {
        return "custom_event";
    }

    @Override
    public String getDataString() {
        return data != null ? data.toString() : jsonParams;
    }

    @Override
    public List<String> getColumnNames() {
        // Entries go in name-then-type pairs after the base Event's columns: name is varchar,
        // params is text.
        List<String> columns = new java.util.ArrayList<>(super.getColumnNames());
        columns.add("name");
        columns.add("varchar");
        columns.add("params");
        columns.add("text");
        return columns;
    }

    @Override
    public void toContentValues(@NonNull ContentValues values) {
        super.toContentValues(values);
        values.put("name", eventName);
        values.put("params", getDataString());
    }

    @Override
    public int readFromCursor(@NonNull Cursor cursor) {
        // The base columns come first; the index it returns points at name, then params, and the
        // next free index is handed on.
        int i = super.readFromCursor(cursor);
        eventName = cursor.getString(i);
        jsonParams = cursor.getString(i + 1);
        return i + 2;
    }

    @Override
    public void writeToJson(@NonNull JSONObject json) throws JSONException {
        super.writeToJson(json);
        json.put("name", eventName);
        json.put("params", getDataString());
    }

    @Override
    public Event readFromJson(@NonNull JSONObject json) {
        super.readFromJson(json);
        eventName = json.optString("name", null);
        jsonParams = json.optString("params", null);
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        String params = getDataString();
        // params is parsed back into an object, so text that isn't valid JSON makes toJson throw;
        // a null value leaves the key out.
        json.put("params", params == null ? null : new JSONObject(params));
        return json;
    }
}
