/*
 * Keeps a weak reference to the most recently resumed activity, learned through the application's
 * lifecycle callbacks, and passes two kinds of signal to the callbacks set on it. Each resume
 * replaces activityRef and goes to the resume callback. Each view given to watchView() gets
 * global-layout and scroll-change listeners on its ViewTreeObserver, and each such change reports
 * the current activity to the exposure callback. A callback set after an event misses that event.
 */
package app.telemetry

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Follows the activity in front and tells the exposure callbacks when it resumes or its watched views change. */
class ActivityMonitor(application: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so a resumed activity can still be collected after it is gone; get() then yields null
     * and view changes report nothing.
     */
    var activityRef: WeakReference<Activity> = WeakReference(null)
        private set
    private var exposureCallback: ExposureCallback? = null
    private var resumeCallback: ResumeCallback? = null
    /**
     * Weak keys, so a discarded observer drops out of the map; the map only marks which observers
     * already carry listeners.
     */
    private val watched = WeakHashMap<ViewTreeObserver, Boolean>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun setExposureCallback(callback: ExposureCallback) {
        exposureCallback = callback
    }

    fun setResumeCallback(callback: ResumeCallback) {
        resumeCallback = callback
    }

    /** Watches the layout and scrolling of the view's window. */
    fun watchView(view: View) {
        val observer = view.viewTreeObserver
        // A dead observer cannot take listeners, and a known one already has them, so views that
        // return the same observer share one pair of listeners.
        if (!observer.isAlive || watched.containsKey(observer)) {
            return
        }
        watched[observer] = true
        // The lambda reads activityRef and exposureCallback each time it runs, so later resumes
        // and callback changes take effect on views watched earlier.
        val changed = { activityRef.get()?.let { exposureCallback?.onViewsChanged(it) } }
        observer.addOnGlobalLayoutListener { changed() }
        observer.addOnScrollChangedListener { changed() }
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
        resumeCallback?.onResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
