/*
 * Tracks whether the app is in the foreground and tells registered listeners when that changes.
 * After init registers activity lifecycle callbacks, the monitor remembers one activity by hash
 * code. A start or resume with no activity remembered reports foreground, and stopping the
 * remembered activity reports background. Until the first such change, isForeground derives the
 * state from whether the current process is the main one and caches it. Listener calls run on the
 * thread that delivers the lifecycle callbacks.
 */
package com.ss.android.socialbase.downloader.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.ss.android.socialbase.downloader.util.DownloadUtils;

import StringKeys.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForegroundMonitor {
    /**
     * The state starts unknown and is replaced by the first transition or the first isForeground
     * call.
     */
    private static final int FOREGROUND_UNKNOWN = -1;
    private static final int BACKGROUND = 0;
    private static final int FOREGROUND = 1;

    public interface ForegroundListener {
        @MainThread
        void onBackground();

        @MainThread
        void onForeground();
    }

    public interface MonitorConfig {
    }

    public static class InstanceHolder {
        /**
         * Created once, when the holder class is first initialized by the JVM.
         */
        private static final ForegroundMonitor instance = new ForegroundMonitor();

        public static ForegroundMonitor get() {
            return instance;
        }
    }

    private MonitorConfig config;
    private Application application;
    private final List<ForegroundListener> listeners = new ArrayList();
    /**
     * Volatile so values written by lifecycle callbacks are seen by isForeground callers on other
     * threads.
     */
    private volatile int state = FOREGROUND_UNKNOWN;
    private volatile boolean paused = false;
    /**
     * A value of 0 means no activity is remembered; activities are matched only by hashCode.
     */
    private int activityHash;
    /**
     * Weak so the monitor does not keep a started activity alive.
     */
    private WeakReference<Activity> currentActivity;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityPaused(Activity activity) {
            ForegroundMonitor.this.paused = true;
            // A paused activity is adopted only when none is remembered, and no notification is
            // sent.
            if (ForegroundMonitor.this.activityHash == 0 && activity != null) {
                ForegroundMonitor.this.activityHash = activity.hashCode();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            int origHash = ForegroundMonitor.this.activityHash;
            ForegroundMonitor.this.paused = false;
            // A null activity keeps the previous hash.
            ForegroundMonitor.this.activityHash = activity != null ? activity.hashCode() : origHash;
            // Only a change from "no tracked activity" counts as entering the foreground
            if (origHash == 0) {
                ForegroundMonitor.this.notifyForeground();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ForegroundMonitor.this.currentActivity = new WeakReference<>(activity);
            int origHash = ForegroundMonitor.this.activityHash;
            ForegroundMonitor.this.activityHash = activity != null ? activity.hashCode() : origHash;
            ForegroundMonitor.this.paused = false;
            if (origHash == 0) {
                ForegroundMonitor.this.notifyForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Example: starting A remembers A and reports foreground, and starting B then replaces
            // the hash silently. Stopping A is ignored because it no longer matches, and stopping
            // B reports background.
            if (activity != null && activity.hashCode() == ForegroundMonitor.this.activityHash) {
                ForegroundMonitor.this.activityHash = 0;
                ForegroundMonitor.this.notifyBackground();
            }
            // Clears the pause flag whichever activity stopped.
            ForegroundMonitor.this.paused = false;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }
    };

    public static ForegroundMonitor getInstance() {
        return InstanceHolder.get();
    }

    private ForegroundMonitor() {
    }

    public void init(Context context) {
        // Only an Application context is accepted, and other contexts are ignored. The check is
        // repeated under the lock so the callbacks are registered once even if init calls race.
        if (this.application == null && (context instanceof Application)) {
            synchronized (this) {
                if (this.application == null) {
                    this.application = (Application) context;
                    this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
                }
            }
        }
    }

    public void setConfig(MonitorConfig monitorConfig) {
        this.config = monitorConfig;
    }

    public void addListener(ForegroundListener foregroundListener) {
        // Null listeners and duplicates are ignored; duplicates are detected with equals.
        if (foregroundListener != null) {
            synchronized (this.listeners) {
                if (!this.listeners.contains(foregroundListener)) {
                    this.listeners.add(foregroundListener);
                }
            }
        }
    }

    public void removeListener(ForegroundListener foregroundListener) {
        synchronized (this.listeners) {
            this.listeners.remove(foregroundListener);
        }
    }

    private Object[] copyListeners() {
        Object[] array;
        synchronized (this.listeners) {
            // Returns null when there are no listeners. The copy lets listeners add or remove
            // themselves during notification and keeps the lock from being held while they run.
            array = this.listeners.size() > 0 ? this.listeners.toArray() : null;
        }
        return array;
    }

    private void notifyForeground() {
        // The state is set before listeners run, so a listener that calls isForeground sees the
        // new value.
        this.state = FOREGROUND;
        Object[] snapshot = copyListeners();
        if (snapshot != null) {
            for (Object listener : snapshot) {
                ((ForegroundListener) listener).onForeground();
            }
        }
    }

    private void notifyBackground() {
        this.state = BACKGROUND;
        Object[] snapshot = copyListeners();
        if (snapshot != null) {
            for (Object listener : snapshot) {
                ((ForegroundListener) listener).onBackground();
            }
        }
    }

    private boolean isMainProcess() {
        boolean isMain = false;
        try {
            Context context = this.application;
            // Before init there is no context, so the process counts as not main.
            if (context == null) {
                return false;
            }
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
            // The main process is the one whose process name equals the package name.
            if (TextUtils.equals(context.getPackageName(), DownloadUtils.getCachedProcessName(context))) {
                isMain = true;
            }
            return isMain;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public boolean isForeground() {
        int current = this.state;
        if (current == FOREGROUND_UNKNOWN) {
            // Example: queried before any lifecycle change, the main process reports foreground
            // and every other process background. The result is stored and kept until a callback
            // changes it.
            current = isMainProcess() ? FOREGROUND : BACKGROUND;
            this.state = current;
        }
        return current == FOREGROUND;
    }

    public boolean isForegroundActive() {
        // Also false after an activity pauses, until a start, resume or stop clears the flag.
        return isForeground() && !this.paused;
    }
}
