/*
 * Checks under Robolectric that two broadcast receivers each run one action when a broadcast of
 * their action arrives, and do nothing for any other intent. The first is ActionReceiver, which
 * reports to a listener. The second is the ActionReceiver in another package, which runs a
 * callback. Both are registered on the same filter, so one broadcast followed by draining the main
 * looper should leave each receiver's mark in the shared record once.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Their actions are hidden strings, empty here: a broadcast of the empty action reaches them.
    @Test
    public void eachReceiverDoesItsActionOnItsBroadcast() {
        // Each callback appends its own mark, so the order and count of calls can be checked as
        // one string; "1n" means only the first action and the other receiver's callback ran, once
        // each.
        StringBuilder calls = new StringBuilder();
        ActionReceiver receiver = new ActionReceiver();
        receiver.setListener(new ActionReceiver.ActionListener() {
            @Override public void onFirstAction() { calls.append("1"); }
            @Override public void onSecondAction() { calls.append("2"); }
            @Override public void onThirdAction() { calls.append("3"); }
            @Override public void onFourthAction() { calls.append("4"); }
        });
        net.ixranix.ActionReceiver other = new net.ixranix.ActionReceiver(() -> calls.append("n"));
        // RECEIVER_NOT_EXPORTED limits the registration to this app, which is why the broadcast
        // below is addressed to this package.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(""), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(context, other, new IntentFilter(""), ContextCompat.RECEIVER_NOT_EXPORTED);

        context.sendBroadcast(new Intent("").setPackage(context.getPackageName()));
        // Under Robolectric the broadcast is only queued on the main looper; idling the looper
        // runs both onReceive calls before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1n", calls.toString());

        // other actions do nothing
        receiver.onReceive(context, new Intent("other"));
        // A null intent has to be ignored without a callback and without throwing.
        receiver.onReceive(context, null);
        other.onReceive(context, new Intent("other"));
        assertEquals("1n", calls.toString());
    }
}
