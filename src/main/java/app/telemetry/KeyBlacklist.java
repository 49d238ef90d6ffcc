/*
 * Blacklist form of the filter base: a key passes these checks only when it is absent from the
 * event set or the given set.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.HashSet;

public class KeyBlacklist extends FilterBase {
    public KeyBlacklist(HashSet<String> keys, HashMap<String, HashSet<String>> keySets) {
        super(keys, keySets);
    }

    @Override
    public boolean notInKeys(String key) {
        return !this.eventSet.contains(key);
    }

    @Override
    public boolean notInSet(HashSet<String> set, String key) {
        return !set.contains(key);
    }
}
