// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.oneid;

public interface IDBindCallback {

    void onSuccess(IDBindResult result);

    void onFail(int code, String message);
}
