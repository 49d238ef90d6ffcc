/*
 * Turns buffered analytics events into database rows inside one SQLite transaction. saveEvents
 * asks shouldProcess whether each event may be kept; shouldProcess asks the host dispatcher
 * through processEvent, which rebuilds the event's JSON and stores it back in event.extra. Kept
 * events get a session key and stats config, are inserted, and are sorted into custom, page and
 * session groups. Once the database is closed, the groups are handed to the host listeners and the
 * session tracker, each group inside its own try block.
 */
package app.telemetry;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.applog.event.EventBasicData;

import java.util.ArrayList;
import java.util.List;

import app.crypt.StringKeyCrypt;
import app.event.EventDispatcher;
import app.event.EventMask;
import app.event.EventResult;
import app.log.LogFacade;
import org.json.JSONObject;

public class EventWriter {
    /**
     * Shared host context: it supplies the logger, dispatcher, listeners, session key and id,
     * recorder and session tracker.
     */
    public final AppContext host;
    /**
     * Supplies the writable database that saveEvents opens and closes once per batch.
     */
    public final EventDbHelper dbHelper;

    /**
     * Builds the event's payload and asks the dispatcher what to do with it; callers pass the
     * event's own extra as baseData.
     */
    public final EventResult processEvent(EventDispatcher dispatcher,
                                          int eventType,
                                          String eventName,
                                          Event event,
                                          JSONObject baseData) {
        // prepareData must run before getDataString so that the string reflects the event's
        // current fields.
        event.prepareData();
        String json = event.getDataString();
        JSONObject result = new JSONObject();
        if (!TextUtils.isEmpty(json)) {
            try {
                // If the string does not parse, the error is logged and result stays an empty
                // object, so the dispatch still takes place.
                result = new JSONObject(json);
            } catch (Throwable err) {
                host.appInfo.logger.logLevelFourth(
                        5,
                        StringKeyCrypt.decode("", ""),
                        json
                );
            }
        }
        if (baseData != null) {
            JsonUtils2.mergeJson(baseData, result);
        }
        // The event is also wrapped in an EventBasicData, so the dispatcher can see its basic
        // fields next to the merged JSON.
        EventResult action = dispatcher.dispatch(
                eventType,
                eventName,
                result,
                new EventBasicData(event)
        );
        // The merged JSON replaces whatever extra the event held before, so saveEvents later
        // stores the dispatcher-visible payload.
        event.extra = result;
        return action;
    }

    /**
     * Forwards custom events, picked by matching their event name, to the host onEventV3 listener
     * and gives each one a fresh JSONObject built from its jsonParams.
     */
    public void reportV3Events(List<Event> events) {
        // One try block covers the whole loop, so an exception on one event (a failed cast or bad
        // jsonParams) skips every remaining event in the list.
        try {
            for (Event event : events) {
                String customEvent = StringKeyCrypt.decode("", "");
                if (customEvent.equals(event.getEventName())) {
                    CustomEvent customEvt = (CustomEvent) event;
                    host.appInfo.listener.onEventV3(
                            customEvt.eventName,
                            customEvt.jsonParams != null ? new JSONObject(customEvt.jsonParams) : null
                    );
                }
            }
        } catch (Throwable err) {
            host.appInfo.logger.logLevelAlt(
                    5,
                    StringKeyCrypt.decode("", ""),
                    err
            );
        }
    }

    /**
     * Returns false only when the final action is REJECT; a null event, a missing dispatcher or an
     * unset mask flag all leave action null and give true.
     */
    public final boolean shouldProcess(EventDispatcher dispatcher,
                                       Event event,
                                       boolean enableSession) {
        if (event == null) {
            return true;
        }
        EventResult action = null;
        if (dispatcher != null) {
            int mask = dispatcher.getMask();

            // Only the first instanceof branch that matches runs, and each type has its own mask
            // bit: 8 request, 1 custom, 4 page, 2 EventPage. With mask 5, for example, custom and
            // page events are dispatched, while request and EventPage events pass without a
            // dispatch.
            if (event instanceof EventRequest) {
                if (EventMask.hasFlag(mask, 8)) {
                    action = processEvent(
                            dispatcher,
                            8,
                            StringKeyCrypt.decode("", ""),
                            event,
                            event.extra
                    );
                }
            } else if (event instanceof CustomEvent) {
                if (EventMask.hasFlag(mask, 1)) {
                    CustomEvent custom = (CustomEvent) event;
                    action = processEvent(
                            dispatcher,
                            1,
                            JsonUtils2.normalizeName(custom.eventName),
                            event,
                            event.extra
                    );
                }
            } else if (event instanceof PageEvent) {
                if (EventMask.hasFlag(mask, 4)) {
                    action = processEvent(
                            dispatcher,
                            4,
                            StringKeyCrypt.decode("", ""),
                            event,
                            event.extra
                    );
                }
            } else if (event instanceof EventPage) {
                if (EventMask.hasFlag(mask, 2)) {
                    EventPage page = (EventPage) event;
                    action = processEvent(
                            dispatcher,
                            2,
                            JsonUtils2.normalizeName(page.pageName),
                            event,
                            event.extra
                    );
                }
            }
        }

        // For session events, the enableSession flag overrides any dispatcher result, so REJECT
        // here depends only on that flag.
        if (event instanceof SessionEvent) {
            action = enableSession ? EventResult.ACCEPT : EventResult.REJECT;
        }
        if (action == EventResult.REJECT) {
            return false;
        }
        return true;
    }

