/*
 * Exercises the small library screens under Robolectric. On the cache screen it checks the size
 * display and the clean and cancel-account buttons; it also checks the about screen's version
 * text. On the feedback form it checks the type buttons, character counter, submit throttle and
 * field clearing, and it tests the web screen's start helper. Each test builds its activity with
 * setup() and reads views by id. Toast counts and isFinishing show side effects that leave no view
 * state behind.
 */
package com.dorlarex.libui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorlarex.libui.R;
import com.dorlarex.libui.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LibScreensTest {

    /**
     * Writes a zero-filled file of the given size under the cache dir, first making parent folders
     * so nested names such as img/a.png work.
     */
    private static File cacheFile(Application app, String name, int size) throws IOException {
        File file = new File(app.getCacheDir(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void cancelAccountShowsTheCacheSizeCleansAndStoresTheFlag() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File image = cacheFile(app, "img/a.png", 3000);
        File page = cacheFile(app, "b.html", 2200);

        CancelAccountActivity activity = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        // 5200 bytes: 5 KB
        assertEquals("5", ((TextView) activity.findViewById(R.id.cache_size)).getText().toString());

        // Clean also removes files in nested folders, as the img subfolder shows.
        activity.findViewById(R.id.clean).performClick();
        assertFalse(image.exists());
        assertFalse(page.exists());

        // A fresh file created after the first clean checks that cancelling the account clears the
        // cache as well.
        File again = cacheFile(app, "c.bin", 100);
        assertFalse(PreferenceHelper.getBoolean(app, CancelAccountActivity.LOGGED_OUT, false));
        activity.findViewById(R.id.cancel_account).performClick();
        // The flag is read with false as the default, so a key that was never written fails the
        // assertion.
        assertTrue(PreferenceHelper.getBoolean(app, CancelAccountActivity.LOGGED_OUT, false));
        assertFalse(again.exists());
        // One toast in all, which means the clean button showed none.
        assertEquals(1, ShadowToast.shownToastCount());

        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        LibAboutUsActivity activity = Robolectric.buildActivity(LibAboutUsActivity.class).setup().get();
        // The version text must read exactly 1.0, with no prefix or label.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.versioncode)).getText().toString());
        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackCountsPicksOneTypeAndSubmitsAnEmptyField() {
        LibHelpAndFeedbackActivity activity = Robolectric.buildActivity(LibHelpAndFeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.feedback_content_edit);

        // The type buttons act as one group: choosing radio5 unchecks radio2.
        activity.findViewById(R.id.radio2).performClick();
        activity.findViewById(R.id.radio5).performClick();
        assertFalse(((RadioButton) activity.findViewById(R.id.radio2)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.radio5)).isChecked());

        content.setText("no signal");
        // The counter shows the content's character count; "no signal" is 9 characters, the space
        // included.
        assertEquals("9", ((TextView) activity.findViewById(R.id.edit_text_length)).getText().toString());
        content.setText("");

        // an empty field: the thanks all the same
        activity.findViewById(R.id.submit).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // a second submit right after (within two seconds) is ignored
        content.setText("again");
        activity.findViewById(R.id.submit).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // The throttled submit left the field as it was, so it did nothing at all.
        assertEquals("again", content.getText().toString());
    }

    @Test
    public void feedbackWithTextIsSubmittedAndCleared() {
        LibHelpAndFeedbackActivity activity = Robolectric.buildActivity(LibHelpAndFeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.feedback_content_edit);
        content.setText("slow");
        ((EditText) activity.findViewById(R.id.contact)).setText("123");

        activity.findViewById(R.id.submit).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // A successful submit empties both fields, and the counter falls back to 0.
        assertEquals("", content.getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.contact)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.edit_text_length)).getText().toString());
    }

    @Test
    public void webPageStartNeedsAUrl() {
        LibAboutUsActivity screen = Robolectric.buildActivity(LibAboutUsActivity.class).setup().get();
        // An empty url starts no activity and shows one toast instead.
        LibWebViewActivity.start(screen, "", "Help");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());

        // The four-argument overload also carries the full-screen flag.
        LibWebViewActivity.start(screen, "http://127.0.0.1/help.html", "Help", true);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LibWebViewActivity.class.getName(), started.getComponent().getClassName());

        // the url, title and full-screen extras share one hidden key; the last (full screen) is what is left
        LibWebViewActivity activity = Robolectric.buildActivity(LibWebViewActivity.class, started).setup().get();
        assertTrue(started.getBooleanExtra(LibWebViewActivity.IS_FULL_SCREEN, false));
        // With the url lost, the web view never loads anything.
        assertNull(shadowOf(activity.getBinding().webView).getLastLoadedUrl());
    }
}
