/*
 * Asks a remote service whether a download task passes a compliance check and reports the outcome
 * through a ComplianceCallback. verify hands the work to a worker thread, which builds the address
 * and a JSON body and sends them through the SDK config's request method. A response goes to
 * verifyResponse, which yields the returned description or a failure; a network error goes to
 * retryRequest, which resends the same request until the shared retry counter runs out. Failures
 * send an error event carrying a numeric status, and running out of retries also shows a toast on
 * the main thread. One singleton instance, and so one retry counter, serves all tasks.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.downloadlib.DownloadExecutors;
import com.ss.android.downloadlib.MainHandlerProvider;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.monitor.Logger2;

import strings.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ComplianceRequester {

    /**
     * Shared by every request made through the singleton: buildUrl reads it, retryRequest bumps it
     * on each network error, and it returns to zero after a non-empty response or when retries run
     * out.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    public static ComplianceRequester getInstance() {
        return InstanceHolder.getInstance();
    }

    private ComplianceRequester() {
    }

    /**
     * Joins two decoded pieces, where the first depends on whether fewer than three retries are
     * counted when verify runs; retries reuse the URL already built, so this runs once per verify.
     */
    private String buildUrl() {
        StringBuilder builder = new StringBuilder();
        String urlPart;
        String urlKey;
        if (retryCount.get() < 3) {
            urlPart = "";
            urlKey = "";
        } else {
            urlPart = "";
            urlKey = "";
        }
        return builder.append(StringDecoder.decode(urlPart, urlKey)).append(StringDecoder.decode("", ""))
                .toString();
    }

    public void verify(final DownloadTaskInfo task, final ComplianceCallback callback) {
        // Without an SDK config there is nothing to send the request through, so a warning and a
        // 401 event are issued and the callback is not invoked.
        if (DownloadSdk.getSdkConfig() == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            sendErrorEvent(401, task);
            return;
        }
        DownloadExecutors.getInstance().executeWorker(new Runnable() {
            @Override
            public void run() {
                // verify always asks for the full-parameter body with version code 4.
                sendRequest(task, buildUrl(), buildRequestBody(task, true, 4), callback);
            }
        });
    }

    private void sendRequest(@NonNull final DownloadTaskInfo task, final String url,
                             final byte[] body, final ComplianceCallback callback) {
        // A response leads to verifyResponse and an error leads to retryRequest, and both keep the
        // same url and body.
        DownloadSdk.getSdkConfig().request(url, body, StringDecoder.decode("", ""), 0, new RequestCallback() {
            @Override
            public void onResponse(String response) {
                verifyResponse(task, response, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                retryRequest(task, url, body, callback);
            }
        });
    }

    private void retryRequest(final DownloadTaskInfo task, final String url,
                              final byte[] body, final ComplianceCallback callback) {
        // Starting from zero, the first request plus six retries make seven attempts before the
        // counter is cleared, a 402 event is sent and onFailure fires; a count left over from
        // another task leaves fewer attempts.
        if (retryCount.get() < 6) {
            retryCount.incrementAndGet();
            sendRequest(task, url, body, callback);
        } else {
            postLog(StringDecoder.decode("", ""));
            retryCount.set(0);
            sendErrorEvent(402, task);
            callback.onFailure();
        }
    }

    private void postLog(final String message) {
        // The toast is posted to the main handler because this may be reached from whatever thread
        // delivered the request error.
        MainHandlerProvider.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                DownloadSdk.getDefaultDialogFactory().showToast(6, DownloadSdk.getContext(), null,
                        message, null, 0);
            }
        });
    }

    /**
     * Returns the JSON text as bytes in the platform default charset; if a put throws, a warning
     * is logged and the fields added before it are still sent.
     */
    private byte[] buildRequestBody(final DownloadTaskInfo task, final boolean isUseFullParam,
                                    final int versionCode) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode("", ""), task.getId());
            object.put(StringDecoder.decode("", ""), task.getClickButtonTag());
            object.put(StringDecoder.decode("", ""), 50);
            // The full form carries the host app's package, the default model's package and, only
            // when positive, the version code.
            if (isUseFullParam) {
                object.put(StringDecoder.decode("", ""), DownloadSdk.getContext().getPackageName());
                object.put(StringDecoder.decode("", ""), DownloadSdk.getDefaultModel().packageName);
                if (versionCode > 0) {
                    object.put(StringDecoder.decode("", ""), versionCode);
                }
            } else {
                // The other form carries the id as a string and the deep link's web URL, warning
                // when the deep link is absent or its URL is empty.
                object.put(StringDecoder.decode("", ""), String.valueOf(task.getId()));
                if (task.getModel().getDeepLink() != null) {
                    if (TextUtils.isEmpty(task.getModel().getDeepLink().getWebUrl())) {
                        Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
                    }
                    object.put(StringDecoder.decode("", ""), task.getModel().getDeepLink().getWebUrl());
                } else {
                    Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
                }
            }
        } catch (Exception e) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
        }
        return object.toString().getBytes();
    }

    private void verifyResponse(@NonNull DownloadTaskInfo task, String response,
                                ComplianceCallback callback) {
        try {
            // An empty reply sends 404 and fails without touching the retry counter.
            if (TextUtils.isEmpty(response)) {
                Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
                sendErrorEvent(404, task);
                callback.onFailure();
                return;
            } else {
                // Any non-empty reply clears the retry count before it is parsed.
                retryCount.set(0);
                ComplianceInfo info = ComplianceInfo.parse(response);
                // Status 0 with a description succeeds with that text; status 0 without one is
                // reported as 405, and any other status as 403.
                if (info.getStatus() == 0) {
                    if (TextUtils.isEmpty(info.getDescription())) {
                        sendErrorEvent(405, task);
                        callback.onFailure();
                    } else {
                        // 回调
                        callback.onSuccess(info.getDescription());
                    }
                } else {
                    sendErrorEvent(403, task);
                    callback.onFailure();
                    return;
                }
            }
        } catch (Exception e) {
            // An exception from parsing or the callback is only reported here; no further callback
            // follows it.
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
    }

    /**
     * Puts the status into a fresh JSON object and reports it as an event tied to the task.
     */
    public void sendErrorEvent(int status, DownloadTaskInfo task) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt(StringDecoder.decode("", ""), status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), object, task);
    }

    /**
     * Adds the status to the caller's object, so that object is changed before it is reported with
     * the task.
     */
    public void sendErrorEvent(int status, DownloadTaskInfo task, JSONObject object) {
        try {
            object.putOpt(StringDecoder.decode("", ""), status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), object, task);
    }

    public static class InstanceHolder {
        /**
         * The single instance is built when this holder class is initialized.
         */
        private static ComplianceRequester instance = new ComplianceRequester();

        public static ComplianceRequester getInstance() {
            return instance;
        }
    }
}
