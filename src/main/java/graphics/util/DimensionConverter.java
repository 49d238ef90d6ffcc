package graphics.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Converts dimensions to pixels with the display metrics. */
public final class DimensionConverter {

    private DimensionConverter() {
    }

    /**
     * @param value a dimension
     * @param unit  its unit, one of TypedValue's COMPLEX_UNIT_* (1 is dp)
     * @return the dimension in pixels
     */
    public static float convert(float value, int unit) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }
}
