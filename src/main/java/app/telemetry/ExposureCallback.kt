package app.telemetry

import android.app.Activity
import app.exposure.ExposureManager

/** Checks the tracked views of an activity whose views moved or changed. */
class ExposureCallback(private val manager: ExposureManager) {
    fun onViewsChanged(activity: Activity) {
        manager.checkActivityViews(activity)
    }
}
