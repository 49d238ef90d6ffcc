package app.telemetry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * A filter of custom events by name, and of their parameters by event: an allow list passes what it holds
 * (containsKey, containsIn), a block list what it does not hold (notInKeys, notInSet).
 */
public abstract class FilterBase {

    public final HashSet<String> eventSet;
    public final HashMap<String, HashSet<String>> paramMap;

    public FilterBase(HashSet<String> eventSet, HashMap<String, HashSet<String>> paramMap) {
        this.eventSet = eventSet != null ? eventSet : new HashSet<String>();
        this.paramMap = paramMap != null ? paramMap : new HashMap<String, HashSet<String>>();
    }

    public boolean containsKey(String key) {
        return true;
    }

    public boolean containsIn(HashSet<String> set, String key) {
        return true;
    }

    public boolean notInKeys(String key) {
        return true;
    }

    public boolean notInSet(HashSet<String> set, String key) {
        return true;
    }

    /** Whether an event of this name passes. */
    public boolean accept(String eventName) {
        return containsKey(eventName) && notInKeys(eventName);
    }

    /** Drops the parameters of the event that do not pass its parameter list, when it has one. */
    public void filterParams(String eventName, JSONObject params) {
        HashSet<String> set = paramMap.get(eventName);
        if (set == null || params == null) {
            return;
        }
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!containsIn(set, key) || !notInSet(set, key)) {
                it.remove();
            }
        }
    }
}
