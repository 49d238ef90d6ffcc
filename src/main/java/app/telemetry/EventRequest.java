/*
 * Holds the fields of an event-list request and turns them once into a JSON string kept in
 * serialized. The type and name lists are written as arrays only when non-empty. The other fields
 * are always put, and org.json drops a key whose value is null.
 */
package app.telemetry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class EventRequest extends ConfigItem {
    public String appKey;
    public String channel;
    public String deviceId;
    public ArrayList<String> eventNames;
    public ArrayList<String> eventTypes;
    public int flagA;
    public int flagB;
    public int flagC;
    public String osVersion;
    public String region;
    public int typeCode;

    @Override
    public void buildJson() throws JSONException {
        // Serialization only runs while serialized is null, so changing a field after the first
        // build does not change the string.
        if (this.serialized == null) {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode("", ""), this.deviceId);
            body.put(StringDecoder.decode("", ""), this.appKey);
            // An empty list is handled like null: no key is written for it.
            if (this.eventTypes != null && this.eventTypes.size() > 0) {
                body.put(StringDecoder.decode("", ""), new JSONArray(this.eventTypes));
            }
            if (this.eventNames != null && this.eventNames.size() > 0) {
                body.put(StringDecoder.decode("", ""), new JSONArray(this.eventNames));
            }
            // The int fields are always written; an unset field appears as 0.
            body.put(StringDecoder.decode("", ""), this.typeCode);
            body.put(StringDecoder.decode("", ""), this.flagA);
            body.put(StringDecoder.decode("", ""), this.flagB);
            body.put(StringDecoder.decode("", ""), this.flagC);
            body.put(StringDecoder.decode("", ""), this.channel);
            body.put(StringDecoder.decode("", ""), this.osVersion);
            body.put(StringDecoder.decode("", ""), this.region);
            // Caching the string here is what makes later calls no-ops.
            this.serialized = body.toString();
        }
    }

    public EventRequest(String appKey, String channel, String deviceId, String osVersion, String region, int typeCode, int flagC, int flagB, int flagA, ArrayList<String> eventNames, ArrayList<String> eventTypes) {
        // The base class gets null, a fixed decoded name and true before any field is set.
        super(null, StringDecoder.decode("", ""), true, null);
        this.appKey = appKey;
        this.channel = channel;
        this.deviceId = deviceId;
        this.osVersion = osVersion;
        this.region = region;
        this.eventNames = eventNames;
        this.eventTypes = eventTypes;
        this.typeCode = typeCode;
        this.flagA = flagC;
        this.flagB = flagB;
        this.flagC = flagA;
    }
}
