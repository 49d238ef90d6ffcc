/*
 * Checks RxBus delivery rules with a LifecycleOwner whose state the test sets directly, so a
 * subscription's lifetime is controlled without an activity. Posts are delivered later on the main
 * looper, filtered by event type, and stop once the owner is destroyed, at which point the bus has
 * removed its lifecycle observer. The second test shows the Wi-Fi scan receiver posting a refresh
 * event onto the same bus.
 */
package o0o0o0.ooo00o0.oo0o00o.rxbus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.wifi.WifiManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import event.WifiRefreshEvent;
import receiver.WifiScanReceiver;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    private static class Owner implements LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test can set states without going
         * through the looper.
         */
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void deliversEventsOfTheTypeOnTheMainThreadUntilTheOwnerIsDestroyed() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Object> got = new ArrayList<>();
        RxBus.getInstance().subscribe(owner, String.class, got::add);

        RxBus.getInstance().post("first");
        // 7 is an Integer, so it never reaches the String subscriber.
        RxBus.getInstance().post(7);
        // Nothing arrives before the main looper runs: delivery is posted, not done inside post().
        assertEquals(0, got.size());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("first"), got);

        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        RxBus.getInstance().post("after");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("first"), got);
        // An observer count of zero shows that the bus removed its own observer on destroy.
        assertEquals(0, owner.registry.getObserverCount());
    }

    @Test
    public void scanBroadcastAsksTheWifiListToRefresh() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Object> got = new ArrayList<>();
        RxBus.getInstance().subscribe(owner, WifiRefreshEvent.class, got::add);

        // The receiver is called directly with a scan-results intent, without any broadcast
        // dispatch.
        new WifiScanReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        // Destroying the owner ends the subscription, so the singleton bus keeps no subscriber
        // from this test.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
    }
}
