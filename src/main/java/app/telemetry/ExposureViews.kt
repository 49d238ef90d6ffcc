@file:JvmName("ExposureViews")

package app.telemetry

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import org.json.JSONObject

/** Whether the view shows: it and its parents are visible and it is not transparent. */
fun View.isVisible(): Boolean = isShown && alpha > 0f

fun View.isIgnored(): Boolean = ViewUtils.isIgnored(this)

/** The activity a context belongs to, or null. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/** Copies this JSON's entries into target. */
fun JSONObject.mergeJson(target: JSONObject) {
    JsonUtils2.copy(target, this)
}

fun View.setGradientState(active: Boolean) {
    (background as? ExposureBackground)?.active = active
    ((this as? ImageView)?.drawable as? ExposureBackground)?.active = active
}

/** Takes the highlight off a tracked view. */
fun View.removeForeground() {
    (background as? ExposureBackground)?.let { background = it.original }
    (this as? ImageView)?.let { image -> (image.drawable as? ExposureBackground)?.let { image.setImageDrawable(it.original) } }
}

/**
 * The view as its exposure event describes it: its page and title, its path of classes and id, its place and
 * its texts.
 */
fun View.buildEventRequest(withTexts: Boolean): EventRequest {
    val activity = context.findActivity()
    val path = generateSequence(this) { it.parent as? View }.map { it.javaClass.simpleName }.toList().asReversed()
    val location = IntArray(2).also { getLocationOnScreen(it) }
    val index = (parent as? android.view.ViewGroup)?.indexOfChild(this) ?: 0
    val texts = if (withTexts) ViewUtils.collectTexts(this, null) else null
    return EventRequest(
        activity?.let { ObjectInfo.getPath(it) }, path.joinToString("/"), ViewUtils.getResourceName(this, false),
        javaClass.name, activity?.let { ObjectInfo.getTitle(it) }, index, location[0], location[1],
        if (isShown) 1 else 0, texts, null
    )
}
