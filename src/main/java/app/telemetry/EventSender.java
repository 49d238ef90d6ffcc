/*
 * Builds and dispatches a report for one of two send types, throttling sends that are not forced.
 * send checks a per-type time window and the hash of the extras against the static lastHashes and
 * lastSendTimes arrays. It then builds a JSON body from a filtered copy of the app header, the
 * extras and a small header subset, and runs a ReportTask, either posted to the given Handler or
 * inline. The wrapped callback records the hash and time only on success, so failed sends leave
 * the throttle open.
 */
package app.telemetry;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import callback.SendCallback;
import codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class EventSender {
    /**
     * Names of the header entries copied into the request; JSONObject(JSONObject, String[]) copies
     * only those names present in the header.
     */
    public final static String[] headerKeys = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};


    /**
     * One key fragment per send type, indexed by sendType when the report key is built.
     */
    public final static String[] extraKeys = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};

    /**
     * Per send type, the hash of the last successfully sent extras, -1 until a send succeeds.
     * sendType must be 0 or 1 to index these arrays.
     */
    public final static int[] lastHashes = new int[]{-1, -1};
    /**
     * Per send type, the wall-clock time of the last successful send. The initial -1 always passes
     * the 60-second check.
     */
    public final static long[] lastSendTimes = new long[]{-1, -1};

    /**
     * Callback outcomes: onFailure(4) when throttled, and onFailure(3) when the device id, app id
     * or session id is empty. onSuccess is called without a request when the extras are null or
     * unchanged; otherwise the ReportTask's result is forwarded. A forced send skips both the
     * throttle and the hash check.
     */
    public static void send(AppContext context, final int sendType, final JSONObject extras,
                            final SendCallback callback, Handler handler, boolean force) {
        boolean shouldSend;

        if (!force) {
            // at most one send per minute unless forced
            boolean success = System.currentTimeMillis() - lastSendTimes[sendType] > 60000;
            // Null extras, or extras whose string hash equals the last sent one, leave nothing new
            // to send, and the call then succeeds without a request.
            shouldSend = extras != null && lastHashes[sendType] != extras.toString().hashCode();
            context.appInfo.logger.logLevelFourth(9,
                    StringDecoder.decode("", "") + sendType + StringDecoder.decode("", "") + success + StringDecoder.decode("", "") + shouldSend);
            if (!success) {
                if (callback != null) {
                    callback.onFailure(4);
                }
                return;
            }
        } else {
            shouldSend = true;
        }

        if (shouldSend) {
            final Application application = context.appInfo.application;
            String did = context.appInfo.getDid();
            String appId = context.appInfo.appId;
            String sessionId = context.getSessionId();

            if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(appId)
                    && !TextUtils.isEmpty(sessionId)) {
                Object[] formatArgs = new Object[]{appId, extraKeys[sendType]};
                // The key combines the session id with appId and this send type's key fragment,
                // formatted together.
                String key =
                        KeyBuilder.buildKey(sessionId, String.format(StringDecoder.decode("", ""), formatArgs));
                AppInfo config = context.appInfo;
                JSONObject header = config.getHeader();
                JSONObject params = new JSONObject();
                String headerKey = StringDecoder.decode("", "");
                try {
                    JSONObject headerObject = null;
                    if (header != null) {
                        try {
                            // Two entries are then overwritten with sanitized values. If any step
                            // throws, the header part falls back to an empty object rather than a
                            // partial copy.
                            headerObject = new JSONObject(header, headerKeys);
                            headerObject.put(StringDecoder.decode("", ""), JsonUtils2.sanitize(header.optString(StringDecoder.decode("", ""))));
                            headerObject.put(StringDecoder.decode("", ""), JsonUtils2.sanitize(header.opt(StringDecoder.decode("", ""))));
                        } catch (JSONException e) {
                            config.logger.logLevelThrowable(9, StringDecoder.decode("", ""), e);
                            headerObject = null;
                        }
                    }
                    if (headerObject == null) {
                        headerObject = new JSONObject();
                    }
                    params.put(headerKey, headerObject);
                    params.put(StringDecoder.decode("", ""), extras);

                    String subsetKey = StringDecoder.decode("", "");
                    JSONObject headerSubset = new JSONObject();
                    // The subset holds three raw header values. With no header it stays empty but
                    // is still added to params.
                    if (header != null) {
                        headerSubset.put(StringDecoder.decode("", ""), header.opt(StringDecoder.decode("", "")));
                        headerSubset.put(StringDecoder.decode("", ""), header.opt(StringDecoder.decode("", "")));
                        headerSubset.put(StringDecoder.decode("", ""), header.opt(StringDecoder.decode("", "")));
                    }
                    params.put(subsetKey, headerSubset);
                } catch (JSONException e) {
                    config.logger.logLevelThrowable(9, StringDecoder.decode("", ""), e);
                }
                final JSONObject finalRequestHeader = params;
                SendCallback mCallback;

                mCallback = new SendCallback() {
                    @Override
                    public void onSuccess() {
                        // State is updated only here, so failed or rejected sends count toward
                        // neither the throttle nor the duplicate check.
                        lastHashes[sendType] = extras != null ? extras.toString().hashCode() : -1;
                        lastSendTimes[sendType] = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        if (callback != null) {
                            callback.onFailure(code);
                        }
                    }
                };
                ReportTask task = new ReportTask(context.appInfo, key, appId,
                        finalRequestHeader, mCallback, application);

                // With no handler the task runs synchronously on the calling thread. On the main
                // thread this is only logged, not prevented.
                if (handler != null) {
                    handler.post(task);
                } else {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        context.appInfo.logger.logLevelFourth(9, StringDecoder.decode("", ""));
                    }
                    task.run();
                }

            } else if (callback != null) {
                callback.onFailure(3);
            }
        } else if (callback != null) {
            callback.onSuccess();
        }
    }
}
