package app.telemetry;

import org.json.JSONException;

/**
 * A worker of the SDK that runs again and again on the SDK's thread: after a run that succeeds it waits
 * getRetryInterval(), after one that fails the next of getRetryIntervals() (then getRetryInterval() again).
 */
public abstract class SyncTask {

    public final AppContext appContext;
    public final AppInfo config;
    /** When the task last ran (or the time given at start, to wait out the rest of its interval). */
    public long lastRunTime;
    public int failures;
    public volatile boolean stopped;

    private final Runnable scheduled = new Runnable() {
        @Override
        public void run() {
            if (!stopped) {
                appContext.workHandler.postDelayed(this, runOnce());
            }
        }
    };

    public SyncTask(AppContext appContext) {
        this(appContext, 0L);
    }

    public SyncTask(AppContext appContext, long lastRunTime) {
        this.appContext = appContext;
        this.config = appContext.appInfo;
        this.lastRunTime = lastRunTime;
    }

    public abstract boolean run() throws JSONException;

    public abstract String getName();

    public abstract long[] getRetryIntervals();

    public abstract boolean isEnabled();

    public abstract long getRetryInterval();

    /** Runs the task once and answers how long to wait before the next run. */
    public long runOnce() {
        boolean ok = false;
        if (isEnabled()) {
            try {
                ok = run();
            } catch (Throwable e) {
                config.logger.logLevelThrowable(1, getName() + " failed", e);
            }
        }
        lastRunTime = System.currentTimeMillis();
        if (ok) {
            failures = 0;
            return getRetryInterval();
        }
        long[] retries = getRetryIntervals();
        if (retries != null && failures < retries.length) {
            return retries[failures++];
        }
        return getRetryInterval();
    }

    /** Starts the runs on the SDK's thread, the first one when the last run's interval has passed. */
    public void start() {
        long wait = lastRunTime + getRetryInterval() - System.currentTimeMillis();
        appContext.workHandler.postDelayed(scheduled, Math.max(0, Math.min(wait, getRetryInterval())));
    }

    public void stop() {
        stopped = true;
        appContext.workHandler.removeCallbacks(scheduled);
    }
}
