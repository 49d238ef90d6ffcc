/*
 * Tracks when registered views become visible on screen and reports an exposure event for each
 * one. Views are stored per activity, and each entry's settings are its own values with any gaps
 * filled from `config`. `checkActivityViews` measures each entry's visible area and how long it
 * has stayed visible. `handleExposureState` then moves the entry through its `ExposureStatus`
 * modes, and `reportExposure` builds the JSON properties and sends them when the checker accepts
 * them. The activity tracker's callbacks are installed only when the app config reports test mode;
 * otherwise `trackView` refuses every view.
 */
package app.exposure

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.items.ExposureItem
import app.strings.StringDecoder
import app.telemetry.ActivityMonitor
import app.telemetry.AppInfo
import app.telemetry.CheckHandler
import app.telemetry.ExposureBackground
import app.telemetry.ExposureCallback
import app.telemetry.ExposureStatus
import app.telemetry.ResumeCallback
import app.telemetry.ScrollHelper
import app.telemetry.ViewExposureState
import app.telemetry.buildEventRequest
import app.telemetry.findActivity
import app.telemetry.isIgnored
import app.telemetry.isVisible
import app.telemetry.mergeJson
import app.telemetry.removeForeground
import app.telemetry.setGradientState
import com.bytedance.applog.exposure.ExposureCheckType
import com.bytedance.applog.exposure.ViewExposureParam
import java.util.WeakHashMap
import org.json.JSONArray
import org.json.JSONObject

class ExposureManager(private val appLogContext: AppInfo) {

    /**
     * Built on first use, and shared by the RecyclerView and ViewPager tracking methods as the
     * source of their default data.
     */
    val scrollHelper by lazy { ScrollHelper(appLogContext) }
    private val checkHandler by lazy { CheckHandler(this) }
    /**
     * Fallback settings, read when a view is registered and again in `reportExposure` if the view
     * has no checker.
     */
    var config = defaultConfig

    /**
     * Declared above `exposureTracker` so it is already false when that initializer's `apply`
     * block reads it.
     */
    private var started = false

    private val exposureTracker = ActivityMonitor(appLogContext.application as Application).apply {
        // The callbacks are installed only in test mode, so outside it nothing drives checks from
        // activity events.
        if (appLogContext.appConfig?.isTestMode() == true) {
            if (!started) {
                setExposureCallback(ExposureCallback(this@ExposureManager))
                setResumeCallback(ResumeCallback(this@ExposureManager))
                started = true
            }
        } else {
            appLogContext.logger.debug(StringDecoder.decode("", ""))
        }
    }

    /**
     * Both levels are weak maps, so a destroyed activity or a detached view can be collected
     * without being untracked first.
     */
    private val viewsByActivity = WeakHashMap<Activity, WeakHashMap<View, ViewExposureState>>()

    /**
     * Read through a weak reference, so this can be null once the activity is gone.
     */
    val currentActivity: Activity?
        get() = exposureTracker.activityRef.get()

    fun exposeView(view: View) {
        trackView(view, null)
    }

    fun trackRecyclerView(
        view: RecyclerView,
        data: ExposureData<ExposureItem> = scrollHelper.defaultData
    ) {
        scrollHelper.bindRecycler(view, data)
    }

    fun trackViewPager(
        view: ViewPager,
        data: ExposureData<ExposureItem> = scrollHelper.defaultData
    ) {
        scrollHelper.bindViewPager(view, data)
    }

    fun checkExposureType(exposureCheckType: ExposureCheckType?) {
        checkHandler.check(exposureCheckType)
    }

