/*
 * Draws a gauge as two stroked arcs inside the view's bounds. A grey track covers 270 degrees, and
 * a blue round-capped arc over it sweeps the progress's share of those 270 degrees, taken out of
 * 100. setProgress stores the value and invalidates, so the next onDraw repaints with it.
 */
package app.phone.tools.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信号仪表盘: a 270° dial whose arc fills to the progress (0-100)
 */
public class InstrumentView extends View {
    /**
     * Angles are in degrees clockwise from three o'clock, so the dial runs from lower left (135)
     * to lower right (135 + 270 = 405, which is 45), leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private int progress;

    public InstrumentView(Context context) {
        this(context, null);
    }

    public InstrumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a 12 dp stroke in pixels; at density 2.0 it is 24 px.
        float stroke = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3E86FF);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // The value is stored as given; drawing scales it at 2.7 degrees per unit, so values
        // outside 0 to 100 sweep beyond or against the track.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke's outer edge inside the view; a 24 px
        // stroke gives a 12 px inset.
        float inset = trackPaint.getStrokeWidth() / 2;
        dial.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(dial, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // For example, progress 40 gives 270 * 40 / 100 = 108 degrees; dividing by 100f keeps the
        // fraction for progress 33, which gives 89.1.
        canvas.drawArc(dial, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
    }
}
