/*
 * Gives a SelectorDrawable its pressed, disabled, default and checked drawables, then checks the
 * getters and which drawable getCurrent shows for three state sets applied in turn to the same
 * selector.
 */
package ui.drawable;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectorDrawableTest {

    @Test
    public void stateDrawablesAreRememberedAndShown() {
        SelectorDrawable selector = new SelectorDrawable();
        ColorDrawable pressed = new ColorDrawable(Color.RED);
        ColorDrawable disabled = new ColorDrawable(Color.GRAY);
        ColorDrawable normal = new ColorDrawable(Color.WHITE);
        selector.setPressedDrawable(pressed);
        selector.setDisabledDrawable(disabled);
        selector.setDefaultDrawable(normal);
        // A null checked drawable is accepted, and its getter gives back null.
        selector.setCheckedDrawable(null);

        assertSame(pressed, selector.getPressedDrawable());
        assertSame(normal, selector.getDefaultDrawable());
        assertNull(selector.getCheckedDrawable());
        selector.setState(new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed});
        assertSame(pressed, selector.getCurrent());
        // An empty state set lacks state_enabled, so the disabled drawable is shown, not the
        // default one.
        selector.setState(new int[] {});
        assertSame(disabled, selector.getCurrent());
        // Enabled without pressed falls through to the default drawable.
        selector.setState(new int[] {android.R.attr.state_enabled});
        assertSame(normal, selector.getCurrent());
    }
}
