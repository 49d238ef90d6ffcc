// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog;

/** Hands out a value each time it is asked (the dynamic request headers). */
public interface DynamicValueCallback<T> {

    T get();
}
