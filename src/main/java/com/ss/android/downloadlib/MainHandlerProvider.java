/*
 * Acts as a process-wide singleton that maps each download URL to an AdDownloadApi handler and
 * fans download events out to listeners. bind makes a DownloadCallback for a new URL, registers
 * the view's status listener under its hash and starts it; action, unbind and cancel look the
 * handler up by URL and forward to it, doing nothing when none exists. The map is a
 * ConcurrentHashMap and the listener list a CopyOnWriteArrayList, so lookups and event loops can
 * run while other threads change them. Each report method passes its arguments unchanged to every
 * listener in registration order.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadTaskListener;
import com.ss.android.downloadlib.addownload.AdDownloadApi;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadCallback;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one handler per download URL, which the ad views bind to and unbind from, and tells the registered
 * DownloadTaskListeners the steps of the downloads. Handlers idle for five minutes are dropped on the next bind.
 */
public class MainHandlerProvider {
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    private static final long IDLE_MILLIS = 5 * 60 * 1000L;
    private static volatile MainHandlerProvider instance;
    /**
     * Bound to the main looper, so anything posted through getHandler runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AdDownloadApi> tasks = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<DownloadTaskListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Double-checked locking; the volatile field lets threads that skip the lock see a fully built
     * instance.
     */
    public static MainHandlerProvider getInstance() {
        if (instance == null) {
            synchronized (MainHandlerProvider.class) {
                if (instance == null) {
                    instance = new MainHandlerProvider();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public AdDownloadTask getTask(String url) {
        // Null or empty URLs return null without touching the map, since ConcurrentHashMap rejects
        // a null key.
        return TextUtils.isEmpty(url) ? null : tasks.get(url);
    }

    public void bind(Context context, int hash, DownloadStatusChangeListener listener, DownloadModel model) {
        // A model without a URL has no key to file its handler under, so the call is ignored.
        if (model == null || TextUtils.isEmpty(model.getDownloadUrl())) {
            return;
        }
        // Cleans up before the lookup, so an idle handler for this same URL is replaced by a fresh
        // one below.
        dropIdle();
        AdDownloadApi task = tasks.get(model.getDownloadUrl());
        if (task == null) {
            task = new DownloadCallback();
            tasks.put(model.getDownloadUrl(), task);
        }
        // Each setter returns the handler, so start runs only after the context, status listener
        // and model are in place.
        task.setCheckCallbackHelper(context).setStatusListener(hash, listener).bindModel(model).start();
    }

    public void action(String url, long id, int type, DownloadEventConfig eventConfig, DownloadController controller,
            OnItemClickListener itemClickListener, IDownloadButtonClickListener buttonClickListener) {
        // A null URL is looked up as the empty string, which bind never stores, so it finds
        // nothing instead of throwing.
        AdDownloadApi task = tasks.get(url == null ? "" : url);
        if (task != null) {
            task.bindDownloadId(id).bindEventConfig(eventConfig).bindController(controller)
                    .setItemClickListener(itemClickListener).setComplianceListener(buttonClickListener).performAction(type);
        }
    }

    public void action(String url, long id, int type, DownloadEventConfig eventConfig, DownloadController controller,
            IDownloadButtonClickListener buttonClickListener) {
        action(url, id, type, eventConfig, controller, null, buttonClickListener);
    }

    public void action(String url, long id, int type, DownloadEventConfig eventConfig, DownloadController controller) {
        action(url, id, type, eventConfig, controller, null, null);
    }

    public void unbind(String url, int hash) {
        AdDownloadApi task = tasks.get(url == null ? "" : url);
        // The handler leaves the map only when removing this view's listener left it with none.
        if (task != null && task.removeStatusListener(hash)) {
            tasks.remove(url);
        }
    }

    public void cancel(String url, boolean delete) {
        AdDownloadApi task = tasks.get(url == null ? "" : url);
        if (task != null) {
            task.cancelOrDelete(delete);
        }
    }

    public void addListener(DownloadTaskListener listener) {
        if (listener != null) {
            // addIfAbsent keeps one listener from being registered twice, so it gets each event
            // once.
            listeners.addIfAbsent(listener);
        }
    }

    public void reportFirstDownload(DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig) {
        for (DownloadTaskListener listener : listeners) {
            listener.onDownloadStart(model, controller, eventConfig);
        }
    }

    public void dispatch(DownloadInfo info, BaseException exception, String message) {
        for (DownloadTaskListener listener : listeners) {
            listener.onDownloadFailed(info, exception, message);
        }
    }

    public void onDownloadComplete(DownloadInfo info, String packageName) {
        for (DownloadTaskListener listener : listeners) {
            listener.onDownloadFinished(info, packageName);
        }
    }

    public void bindDownload(DownloadInfo info, String packageName) {
        for (DownloadTaskListener listener : listeners) {
            listener.onInstalled(info, packageName);
        }
    }

    public void postDownloadInfo(DownloadInfo info) {
        for (DownloadTaskListener listener : listeners) {
            listener.onCanceled(info);
        }
    }

    private void dropIdle() {
        long now = System.currentTimeMillis();
        // Removing through the values view's iterator takes the entry out of the map;
        // ConcurrentHashMap iterators tolerate concurrent changes.
        for (Iterator<AdDownloadApi> it = tasks.values().iterator(); it.hasNext(); ) {
            AdDownloadApi task = it.next();
            // Example: a stopped handler idle since six minutes ago gives 360000 > 300000 and is
            // removed; a running one stays whatever its age.
            if (!task.isRunning() && now - task.getIdleSince() > IDLE_MILLIS) {
                it.remove();
            }
        }
    }
}
