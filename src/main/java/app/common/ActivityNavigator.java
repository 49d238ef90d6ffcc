/*
 * Starts an activity by its class from any kind of context.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityNavigator {

    public static void open(Activity activity, Class<?> cls) {
        startActivity(activity, cls);
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
