package app.telemetry

import android.app.Activity
import app.exposure.ExposureManager

/** Checks the tracked views of an activity that came back to the front. */
class ResumeCallback(private val manager: ExposureManager) {
    fun onResumed(activity: Activity) {
        manager.checkActivityViews(activity)
    }
}