    /**
     * Stores a batch of events. A null or empty list does nothing, and so does a host provider
     * that reports it is not lazy-initialised.
     */
    public void saveEvents(List<Event> events) {
        if (events == null || events.isEmpty()) {
            return;
        }
        app.descriptor.AppConfig provider;
        if (host.appConfig != null) {
            provider = host.appConfig.hostProvider;
        } else {
            provider = null;
        }
        if (provider != null && !provider.isLazyInit()) {
            return;
        }

        // These lists gather events for the callbacks that run after the database is closed, so
        // listener code never runs inside the transaction.
        List<SessionEvent> sessions = new ArrayList<>(4);
        List<PageEvent> pages = new ArrayList<>(4);
        List<Event> customReports = new ArrayList<>(4);

        EventDispatcher dispatcher = host.appInfo.dispatcher;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            // One ContentValues is reused across the loop, and fillValues receives the previous
            // instance each time.
            ContentValues values = null;
            for (Event event : events) {
                // Session handling counts as enabled when there is no provider at all.
                boolean pass = shouldProcess(
                        dispatcher,
                        event,
                        provider == null || provider.isSessionEnabled()
                );
                if (!pass) {
                    // Each rejected event is reported to the recorder with code 1005 under the
                    // current session id.
                    EventReporter.report(
                            host.recorder,
                            2L,
                            host.getSessionId(),
                            1005
                    );
                    // A rejected event is left out; the rest of the batch is still stored
                    continue;
                }

                // Events without their own session key take the host's current one before they are
                // tracked and stored.
                if (TextUtils.isEmpty(event.sessionKey)) {
                    event.sessionKey = host.appInfo.sessionKey;
                }

                // Session start and end events and EventPage events are the only ones that do not
                // get the stats config in their extra. A failure while adding it is ignored, and
                // the event is still stored.
                if (!(event instanceof SessionEvent)
                        && !(event instanceof SessionEndEvent)
                        && !(event instanceof EventPage)) {
                    String configJson = host.appInfo.getStatsConfig();
                    try {
                        JSONObject extra = event.extra != null ? event.extra : new JSONObject();
                        extra.put(StringKeyCrypt.decode("", ""), configJson);
                        event.extra = extra;
                    } catch (Throwable ignored) {
                    }
                }

                // The tracker sees the event before the insert, so its rowId is not yet set at
                // this point.
                host.sessionTracker.track(event);
                String tableName = event.getEventName();
                values = event.fillValues(values);
                // The table is chosen by the event's name, and the returned row id is kept on the
                // event for the session tracking done after the loop.
                event.rowId = db.insert(tableName, null, values);

                String customPkg = StringKeyCrypt.decode("", "");
                if (customPkg.equals(event.getEventName())) {
                    customReports.add(event);
                } else if (event instanceof SessionEvent) {
                    sessions.add((SessionEvent) event);
                } else if (event instanceof PageEvent) {
                    pages.add((PageEvent) event);
                }
                String logKey = StringKeyCrypt.decode("", "");
                LogFacade.sendObject(logKey, event);
            }

            // The transaction counts as successful only once every kept event has been inserted;
            // any exception skips this line.
            db.setTransactionSuccessful();

            EventRecord2 recordStat = host.recorder;
            String sessionId = host.getSessionId();
            int batchSize = events.size();

            if (recordStat != null) {
                ((app.telemetry.EventDispatcher) recordStat).dispatch(new BatchSizeEvent(batchSize));
            }
            if (recordStat != null) {
                long sessionNum = 1;
                ((app.telemetry.EventDispatcher) recordStat).dispatch(new SessionInfoEvent(
                        1,
                        sessionId != null ? sessionId : "",
                        sessionNum
                ));
            }
        } catch (Throwable err) {
            host.appInfo.logger.logLevelAlt(
                    5,
                    StringKeyCrypt.decode("", ""),
                    err
            );
            // The error is reported only when the batch does not begin with an EventRecord, which
            // keeps failures from writing record events from being reported in turn.
            if (events.size() > 0 && !(events.get(0) instanceof EventRecord)) {
                EventReporter.reportError(host.recorder, err);
            }
        } finally {
            // The database is closed whether the batch succeeded or failed.
            JsonUtils2.closeQuietly(db);
        }

        // Custom events are forwarded even when the transaction failed, because the list holds
        // whatever was gathered before the error.
        reportV3Events(customReports);

        try {
            for (PageEvent pageEvt : pages) {
                // A startTime of -1 marks a page enter, which also passes the extra; any other
                // value is treated as a page leave.
                if (pageEvt.startTime == -1) {
                    host.appInfo.pageListeners.onPageEnter(pageEvt.timestamp, pageEvt.pageUrl, pageEvt.extra);
                } else {
                    host.appInfo.pageListeners.onPageLeave(pageEvt.timestamp, pageEvt.pageUrl);
                }
            }
        } catch (Throwable err) {
            host.appInfo.logger.logLevelAlt(
                    5,
                    StringKeyCrypt.decode("", ""),
                    err
            );
        }

        try {
            // Every session is tracked by row id and sequence first; only then are the session-end
            // listeners called, in a second pass.
            for (SessionEvent evt : sessions) {
                host.sessionTracker.track(evt.rowId, evt.sequence);
            }
            for (SessionEvent evt : sessions) {
                host.appInfo.listener.onSessionEnd(evt.extra);
            }
        } catch (Throwable err) {
            host.appInfo.logger.logLevelAlt(
                    5,
                    StringKeyCrypt.decode("", ""),
                    err
            );
        }
    }

    /**
     * Holds the host context and database helper used by all the methods above.
     */
    public EventWriter(AppContext host, EventDbHelper dbHelper) {
        this.host = host;
        this.dbHelper = dbHelper;
    }
}
