/*
 * Splits the event stream into sessions and stamps each event with session and identity data.
 * handleEvent is the entry point. It decides from the event and the shared timing fields whether
 * to call createSessionEvent, which starts a new session id, resets the id counter and visit
 * counters, and may append a SessionEvent to the output list. handleEvent then calls fillEventInfo
 * on the event. collectEvent separately routes page events into a sink, tracking page timing and
 * emitting a bundle event through buildPageBundle.
 */
package app.telemetry;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import app.descriptor.TrackerApi;
import app.log.EventDispatcher;
import app.log.LogFacade;
import app.util.StringDecoder;

public class SessionManager {
    /**
     * Per-session event id counter. createSessionEvent resets it to 1000, so the first id in a new
     * session is 1001. Being static, it is shared by all instances.
     */
    public static final AtomicLong idSequence = new AtomicLong(1000);

    /**
     * Whether the latest handleEvent call started a session.
     */
    public volatile boolean lastHandled = false;
    public static LaunchEvent launchEvent;
    public long sessionIndex;
    /**
     * -1 means no session yet, or a session begun by a LaunchEvent; in both cases handleEvent
     * creates a session for the next event.
     */
    public long sessionStartTime = -1;
    /**
     * The isColdStart value of the current session.
     */
    public volatile boolean launchSession;
    public final AppContext context;
    /**
     * Set when the page timeout starts a session. It is copied into the SessionEvent and cleared
     * only when that session is a cold start; otherwise it stays set.
     */
    public volatile boolean pendingFlush = false;
    public String sessionId;
    public volatile String firstSessionId;
    /**
     * Cold starts counted for sessionDate, mirrored in the fallback store.
     */
    public int dailySessionCount;
    public String sessionDate;
    /**
     * Reset on each cold start and incremented by every bundle that buildPageBundle returns.
     */
    public int visitCount;
    /**
     * Time of the last visit gap that was recorded; 0 makes buildPageBundle return null.
     */
    public volatile long lastEventTime;
    /**
     * Timestamp of the latest page start, or 0 after a page end or a new session; isResumed
     * requires 0.
     */
    public long lastPageEnd;
    /**
     * Latest primary page start; pendingPage holds the latest non-primary one since then.
     */
    public PageEvent lastPage;
    public PageEvent pendingPage;

    public SessionManager(AppContext context) {
        this.context = context;
    }

    /**
     * Page events whose isInvalid is true (the ones isPageEnd reports) are added to sink and may
     * borrow a title. Other page events may emit a bundle event and then become lastPage or
     * pendingPage. A LaunchEvent is never added, and any other event is added unchanged.
     */
    public void collectEvent(Event event, List<Event> sink, AppInfo tracker) {
        if (event instanceof PageEvent) {
            PageEvent page = (PageEvent) event;
            if (page.isInvalid()) {
                lastPageEnd = 0;
                sink.add(event);

                if (TextUtils.isEmpty(page.pageTitle)) {
                    // Take the title from a page that ended less than 500 ms earlier
                    PageEvent prev = this.lastPage;
                    // The gap is measured from the end of the earlier page. With prev at 1000 ms
                    // lasting 300 ms and this event at 1400 ms, the gap is 100 ms, so prev's
                    // pageUrl becomes the title. lastPage is tried before pendingPage.
                    if (prev == null || page.timestamp - prev.timestamp - prev.duration >= 500L) {
                        prev = pendingPage;
                        if (prev == null || page.timestamp - prev.timestamp - prev.duration >= 500L) {
                            return;
                        }
                    }
                    page.pageTitle = prev.pageUrl;
                }
                return;
            }
            // A sessionTime of 0 means any positive gap since lastEventTime produces a bundle.
            Bundle bundle = buildPageBundle(event.timestamp, 0);
            if (tracker != null && bundle != null) {
                tracker.trackBundleEvent(StringDecoder.decode("", ""), bundle, 1);
            }
            lastPageEnd = page.timestamp;
            sink.add(event);
            if (page.primary) {
                // A primary page discards any pending non-primary one.
                lastPage = page;
                pendingPage = null;
                return;
            } else {
                pendingPage = page;
                return;
            }
        }
        if (!(event instanceof LaunchEvent)) {
            sink.add(event);
        }
    }

    public static boolean isPageEnd(Event event) {
        return event instanceof PageEvent && ((PageEvent) event).isInvalid();
    }

    /**
     * Returns null unless sessions are enabled, isResumed holds, an earlier time is recorded and
     * the gap exceeds sessionTime. The gap is stored in whole seconds: eventTime 65000 with
     * lastTime 5000 gives 60. Synchronized because it reads and advances lastEventTime and
     * visitCount.
     */
    public synchronized Bundle buildPageBundle(long eventTime, long sessionTime) {
        Bundle bundle = null;
        long lastTime = lastEventTime;
        if (context.appConfig.hostProvider.isSessionEnabled() && isResumed() && lastTime > 0) {
            if (eventTime - lastTime > sessionTime) {
                bundle = new Bundle();
                bundle.putInt(StringDecoder.decode("", ""), dailySessionCount);
                visitCount++;
                bundle.putInt(StringDecoder.decode("", ""), visitCount);
                bundle.putLong(StringDecoder.decode("", ""), (eventTime - lastTime) / 1000);
                String timestamp = Event.formatId(sessionStartTime);
                bundle.putString(StringDecoder.decode("", ""), timestamp);
                lastEventTime = eventTime;
            }
        }
        return bundle;
    }

