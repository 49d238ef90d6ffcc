/*
 * Checks how BackgroundBuilderImpl turns padding values and resource ids into pixels, and how it
 * picks its drawable. Plain padding numbers are multiplied by the system display density and cut
 * to an int, while resource paddings come from getDimensionPixelSize.
 */
package graphics.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BackgroundBuilderImplTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void paddingsAndDrawableFromValuesAndResources() {
        Context context = RuntimeEnvironment.getApplication();
        // Under the xhdpi qualifier the density is 2, so setPadding(8) gives 16 on each side and
        // setPaddingTop(3) gives 6 for the top.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // setPaddingTop after setPadding overrides only the top; left and bottom keep the value 8.
        BackgroundBuilderImpl builder = new BackgroundBuilderImpl(context).setPadding(8).setPaddingTop(3);
        assertEquals((int) (8 * density), builder.getPaddingLeft());
        assertEquals((int) (8 * density), builder.getPaddingBottom());
        assertEquals((int) (3 * density), builder.getPaddingTop());
        int size = Resources.getSystem().getDimensionPixelSize(android.R.dimen.app_icon_size);
        assertEquals(size, builder.setPaddingRes(android.R.dimen.app_icon_size).getPaddingRight());

        Drawable color = new BackgroundBuilderImpl(context).setColorRes(android.R.color.holo_red_dark).getDrawable();
        assertEquals(context.getColor(android.R.color.holo_red_dark), ((ColorDrawable) color).getColor());
        Drawable given = new ColorDrawable(Color.BLUE);
        // A drawable given directly wins over a colour set before it.
        assertSame(given, new BackgroundBuilderImpl(context).setColor(Color.RED).setDrawable(given).getDrawable());
    }

    @Test
    public void paddingResourceReadsTheAppsDimension() {
        Context context = RuntimeEnvironment.getApplication();
        // The id comes from the app's own androidx resources, so the builder must read it through
        // the context's resources rather than the system's.
        int dimen = androidx.core.R.dimen.compat_button_padding_horizontal_material;
        BackgroundBuilderImpl builder = new BackgroundBuilderImpl(context).setPaddingLeftRes(dimen);
        assertEquals(context.getResources().getDimensionPixelSize(dimen), builder.getPaddingLeft());
    }
}
