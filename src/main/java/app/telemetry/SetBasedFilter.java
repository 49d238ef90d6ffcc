/*
 * Implements the base filter's membership checks with plain hash-set lookups. containsKey tests
 * the event set and containsIn tests a given set, both by exact string equality.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.HashSet;

public class SetBasedFilter extends FilterBase {

    public SetBasedFilter(HashSet<String> eventsSet, HashMap<String, HashSet<String>> eventAndParams) {
        super(eventsSet, eventAndParams);
    }

    @Override
    public boolean containsKey(String key) {
        return eventSet.contains(key);
    }

    @Override
    public boolean containsIn(HashSet<String> set, String key) {
        return set.contains(key);
    }
}
