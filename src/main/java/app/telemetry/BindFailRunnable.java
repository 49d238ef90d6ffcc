/*
 * Captures a callback with an error code and message so the failure can be delivered later; each
 * run calls onFail with them.
 */
package app.telemetry;

import com.bytedance.applog.oneid.IDBindCallback;

public final class BindFailRunnable implements Runnable {

    public final IDBindCallback callback;

    public final int code;

    public final String message;

    public BindFailRunnable(IDBindCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        callback.onFail(code, message);
    }
}
