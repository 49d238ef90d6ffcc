/*
 * Sends one JSON report to a path through the owner's HTTP client and reports the outcome to a
 * callback on the main thread. run checks network availability first and adds a header carrying
 * the payload. It posts onSuccess after the request returns, onFailure(1) when offline, or
 * onFailure(2) after any throwable, which is also logged.
 */
package app.telemetry;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import org.json.JSONObject;

import callback.SendCallback;
import stringkeys.StringDecoder;

public class ReportTask implements Runnable {
    public final AppInfo owner;
    public final String path;
    public final JSONObject json;
    public final String payload;
    public final Context context;
    /**
     * Shared by all tasks and bound to the main looper, so callbacks run on the UI thread whatever
     * thread runs the task.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SendCallback callback;

    public ReportTask(AppInfo owner, String path, String payload, JSONObject json, SendCallback callback, Context context) {
        this.owner = owner;
        this.path = path;
        this.payload = payload;
        this.json = json;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!StateHolder.isNetworkAvailable(context)) {
                // No request is attempted while offline, but the callback still fires; a null
                // callback is skipped in every branch.
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onFailure(1);
                    }
                });
                return;
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            headers.put(StringDecoder.decode("", ""), payload);

            // Success is posted only when this call returns without throwing; its result is not
            // inspected.
            owner.getHttpClient().request((byte) 1,
                    path, json, headers, (byte) 0, false, 60000);

            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
            });
        } catch (Throwable e) {
            owner.logger.logLevelThrowable(9, StringDecoder.decode("", ""), e);
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onFailure(2);
                }
            });
        }
    }
}