    fun trackView(view: View, data: ExposureData<ExposureConfig>?) {
        try {
            val activity = when {
                // Outside test mode the activity is forced to null, so the view is rejected below.
                appLogContext.appConfig?.isTestMode() != true -> null
                else -> view.context.findActivity()
            }

            if (activity == null || view.isIgnored()) {
                appLogContext.logger.logLevelSixth(
                    7,
                    StringDecoder.decode("", "")
                )
                return
            }

            // Registering the same view again replaces its state, which resets its mode and
            // timing.
            viewsByActivity.getOrPut(activity) { WeakHashMap() }.apply {
                val default = config
                // This local shadows the `config` property; `default` keeps the manager's
                // settings. Each null field falls back on its own, so data with only `highlight`
                // set still gets threshold 1f from `defaultConfig`.
                val config = data?.extra
                this@apply[view] = ViewExposureState(
                    ExposureData(
                        eventName = data?.eventName,
                        properties = data?.properties,
                        extra = ExposureConfig(
                            threshold = config?.threshold ?: default.threshold,
                            highlight = config?.highlight ?: default.highlight,
                            durationMillis = config?.durationMillis ?: default.durationMillis,
                            checker = config?.checker ?: default.checker
                        )
                    )
                )
                // Highlighting wraps the existing drawable and background, and `untrackView` later
                // removes the foreground.
                if (this[view]?.listener?.extra?.highlight == true) {
                    if (view is ImageView) {
                        view.setImageDrawable(ExposureBackground(view.drawable))
                    }
                    view.background = ExposureBackground(view.background)
                }

                // The new view is checked right away, so a view already on screen can be counted
                // without waiting for a scroll or resume.
                checkActivityViews(activity)
                exposureTracker.watchView(view)
                appLogContext.logger.logLevelAlt(
                    7,
                    StringDecoder.decode("", "") + data + StringDecoder.decode(
                        "",
                        ""
                    ) + view
                )
            }
        } catch (throwable: Throwable) {
            appLogContext.logger.logLevelThrowable(
                7, StringDecoder.decode("", ""),
                throwable
            )
        }
    }

