/*
 * Links the children of a RecyclerView or a ViewPager to app.statsRecorder. Each child is tracked
 * with a copy of the data's properties plus its "position". In a list, tracking follows attach and
 * detach, so recycled views are tracked again at their new position. In a pager, the children
 * present at bind time are tracked once, and each page selection rechecks the current activity's
 * views.
 */
package app.telemetry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.exposure.ExposureData
import app.items.ExposureItem
import org.json.JSONObject

/** Tracks the exposure of the items of a list, or the pages of a pager, each with its position. */
class ScrollHelper(private val app: AppInfo) {

    val defaultData = ExposureData<ExposureItem>()

    fun bindRecycler(view: RecyclerView, data: ExposureData<ExposureItem>) {
        view.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // Before the child is bound this position can be RecyclerView.NO_POSITION, which
                // is -1.
                track(child, view.getChildAdapterPosition(child), data)
            }

            override fun onChildViewDetachedFromWindow(child: View) {
                app.statsRecorder.untrackView(child)
            }
        })
    }

    fun bindViewPager(view: ViewPager, data: ExposureData<ExposureItem>) {
        // Only the children present now are tracked; i is the child index.
        for (i in 0 until view.childCount) {
            track(view.getChildAt(i), i, data)
        }
        view.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // When no activity is current, nothing is checked.
                app.statsRecorder.currentActivity?.let { app.statsRecorder.checkActivityViews(it) }
            }
        })
    }

    private fun track(child: View, position: Int, data: ExposureData<ExposureItem>) {
        // The properties are rebuilt from their string, so adding "position" leaves the shared
        // data untouched; null properties start as {}.
        val properties = JSONObject(data.properties?.toString() ?: "{}").put("position", position)
        app.statsRecorder.trackView(child, ExposureData(data.eventName, properties, data.extra?.config))
    }
}
