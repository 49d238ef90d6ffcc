/*
 * Joins two spans into one replacement. The width and font metrics come from the gradient span.
 * Drawing copies the paint, lets the shadow span set its shadow layer on the copy, and then has
 * the gradient span draw the text with that copy.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text with both a shadow and a gradient.
 */
public class CombinedSpan extends ReplacementSpan {
    public final ShadowSpan shadow;
    public final GradientSpan gradient;

    public CombinedSpan(ShadowSpan shadow, GradientSpan gradient) {
        this.shadow = shadow;
        this.gradient = gradient;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the gradient's measurement counts, so the shadow adds no width and may spill past
        // the reserved space.
        return gradient.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Working on a copy keeps the shadow layer off the paint passed in.
        TextPaint shaded = new TextPaint(paint);
        shadow.updateDrawState(shaded);
        gradient.draw(canvas, text, start, end, x, top, y, bottom, shaded);
    }
}
