/*
 * Decides when to call DownloadAppUtils.installFromFile for a download id, based on foreground
 * state and timing. requestInstall does one of three things: it calls doJumpUnknownSource at once,
 * retries itself a second later if the last call was under a second ago, or queues the id.
 * processNextPending takes the oldest queued id and runs it on the main thread, then schedules
 * pollRunnable 20 seconds later, until it finds the queue empty. A ForegroundMonitor listener also
 * drains the queue when the app returns to the foreground, no sooner than a configured gap after
 * the previous drain. The singleton also keeps a soft reference to a JumpUnknownSourceActivity,
 * which takeActivity hands out once and then clears.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Queue;

public class UnknownSourceInstallManager {
    private SoftReference<JumpUnknownSourceActivity> activityRef;
    private Handler handler;
    /**
     * Time of the last drain triggered by the foreground listener, used to space those drains by
     * the configured gap.
     */
    private long lastAttemptTime;
    /**
     * Updated after every doJumpUnknownSource call, whatever its result. isRecentlyShown measures
     * from it.
     */
    private long lastShowTime;
    /**
     * Download ids waiting to be handled, oldest first. requestInstall skips ids already queued,
     * and polling and adding happen while holding the lock on this queue.
     */
    private final Queue<Integer> pendingQueue = new ArrayDeque();
    /**
     * Set when installFromFile returns 1, and cleared only when processNextPending runs and finds
     * the queue empty. While it is set, requestInstall before Q queues ids instead of handling
     * them directly.
     */
    private boolean pollingActive = false;
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            UnknownSourceInstallManager.this.processNextPending();
        }
    };

    /**
     * Class initialization of the holder creates the single instance the first time getInstance is
     * called.
     */
    public static class InstanceHolder {
        private static final UnknownSourceInstallManager INSTANCE = new UnknownSourceInstallManager();

        public static UnknownSourceInstallManager getInstance() {
            return INSTANCE;
        }
    }

    private UnknownSourceInstallManager() {
        // Bound to the main looper, so pollRunnable and every posted call to doJumpUnknownSource
        // run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        ForegroundMonitor.getInstance().addListener(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {
                if (UnknownSourceInstallManager.this.pendingQueue.isEmpty()) {
                    return;
                }
                // Minimum gap between foreground-triggered drains, read from global config with a
                // default of 120000 ms. For example, if the last attempt was 30 s ago and the gap
                // is 120 s, pollRunnable is posted to run 90 s later, unless one is already
                // waiting.
                long timeoutMilli = DownloadConfig.getGlobal().optLong(StringDecoder.decode("", ""), 120000L);
                long now = System.currentTimeMillis();
                long j = now - UnknownSourceInstallManager.this.lastAttemptTime;
                if (j < timeoutMilli) {
                    // Too soon after the last attempt: retry once the remaining time has passed
                    if (!UnknownSourceInstallManager.this.handler.hasCallbacks(UnknownSourceInstallManager.this.pollRunnable)) {
                        UnknownSourceInstallManager.this.handler.postDelayed(UnknownSourceInstallManager.this.pollRunnable, timeoutMilli - j);
                        return;
                    }
                    return;
                }
                // Recording the attempt before draining means another foreground event inside the
                // gap is deferred rather than drained again.
                UnknownSourceInstallManager.this.lastAttemptTime = System.currentTimeMillis();
                UnknownSourceInstallManager.this.processNextPending();
            }

            @Override
            public void onBackground() {
            }
        });
    }

    /**
     * Returns installFromFile's result unchanged. Because lastShowTime is updated even on failure,
     * the next non-reshow request still waits out the one-second window.
     */
    private int doJumpUnknownSource(Context context, int id, boolean reshow) {
        int result = DownloadAppUtils.installFromFile(context, id, reshow);
        if (result == 1) {
            this.pollingActive = true;
        }
        this.lastShowTime = System.currentTimeMillis();
        return result;
    }

    private boolean isRecentlyShown() {
        return System.currentTimeMillis() - this.lastShowTime < 1000;
    }

    private void processNextPending() {
        Integer pendingId;
        // Before Q, an id is drained in any app state. From Q on, it is drained only in the
        // foreground. Otherwise nothing happens, and both the queue and pollingActive are left as
        // they were.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ForegroundMonitor.getInstance().isForeground()) {
            synchronized (this.pendingQueue) {
                pendingId = this.pendingQueue.poll();
            }
            // Clears any waiting poll so that at most one is scheduled. A fresh one is posted
            // below only after an id is handled.
            this.handler.removeCallbacks(this.pollRunnable);
            if (pendingId != null) {
                final Context context = DownloadFacade.getAppContext();
                // Posts the call when running off the main thread, so installFromFile always
                // executes on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            UnknownSourceInstallManager.this.doJumpUnknownSource(context, pendingId.intValue(), false);
                        }
                    });
                } else {
                    doJumpUnknownSource(context, pendingId.intValue(), false);
                }
                // Checks the queue again in 20 s. The chain stops once processNextPending finds no
                // id and clears pollingActive.
                this.handler.postDelayed(this.pollRunnable, 20000L);
                return;
            }
            this.pollingActive = false;
        }
    }

    /**
     * Only triggers a drain. Both arguments are checked for presence but not otherwise used.
     */
    public void onDownloadRequested(DownloadInfo downloadInfo, String str) {
        if (downloadInfo != null && !TextUtils.isEmpty(str)) {
            processNextPending();
        }
    }

    /**
     * Hands the activity out at most once: the reference is cleared, so a second call returns null
     * until setActivity runs again. It also returns null if the activity has already been
     * reclaimed.
     */
    public JumpUnknownSourceActivity takeActivity() {
        SoftReference<JumpUnknownSourceActivity> softReference = this.activityRef;
        JumpUnknownSourceActivity activity = softReference == null ? null : softReference.get();
        this.activityRef = null;
        return activity;
    }

    public static UnknownSourceInstallManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns installFromFile's result when the id is handled directly, and 1 whenever the request
     * is deferred, queued or dropped. A result of 1 therefore does not mean the install screen was
     * shown.
     */
    public int requestInstall(final Context context, final int id, final boolean reshow) {
        // A reshow request skips every check below and is handled at once.
        if (reshow) {
            return doJumpUnknownSource(context, id, reshow);
        }
        // For example, if the last call was 400 ms ago, this request re-posts itself to run in
        // 1000 ms, when isRecentlyShown is false unless another call happened in between.
        if (isRecentlyShown()) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnknownSourceInstallManager.this.requestInstall(context, id, reshow);
                }
            }, 1000L);
            return 1;
        }
        if (ForegroundMonitor.getInstance().isForeground()) {
            DownloadLogger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return doJumpUnknownSource(context, id, reshow);
        }
        // While the helper reports a pending install task, the id is neither handled nor queued,
        // and 1 is returned.
        if (UnknownSourceInstallHelper.isInstallTaskPending()) {
            return 1;
        }
        boolean isBelowAndroidQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        // In the background, an id is handled directly only before Q, and only when nothing is
        // queued and no polling is active.
        if (this.pendingQueue.isEmpty() && !this.pollingActive && isBelowAndroidQ) {
            return doJumpUnknownSource(context, id, reshow);
        }
        int limit = DownloadConfig.getGlobal().optInt(StringDecoder.decode("", ""), 3);
        // Drop the oldest pending ids once the queue exceeds the configured limit
        synchronized (this.pendingQueue) {
            // Trimming happens before this id is added, so the queue can reach limit + 1 entries.
            // For example, with a limit of 3 and 5 ids queued, the loop drops the two oldest,
            // leaving 3, and this id makes 4.
            while (this.pendingQueue.size() > limit) {
                this.pendingQueue.poll();
            }
        }
        // Before Q, the poll is rescheduled with a per-download delay that defaults to 20000 ms.
        // From Q on, queued ids wait for the foreground listener or a poll already scheduled.
        if (isBelowAndroidQ) {
            this.handler.removeCallbacks(this.pollRunnable);
            this.handler.postDelayed(this.pollRunnable, DownloadConfig.forId(id).optLong(StringDecoder.decode("", ""), 20000L));
        }
        synchronized (this.pendingQueue) {
            if (!this.pendingQueue.contains(Integer.valueOf(id))) {
                this.pendingQueue.offer(Integer.valueOf(id));
            }
        }
        return 1;
    }

    public void setActivity(JumpUnknownSourceActivity activity) {
        // A soft reference lets the activity be collected under memory pressure, in which case
        // takeActivity returns null.
        this.activityRef = new SoftReference<>(activity);
    }

}
