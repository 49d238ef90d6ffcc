package app.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Gives its text a shadow of {@link #radius}, moved down and right by {@link #offset}, in the text's colour.
 */
public class ShadowSpan extends CharacterStyle implements UpdateAppearance {
    public int offset;
    public int radius;

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setShadowLayer(radius, offset, offset, tp.getColor());
    }
}