    /**
     * True only inside a cold-start session while no page start is open.
     */
    public boolean isResumed() {
        return launchSession && lastPageEnd == 0;
    }

    /**
     * Each call consumes one id from idSequence. The event's session key is merged with the stored
     * token. If the event has no key, the token is used. If both exist, their split id sets are
     * united and rejoined. If only the event key exists, it is kept.
     */
    public void fillEventInfo(TrackerApi tracker, Event event) {
        if (event == null) {
            return;
        }
        ConfigStore config = this.context.configStore;
        event.appId = tracker.getAppId();
        event.sessionIndex = sessionIndex;
        event.storedDeviceId = config.getStoredDeviceId();
        event.storedSessionId = config.getStoredSessionId();
        event.storedId = config.getStoredId();
        event.sessionId = this.sessionId;
        event.eventId = idSequence.incrementAndGet();

        String eventSessionKey = event.sessionKey;
        String storedToken = config.getStoredToken();

        // Merge the event's own ids with the stored ones
        String finalKey = eventSessionKey;
        if (TextUtils.isEmpty(eventSessionKey)) {
            finalKey = storedToken;
        } else if (!TextUtils.isEmpty(storedToken)) {
            Set<String> eventKeySocs = config.splitIds(storedToken);
            eventKeySocs.addAll(config.splitIds(eventSessionKey));
            finalKey = config.joinIds(eventKeySocs);
        }
        event.sessionKey = finalKey;
        event.deviceFlag = DeviceInfo.of(context.appInfo.context, true).flag;
        // For a CustomEvent whose name matches a decoded pattern, the milliseconds since session
        // start are written into its extra JSON. A null extra is left alone, and put failures are
        // ignored.
        if ((event instanceof CustomEvent) && sessionStartTime > 0
            && ReflectUtils.matches(((CustomEvent) event).eventName, StringDecoder.decode("", ""))) {
            JSONObject jsonObj = event.extra;
            if (jsonObj != null) {
                String durationKey = StringDecoder.decode("", "");
                try {
                    jsonObj.put(durationKey, System.currentTimeMillis() - sessionStartTime);
                } catch (Throwable ignored) {
                }
            }
        }
        this.context.appInfo.logger.info(StringDecoder.decode("", "") + event);
    }

