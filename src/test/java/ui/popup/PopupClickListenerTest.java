/*
 * Checks that PopupClickListener, installed as a view's click listener, calls handleClick with the
 * popup stored in its popup field and the view that was clicked.
 */
package ui.popup;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

@RunWith(RobolectricTestRunner.class)
public class PopupClickListenerTest {

    @Test
    public void clicksReachTheHandlerWithThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A real QuickPopup built on a platform list-item layout. It only serves as an object to
        // pass through and is never shown.
        QuickPopup popup = QuickPopupBuilder.with(activity).contentView(android.R.layout.simple_list_item_1).build();
        List<Object> seen = new ArrayList<>();
        PopupClickListener listener = new PopupClickListener() {
            @Override
            public void handleClick(QuickPopup popup, View view) {
                seen.add(popup);
                seen.add(view);
            }
        };
        // The field is set before the click; handleClick receives whatever the field holds at
        // click time.
        listener.popup = popup;
        View button = new View(activity);
        button.setOnClickListener(listener);
        button.performClick();
        // The handler records the popup first and the view second, so the indexes check both the
        // values and the order of the arguments.
        assertSame(popup, seen.get(0));
        assertSame(button, seen.get(1));
    }
}
