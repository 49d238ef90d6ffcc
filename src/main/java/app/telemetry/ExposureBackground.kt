/*
 * Wraps a view's drawable so an exposure highlight can be drawn over it. The tint colour follows
 * the active flag. Size, alpha and colour filter are passed through to the wrapped drawable, and
 * the tint is added on top.
 */
package app.telemetry

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The drawable of a highlighted view: its own, under a red tint while hidden and a green one while exposed. */
class ExposureBackground(val original: Drawable?) : Drawable() {

    var active = false
        set(value) {
            field = value
            // Redraws at once, so the tint swaps colour as soon as the state changes.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        original?.let {
            // The wrapped drawable takes this drawable's bounds, so it fills the same area the
            // tint covers.
            it.bounds = bounds
            it.draw(canvas)
        }
        // An alpha of 60 out of 255 leaves the view's own content visible under the tint.
        canvas.drawColor(if (active) Color.argb(60, 0, 200, 0) else Color.argb(60, 200, 0, 0))
    }

    /**
     * -1 means no intrinsic size, the value a drawable without content reports.
     */
    override fun getIntrinsicWidth(): Int = original?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = original?.intrinsicHeight ?: -1

    override fun setAlpha(alpha: Int) {
        original?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        original?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
