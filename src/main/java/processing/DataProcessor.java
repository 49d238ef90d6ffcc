package processing;

import org.json.JSONObject;

/** Sees each event's JSON before it is stored, and may change it. */
public interface DataProcessor {

    JSONObject process(String eventName, JSONObject data);
}
