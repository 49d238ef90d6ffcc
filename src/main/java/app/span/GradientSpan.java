/*
 * Replaces its text with the same glyphs drawn through a horizontal LinearGradient that spans
 * exactly the text's measured width. getSize reports that width, rounded, and fills in the paint's
 * font metrics, so the layout reserves the space the plain text would take.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * Draws its text with a left-to-right gradient of {@link #colors} (one {@link #color} when there are none).
 */
public class GradientSpan extends ReplacementSpan {
    public int[] colors;
    public int color;
    public float[] positions;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Filling fm from the paint keeps the line height the same as unspanned text.
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        // LinearGradient needs at least two colours, so no colours becomes {color, color} and one
        // colour becomes that colour twice; colors {red} gives {red, red}, a solid fill.
        int[] shades = colors == null || colors.length == 0 ? new int[]{color, color}
                : colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        // positions applies only to the original array, whose length it must match; the two-entry
        // arrays made above get even spacing from null.
        paint.setShader(new LinearGradient(x, 0, x + width, 0, shades, shades == colors ? positions : null, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // Clearing the shader leaves the paint without this gradient for whatever draws with it
        // next.
        paint.setShader(null);
    }
}
