// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.exposure;

/** How often the exposure of tracked views is checked: at most once a period, or once things settle. */
public enum ExposureCheckType {
    THROTTLE,
    DEBOUNCE
}
