// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.exposure;

import org.json.JSONObject;

/** The properties of one exposure event, as its checker sees them. */
public class ViewExposureParam {

    public final JSONObject params;

    public ViewExposureParam(JSONObject params) {
        this.params = params;
    }
}
