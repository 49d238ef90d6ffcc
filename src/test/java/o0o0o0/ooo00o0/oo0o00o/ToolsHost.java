package o0o0o0.ooo00o0.oo0o00o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;

import app.common.ScreenSize;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The window manager's part that Robolectric leaves out: it tells each window that it is shown, as Android does once
 * a window is on screen, so that drawables (Lottie) and view animations run. Then the clock moves on.
 */
public final class ToolsHost {
    private ToolsHost() {
    }

    public static void run(Duration duration) {
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (view.getParent() instanceof ViewRootImpl) {
                    ((ViewRootImpl) view.getParent()).dispatchAppVisibility(true);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void runSeconds(long seconds) {
        run(Duration.ofSeconds(seconds));
    }

    /**
     * Starts a screen that shows a feed ad: it stops there, where app.common.ScreenSize asks getSystemService("") (a
     * hidden name) for the window manager. The screen as far as it got.
     */
    public static <T extends Activity> T startUpToTheFeedAd(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        try {
            controller.setup();
            throw new AssertionError(screen.getSimpleName() + " went past the feed ad");
        } catch (NullPointerException expected) {
            assertEquals(ScreenSize.class.getName(), expected.getStackTrace()[0].getClassName());
        }
        return controller.get();
    }

    /** The view of that id in the windows shown (popups included, whose content is a namespace of its own). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
