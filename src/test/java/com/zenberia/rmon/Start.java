/*
 * Runs an app's activities without a device under Robolectric and prints what each one shows. main
 * stores the chosen activity in a system property, turns on native graphics on x86-64 hosts, runs
 * the start test through JUnit and exits with 1 on any failure. start builds the first activity
 * from that property or from the launcher intent, lets it run for three seconds of main-looper
 * time, prints the view tree of its windows, and saves a PNG when native graphics are on. It then
 * follows the next activity that screen started, for at most five screens; print walks the tree
 * depth first and picture draws the decor view into a bitmap.
 */
package com.zenberia.rmon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the manifest's launcher (or, given a class name, that activity by explicit intent) under
 * Robolectric, follows the activities it opens and prints each screen; writes target/screen-N.png where native
 * graphics run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore passes no arguments to the test, so the class name reaches it through this
        // property; an empty value means the launcher intent is used.
        System.setProperty("start.activity", args.length > 0 ? args[0].trim() : "");
        String arch = System.getProperty("os.arch");
        // Native graphics mode is set only for these two architecture names; on any other host
        // picture returns without drawing.
        if ("amd64".equals(arch) || "x86_64".equals(arch)) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        // Boolean.getBoolean reads the system property "agree", so running with -Dagree=true sets
        // App.autoAgree.
        App.autoAgree = Boolean.getBoolean("agree");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        // The loop ends when a screen starts nothing further, or after screen 5, so activities
        // that keep opening each other cannot loop forever.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // 30 ticks of 100 ms give each screen three seconds of simulated time.
            for (int tick = 0; tick < 30; tick++) {
                // Tells each window it is shown, as Android's window manager does, so that animations run.
                for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
                    if (view.getParent() instanceof ViewRootImpl) {
                        ((ViewRootImpl) view.getParent()).dispatchAppVisibility(true);
                    }
                }
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            System.out.println("== screen " + screen + ": " + activity.getClass().getName());
            for (String root : WindowManagerGlobal.getInstance().getViewRootNames()) {
                View view = WindowManagerGlobal.getInstance().getRootView(root);
                // Skips windows owned by activities from earlier screens that are still alive;
                // windows whose context is not an activity are still printed.
                if (view.getContext() instanceof Activity && view.getContext() != activity) {
                    continue;
                }
                System.out.println("-- window " + root);
                print(view, "  ");
            }
            picture(activity, screen);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is left out together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id with no resource entry, and such an id is
                // printed as the raw number.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void picture(Activity activity, int screen) throws Exception {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out has zero size, and createBitmap throws for a zero
        // width or height.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there.
        File file = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getPath());
    }
}