    /**
     * Always replaces sessionId and resets the timing state. A SessionEvent is built and appended
     * to events only when currentEvent is not a LaunchEvent; otherwise the method returns null.
     */
    public synchronized SessionEvent createSessionEvent(final AppInfo tracker, Event currentEvent, final List<Event> events, boolean isColdStart) {
        long sessionStart = currentEvent instanceof LaunchEvent ? -1 : currentEvent.timestamp;
        sessionId = UUID.randomUUID().toString();
        if (!LogFacade.isDisabled()) {
            final long finalStart = sessionStart;
            // The supplier builds a debug payload of app id, session id, resume flag and whether a
            // start time exists. A failed put ends it early, and it returns whatever it has built
            // so far.
            LogFacade.sendLazy(StringDecoder.decode("", ""), new EventDispatcher.ValueSupplier() {
                @Override
                public Object get() {
                    JSONObject json = new JSONObject();
                    String appIdKey = StringDecoder.decode("", "");
                    try {
                        json.put(appIdKey, tracker.appId);
                    } catch (Throwable ignored) {
                        return json;
                    }
                    String sessionIdKey = StringDecoder.decode("", "");
                    try {
                        json.put(sessionIdKey, sessionId);
                    } catch (Throwable ignored) {
                        return json;
                    }
                    String resumeKey = StringDecoder.decode("", "");
                    try {
                        json.put(resumeKey, !isColdStart);
                    } catch (Throwable ignored) {
                        return json;
                    }
                    String hasStartKey = StringDecoder.decode("", "");
                    try {
                        json.put(hasStartKey, finalStart != -1);
                    } catch (Throwable ignored) {
                    }
                    return json;
                }
            });
        }
        // Only a cold start before the context is initialized, with no first id yet, records
        // firstSessionId.
        if (isColdStart && !this.context.isInitialized && TextUtils.isEmpty(firstSessionId)) {
            firstSessionId = sessionId;
        }
        idSequence.set(1000L);
        sessionStartTime = sessionStart;
        launchSession = isColdStart;
        lastPageEnd = 0;
        lastEventTime = 0L;
        if (isColdStart) {
            // Count launches per calendar day
            final Calendar calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are the year, the zero-based month and the day of month,
            // joined without separators into the day key.
            String timeKey = MessageBuilder.start("").append(calendar.get(1)).append(calendar.get(2)).append(calendar.get(5)).toString();
            AppConfig context = this.context.appConfig;
            // The persisted day and count are read only while sessionDate is still empty.
            if (TextUtils.isEmpty(sessionDate)) {
                sessionDate = context.fallbackStore.getString(StringDecoder.decode("", ""), "");
                dailySessionCount = context.fallbackStore.getInt(StringDecoder.decode("", ""), 0);
            }
            // A new day restarts the count at 1, and the same day adds one, e.g. a third cold
            // start today gives 3.
            if (!timeKey.equals(sessionDate)) {
                sessionDate = timeKey;
                dailySessionCount = 1;
            } else {
                dailySessionCount++;
            }
            context.fallbackStore.putString(StringDecoder.decode("", ""), timeKey).putInt(StringDecoder.decode("", ""), dailySessionCount);
            visitCount = 0;
            this.lastEventTime = currentEvent.timestamp;
        }
        SessionEvent sessionEvent = null;
        if (sessionStart != -1) {
            sessionEvent = new SessionEvent();
            sessionEvent.appId = currentEvent.appId;
            sessionEvent.sessionId = sessionId;
            sessionEvent.notLaunch = !launchSession;
            sessionEvent.eventId = idSequence.incrementAndGet();
            sessionEvent.setStartTime(sessionStartTime);
            sessionEvent.deviceSerial = this.context.configStore.getDeviceSerial();
            sessionEvent.deviceIdNumber = this.context.configStore.getDeviceIdNumber();
            sessionEvent.sessionIndex = sessionIndex;
            sessionEvent.storedDeviceId = this.context.configStore.getStoredDeviceId();
            sessionEvent.storedSessionId = this.context.configStore.getStoredSessionId();
            sessionEvent.storedId = this.context.configStore.getStoredId();
            sessionEvent.sessionKey = this.context.configStore.getAccountId();
            // A cold start reports the stored flag, which defaults to 1, and then writes 0, so
            // later cold starts report 0; non-cold sessions report 0.
            int launchFlag = isColdStart ? context.appConfig.prefs.getInt(StringDecoder.decode("", ""), 1) : 0;
            sessionEvent.launchFlag = launchFlag;
            if (isColdStart && launchFlag == 1) {
                context.appConfig.prefs.putInt(StringDecoder.decode("", ""), 0);
            }
            // The currently tracked page takes priority over a page event that triggered the
            // session.
            PageEvent currentPage = PageTracker.getCurrent();
            if (currentPage != null) {
                sessionEvent.pageUrl = currentPage.pageUrl;
                sessionEvent.referrerUrl = currentPage.referrerUrl;
            }
            if (currentEvent instanceof PageEvent) {
                if (currentPage == null) {
                    sessionEvent.pageUrl = ((PageEvent) currentEvent).pageUrl;
                    sessionEvent.referrerUrl = ((PageEvent) currentEvent).referrerUrl;
                }
            }
            if (launchSession && pendingFlush) {
                sessionEvent.pendingFlush = pendingFlush;
                pendingFlush = false;
            }
            this.context.appInfo.logger.info(StringDecoder.decode("", "") + sessionEvent);


            events.add(sessionEvent);
        }
        AppInfo appInfo = this.context.appInfo;
        // Restores retryCount to 6 when it is zero or below.
        if (appInfo.retryCount <= 0) {
            appInfo.retryCount = 6;
        }


        tracker.logger.info(StringDecoder.decode("", ""), sessionId, !launchSession);
        return sessionEvent;
    }

    /**
     * Does nothing unless resolveChannelType returns true. With no session yet, it always starts
     * one. Otherwise a new session starts in three cases: a page end outside a cold-start session
     * (started as a cold start), an event more than the stored timeout (default 30000 ms) after
     * lastPageEnd, or a session start more than 7200000 ms (two hours) later than the event.
     * fillEventInfo then stamps the event, with the new session's data if one was created.
     */
    public void handleEvent(AppInfo appInfo, Event event, List<Event> events) {
        if (context.appConfig.resolveChannelType()) {
            boolean isSessionEnd = event instanceof PageEvent && ((PageEvent) event).isInvalid();
            boolean handled = false;
            if (sessionStartTime != -1) {
                if (!launchSession && isSessionEnd) {
                    createSessionEvent(appInfo, event, events, true);
                    handled = true;
                } else if (lastPageEnd != 0L && event.timestamp > lastPageEnd + context.appConfig.prefs.getLong(StringDecoder.decode("", ""), 30000L)) {
                    // Too long since the last page ended: start a new session
                    pendingFlush = true;
                    createSessionEvent(appInfo, event, events, isSessionEnd);
                    handled = true;
                } else if (sessionStartTime > event.timestamp + 7200000L) {
                    createSessionEvent(appInfo, event, events, isSessionEnd);
                    handled = true;
                }
            } else {
                createSessionEvent(appInfo, event, events, isSessionEnd);
                handled = true;
            }
            fillEventInfo(appInfo, event);
            lastHandled = handled;
        }
    }

    /**
     * Marker event: collectEvent never adds it to the sink, and createSessionEvent builds no
     * SessionEvent for it and leaves sessionStartTime at -1.
     */
    public static class LaunchEvent extends SessionEndEvent {
        public LaunchEvent(LaunchParams params) {
        }
    }
}
