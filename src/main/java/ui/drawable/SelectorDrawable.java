/*
 * Builds a StateListDrawable through named setters for six common states. Each non-null drawable
 * is also recorded in a map keyed by the static state arrays, so the matching getter can read it
 * back.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

/**
 * StateListDrawable that also remembers the drawable added for each state
 */
public class SelectorDrawable extends StateListDrawable {

    public static final int[] stateNone = {};
    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateChecked = {android.R.attr.state_checked};
    /**
     * A negative attribute matches when the view is not enabled.
     */
    public static final int[] stateDisabled = {-android.R.attr.state_enabled};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateSelected = {android.R.attr.state_selected};

    /**
     * Arrays use identity for equals and hashCode, so a getter finds only drawables added with
     * these exact constants, not with an equal new array.
     */
    public final HashMap<int[], Drawable> drawablesByState = new HashMap<>();

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        super.addState(stateSet, drawable);

        // A null drawable still reaches the parent but is not recorded, which leaves any earlier
        // map entry in place.
        if (drawable == null) {
            return;
        }
        drawablesByState.put(stateSet, drawable);
    }

    public Drawable getCheckedDrawable() {
        return drawablesByState.get(stateChecked);
    }

    public Drawable getDefaultDrawable() {
        return drawablesByState.get(stateNone);
    }

    public Drawable getDisabledDrawable() {
        return drawablesByState.get(stateDisabled);
    }

    public Drawable getFocusedDrawable() {
        return drawablesByState.get(stateFocused);
    }

    public Drawable getPressedDrawable() {
        return drawablesByState.get(statePressed);
    }

    public Drawable getSelectedDrawable() {
        return drawablesByState.get(stateSelected);
    }

    public void setCheckedDrawable(Drawable checkedDrawable) {
        addState(stateChecked, checkedDrawable);
    }

    public void setDefaultDrawable(Drawable noneDrawable) {
        // The parent uses the first added state set that matches, and the empty set matches every
        // state, so a default added before the other states hides them.
        addState(stateNone, noneDrawable);
    }

    public void setDisabledDrawable(Drawable disabledDrawable) {
        addState(stateDisabled, disabledDrawable);
    }

    public void setFocusedDrawable(Drawable focusedDrawable) {
        addState(stateFocused, focusedDrawable);
    }

    public void setPressedDrawable(Drawable pressedDrawable) {
        addState(statePressed, pressedDrawable);
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
        addState(stateSelected, selectedDrawable);
    }
}