    /**
     * Works even outside test mode, since only `findActivity` is used to find the map.
     */
    fun untrackView(view: View) {
        try {
            view.context.findActivity()?.let { activity ->
                viewsByActivity[activity]?.let { viewTasks ->
                    viewTasks.remove(view)?.let {
                        if (it.listener.extra?.highlight == true) {
                            view.removeForeground()
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            appLogContext.logger.logLevelThrowable(
                7, StringDecoder.decode("", ""),
                throwable
            )
        }
    }

    internal fun checkActivityViews(activity: Activity) {
        try {
            // Each entry's `delayMillis` holds the time it first became visible, or 0 while it is
            // hidden.
            viewsByActivity[activity]?.forEach { (view, task) ->
                val threshold = task.listener.extra?.threshold
                // the visible part must cover the configured share of the measured area
                val visible = view.isVisible() && Rect().let { rect ->
                    view.getLocalVisibleRect(rect) &&
                        rect.height() * rect.width() >= view.measuredWidth * view.measuredHeight * (threshold ?: 0F)
                }
                // With the default threshold of 1f, a 100x200 view needs all 20000 pixels visible;
                // at 0.5 it needs 10000. A null threshold becomes 0, which passes any non-empty
                // visible rect.
                val currentTime = when {
                    !visible -> 0L
                    // The timestamp is taken only on the first visible pass and kept after that,
                    // so the duration counts from when the view appeared.
                    task.delayMillis == 0L -> System.currentTimeMillis()
                    else -> task.delayMillis
                }
                task.delayMillis = currentTime
                when {
                    // No change in state skips highlighting and logging for this view;
                    // `return@forEach` moves on to the next entry.
                    task.active == visible -> return@forEach
                    task.active -> task.active = false
                    // A visible, not-yet-active view is reported once it has stayed visible for
                    // `durationMillis`. For example, 500 ms with a first sighting at t=1000
                    // reports at the first check at or after t=1500. A null duration reports on
                    // the first visible check.
                    System.currentTimeMillis() - task.delayMillis >= (task.listener.extra?.durationMillis
                        ?: 0L) -> {
                        handleExposureState(view, task)
                    }
                }

                if (task.listener.extra?.highlight == true) {
                    view.setGradientState(task.active)
                }

                appLogContext.logger.logLevelAlt(
                    7,
                    StringDecoder.decode("", "") + task.active + StringDecoder.decode(
                        "",
                        ""
                    ) + task.mode + StringDecoder.decode(
                        "",
                        ""
                    ) + task.listener.extra + StringDecoder.decode("", "") + view
                )
            }
        } catch (throwable: Throwable) {
            appLogContext.logger.logLevelThrowable(
                7, StringDecoder.decode("", ""),
                throwable
            )
        }
    }

    private fun handleExposureState(view: View, task: ViewExposureState) {
        // The mode is changed before reporting for HIDDEN and FIRST, but after it for RETURNED and
        // RESUMED. This order matters because `reportExposure` writes `task.mode.code` into the
        // event.
        when (task.mode) {
            ExposureStatus.HIDDEN -> {
                task.mode = ExposureStatus.FIRST
                this.reportExposure(view, task)
            }
            ExposureStatus.FIRST -> {
                task.mode = ExposureStatus.REPEATED
                this.reportExposure(view, task)
            }
            ExposureStatus.RETURNED,
            ExposureStatus.RESUMED -> {
                this.reportExposure(view, task)
                task.mode = ExposureStatus.REPEATED
            }
            else -> {
                this.reportExposure(view, task)
            }
        }
        // Resetting `delayMillis` to 0 means the next visible period starts a new timer.
        task.active = true
        task.delayMillis = 0L
    }

    private fun reportExposure(view: View, task: ViewExposureState) {
        try {
            val listener = task.listener
            // The event name falls back to a fixed name when the registration gave none.
            val eventName = listener.eventName ?: StringDecoder.decode("", "")

            val baseProps = view.buildEventRequest(true)
            val eventProps = JSONObject().apply {
                // If a `put` fails here, the error is logged and the partly filled object is still
                // passed to the checker.
                try {
                    put(
                        StringDecoder.decode("", ""),
                        baseProps.appKey
                    )
                    put(
                        StringDecoder.decode("", ""),
                        baseProps.channel
                    )
                    put(
                        StringDecoder.decode("", ""),
                        baseProps.deviceId
                    )
                    put(
                        StringDecoder.decode("", ""),
                        baseProps.typeCode
                    )
                    put(
                        StringDecoder.decode("", ""),
                        baseProps.flagA
                    )
                    put(
                        StringDecoder.decode("", ""),
                        baseProps.osVersion
                    )
                    put(
                        StringDecoder.decode("", ""),
                        baseProps.region
                    )
                    // Both arrays are added only when present and not empty.
                    baseProps.eventTypes?.takeIf { it.isNotEmpty() }?.let {
                        put(StringDecoder.decode("", ""), JSONArray(it))
                    }
                    baseProps.eventNames?.takeIf { it.isNotEmpty() }?.let {
                        put(StringDecoder.decode("", ""), JSONArray(it))
                    }
                    put(StringDecoder.decode("", ""), task.mode.code)
                    listener.properties?.let {
                        // Runs after the base fields are set, so it works on the full base object.
                        it.mergeJson(this)
                    }
                } catch (e: Exception) {
                    appLogContext.logger.logLevelThrowable(
                        7,
                        StringDecoder.decode("", ""), e
                    )
                }
            }
            val checker =
                listener.extra?.checker ?: config.checker
            if (checker(ViewExposureParam(eventProps))) {
                // Sent only when the checker returns true; a rejected event is logged at debug
                // level and dropped.
                appLogContext.trackTimedEvent(eventName, eventProps, 0)
            } else {
                appLogContext.logger.debug(
                    StringDecoder.decode(
                        "",
                        ""
                    ) + eventName + StringDecoder.decode(
                        "",
                        ""
                    ) + eventProps
                )
            }
        } catch (e: Throwable) {
            appLogContext.logger.logLevelThrowable(7,
                StringDecoder.decode("", ""), e)
        }
    }

    companion object {
        /**
         * Threshold 1f requires the whole measured area to be visible before a view counts as
         * exposed.
         */
        val defaultConfig = ExposureConfig(threshold = 1f)
    }
}
