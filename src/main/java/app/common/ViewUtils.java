/*
 * Detaches a view so it can be added elsewhere. A null view, or one without a ViewGroup parent, is
 * left as it is.
 */
package app.common;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
