/*
 * Checks the settings, about and feedback screens by clicking their rows and reading the next
 * started intent, the toast count and view state. assertOpens takes exactly one started intent per
 * click, so each check matches the click just made. Feedback submits are followed by a short
 * ToolsHost.run so that toasts posted to the main looper are counted.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorlarex.libui.ui.activity.LibWebViewActivity;
import com.zenberia.rmon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import o0o0o0.ooo00o0.oo0o00o.ToolsHost;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Fails with a null pointer if the click started nothing, and with an assertion error if it
     * started another screen.
     */
    private static void assertOpens(Activity activity, int row, Class<?> screen) {
        activity.findViewById(row).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Settings: the stored switch, about, the agreement pages, the version, update (a hidden text), help. */
    @Test
    public void settingsKeepTheSwitchAndOpenTheirPages() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox box = activity.findViewById(R.id.checkbox);
        // The switch starts checked; after one click, a new SettingActivity also reads it as
        // unchecked, so the value is stored and not just held by the view.
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(box.isChecked());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());

        assertEquals("1.0", ((TextView) activity.findViewById(R.id.versionNumber)).getText().toString());
        assertOpens(activity, R.id.aboutUsLayout, AboutUsActivity.class);
        // Both agreement rows open the same web view screen; which page each one loads is not
        // checked here.
        assertOpens(activity, R.id.privacyPolicyLayout, LibWebViewActivity.class);
        assertOpens(activity, R.id.userServiceAgreementLayout, LibWebViewActivity.class);
        assertOpens(activity, R.id.helpAndFeedbackLayout, HelpAndFeedbackActivity.class);
        // the update text is hidden (""), and an empty text is not toasted
        activity.findViewById(R.id.checkForUpdatesLayout).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        // Back finishes the screen instead of starting one.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutOpensTheAgreements() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Both links on the about screen open the web view screen.
        assertOpens(activity, R.id.tv_service_agreement, LibWebViewActivity.class);
        assertOpens(activity, R.id.tv_privacy_policy, LibWebViewActivity.class);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Feedback: one type at a time, the length counted; an empty submit thanks; a second one right after is ignored. */
    @Test
    public void feedbackSubmitsAnEmptyField() {
        HelpAndFeedbackActivity activity = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        activity.findViewById(R.id.radio3).performClick();
        activity.findViewById(R.id.radio6).performClick();
        // The options behave as one group: checking radio6 unchecks radio3.
        assertFalse(((RadioButton) activity.findViewById(R.id.radio3)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.radio6)).isChecked());

        activity.findViewById(R.id.submit).performClick();
        ToolsHost.run(java.time.Duration.ofMillis(100));
        // An empty submit still shows one thanks toast.
        assertEquals(1, ShadowToast.shownToastCount());

        EditText content = activity.findViewById(R.id.feedback_content_edit);
        content.setText("no signal");
        // "no signal" is 9 characters, counted with its space.
        assertEquals("9", ((TextView) activity.findViewById(R.id.edit_text_length)).getText().toString());
        activity.findViewById(R.id.submit).performClick();
        ToolsHost.run(java.time.Duration.ofMillis(100));
        assertEquals("no signal", content.getText().toString());
        // A submit right after the first is dropped: no second toast, and the text is kept.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void feedbackWithTextIsSubmittedAndCleared() {
        HelpAndFeedbackActivity activity = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.feedback_content_edit);
        EditText contact = activity.findViewById(R.id.contact);
        content.setText("slow");
        contact.setText("123");
        activity.findViewById(R.id.submit).performClick();
        ToolsHost.run(java.time.Duration.ofMillis(100));
        // One toast, and then both fields and the length counter are reset to empty and "0".
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.edit_text_length)).getText().toString());
        // Submitting feedback does not open any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
