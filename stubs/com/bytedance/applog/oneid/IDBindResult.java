// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.oneid;

/** What the id-bind service answered: the bound id and its extra data. */
public class IDBindResult {

    public final String id;
    public final String extra;

    public IDBindResult(String id, String extra) {
        this.id = id;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "IDBindResult{id=" + id + ", extra=" + extra + "}";
    }
}
