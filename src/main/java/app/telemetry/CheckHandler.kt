/*
 * Checks exposures of the manager's current activity. Types the switch map sends to 1 run at once,
 * at most once per THROTTLE_MILLIS; a null type or any other type goes through DebouncedRunnable.
 * Nothing is checked without a current activity.
 */
package app.telemetry

import android.os.SystemClock
import app.exposure.ExposureManager
import com.bytedance.applog.exposure.ExposureCheckType

/** Checks the exposures of the activity in front: at most once a period (THROTTLE), or once things settle. */
class CheckHandler(private val manager: ExposureManager) {

    private var lastCheck = 0L
    private val debounced = DebouncedRunnable(Runnable { checkNow() })

    fun check(type: ExposureCheckType?) {
        val kind = if (type == null) 0 else ExposureCheckTypeMap.`$SwitchMap$com$bytedance$applog$exposure$ExposureCheckType`[type.ordinal]
        if (kind == 1) {
            val now = SystemClock.uptimeMillis()
            // With runs asked for at 1000 and 1250 ms of uptime, the second is skipped because 250
            // < 300, and one at 1300 runs; debounced checks never move lastCheck.
            if (now - lastCheck >= THROTTLE_MILLIS) {
                lastCheck = now
                checkNow()
            }
        } else {
            debounced.execute()
        }
    }

    private fun checkNow() {
        manager.currentActivity?.let { manager.checkActivityViews(it) }
    }

    companion object {
        const val THROTTLE_MILLIS = 300L
    }
}
