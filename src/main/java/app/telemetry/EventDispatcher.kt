/*
 * Routes telemetry events and queued work for one AppContext. Construction starts a dedicated
 * HandlerThread whose looper backs a Handler that calls back into this class, and the same looper
 * is handed to AnalyticsTracker. dispatch drops every event while monitoring is disabled and
 * otherwise records events through the tracker's per-type recorder. handleMessage stores event
 * lists for message 1 and applies the active config for message 2.
 */
package app.telemetry

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import debug.DebugConfig
import decoding.StringDecoder

class EventDispatcher(val owner: AppContext) : EventRecord2, Handler.Callback {

    val tracker: AnalyticsTracker
    var handler: Handler = HandlerThread(KeyBuilder.builder(StringDecoder.decode("", "")).append(owner.appInfo.appId).toString()).let {
        it.start()
        return@let Handler(it.looper, this)
    }

    /**
     * tracker must be built after handler because it needs the handler thread's looper; Kotlin
     * runs property initializers and init blocks in declaration order.
     */
    init {
        tracker = AnalyticsTracker(handler.looper, owner.appInfo.appId, owner.appInfo.context)
    }

    /**
     * Dispatches the event, only if the analytics module is enabled.
     *
     * @param event the event that needs to be dispatched
     *
     *
     *  In debug mode every event is recorded; otherwise only essential and required events are.
     *
     */
    fun dispatch(event: JsonEvent) {
        if (!owner.monitorEnabled) {
            return
        }

        if (DebugConfig.isDebug) {
            owner.appInfo.logger.logLevel(8, StringDecoder.decode("", ""), event)
            tracker.resolve(event).record(event.value, event.toJson())
        } else {
            // Outside debug mode only EssentialEvent and RequiredEvent instances are recorded,
            // although every event is still logged.
            if(event is EssentialEvent || event is RequiredEvent) {
                tracker.resolve(event).record(event.value, event.toJson())
            }
            owner.appInfo.logger.logLevel(8, StringDecoder.decode("", ""), event)
        }
    }


    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            1 -> {
                owner.appInfo.logger.logLevel(8, StringDecoder.decode("", ""), message.obj)
                @Suppress("UNCHECKED_CAST")
                owner.eventStore().store(message.obj as? MutableList<EventRecord2?>)
            }
            2 -> {
                // While a config store exists with syncStatus 0, the message re-posts itself every
                // 500 ms. Once that changes, the active config is pushed to the event store and
                // the update listener is notified.
                if (owner.configStore != null && owner.configStore!!.syncStatus == 0) {
                    handler.sendEmptyMessageDelayed(2, 500L)
                } else {
                    owner.appInfo.logger.logLevel(8, StringDecoder.decode("", ""))
                    owner.eventStore().updateConfig(owner.appInfo.appId, owner.configStore!!.getActiveConfig())
                    owner.finishUpdate(owner.updateListener)
                }
            }
        }
        return true
    }

    companion object {
        @JvmStatic
        fun getOwner(dispatcher: EventDispatcher): AppContext {
            return dispatcher.owner
        }
    }
}
