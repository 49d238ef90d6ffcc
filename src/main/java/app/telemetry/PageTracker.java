/*
 * Every resume and pause builds a fresh PageEvent from the activity. The pause event carries the
 * resume's time and the span between them. The page paused last becomes the referrer of the next
 * page. The static current page is shared by every tracker. started counts started minus stopped
 * activities, and its drop to zero ends the session that SessionManager holds. Each page event
 * goes to app.receive() only when ConfigFilter allows it.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The SDK's activity lifecycle callbacks: a page event when an activity comes to the front (startTime -1) and
 * when it leaves it (with its duration), and the end of the session when the app's last activity stops.
 */
public class PageTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile, so any thread reading getCurrent() sees the latest page.
     */
    private static volatile PageEvent current;

    public final AppInfo app;
    private String lastPage;
    private long resumeTime;
    private int started;

    public PageTracker(AppInfo app) {
        this.app = app;
    }

    /** The page in front, or null. */
    public static PageEvent getCurrent() {
        return current;
    }

    private PageEvent page(Activity activity) {
        PageEvent page = new PageEvent();
        page.pageUrl = ObjectInfo.getPath(activity);
        page.pageTitle = ObjectInfo.getTitle(activity);
        page.pageName = activity.getClass().getSimpleName();
        page.targetClass = activity.getClass();
        // The URL of the page paused last; null for the first page.
        page.referrerUrl = lastPage;
        page.primary = true;
        page.isForeground = true;
        return page;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        PageEvent page = page(activity);
        page.startTime = -1;
        // Example: a resume event stamped 1000 and the following pause stamped 4000 give startTime
        // 1000 and duration 3000.
        resumeTime = page.timestamp;
        current = page;
        if (new ConfigFilter(page).isAllowed(app)) {
            app.receive(page);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        PageEvent page = page(activity);
        page.startTime = resumeTime;
        page.duration = page.timestamp - resumeTime;
        // Recorded at pause, so the next resumed page names this one as its referrer.
        lastPage = page.pageUrl;
        current = null;
        if (new ConfigFilter(page).isAllowed(app)) {
            app.receive(page);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Pre-decrement: only the stop that takes the count from 1 to 0 ends the session, and only
        // when a session id exists. Example: A starts (1), B starts (2), A stops (1), B stops (0)
        // and the end event is sent.
        if (--started == 0 && app.appContext != null && app.appContext.sessionManager.sessionId != null) {
            SessionManager sessions = app.appContext.sessionManager;
            SessionEndEvent end = new SessionEndEvent();
            end.sessionId = sessions.sessionId;
            end.startTime = sessions.sessionStartTime;
            end.endTime = end.timestamp;
            // The session's length runs from SessionManager's start time to this event's own
            // timestamp.
            end.duration = end.endTime - end.startTime;
            app.receive(end);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
