/*
 * Runs under Robolectric and checks two behaviours. The first is that the proxy service manager
 * creates a plugin service on the first bind and hands each caller the binder that onBind
 * returned. The first test also checks that unbind and destroy wait until the last connection is
 * dropped. The second test checks that the reflection helper finds a static field and an instance
 * field, and gives back the same Field object when the lookup is repeated. The service appends
 * each lifecycle callback to a shared static list, and the first test compares that list in order.
 */
package com.bytedance.pangle.service.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bytedance.pangle.ServiceCallback;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.reflect.compat.CompatReflector;
import com.bytedance.pangle.service.PluginService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyServiceManagerTest {
    /**
     * Shared by every EchoService instance and by the test, and nothing here clears it, so the
     * lifecycle assertions assume no other test appends to it first.
     */
    static final List<String> events = new ArrayList<>();
    /**
     * One fixed binder object, so that assertSame can prove both callbacks got exactly what onBind
     * returned.
     */
    static final IBinder BINDER = new Binder();

    public static class EchoService extends PluginService {
        @Override
        public void onCreate() {
            events.add("create");
        }

        @Override
        public IBinder onBind(Intent intent) {
            events.add("bind");
            return BINDER;
        }

        @Override
        public boolean onUnbind(Intent intent) {
            events.add("unbind");
            // Returning false asks for no onRebind, so the test sees unbind recorded once, right
            // before destroy.
            return false;
        }

        @Override
        public void onDestroy() {
            events.add("destroy");
        }
    }

    static final class Callback implements ServiceCallback {
        final int id;
        /**
         * Stays null until the manager calls onServiceConnected with the binder.
         */
        IBinder connected;

        Callback(int id) {
            this.id = id;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connected = service;
        }
    }

    @Test
    public void boundServiceLivesWhileItHasConnections() throws Exception {
        Zeus.init(RuntimeEnvironment.getApplication());
        PluginManager.getInstance().addPlugin(new Plugin("com.example.plugin", getClass().getClassLoader()));
        Intent intent = new Intent().setComponent(new ComponentName("com.example.plugin", EchoService.class.getName()));
        ProxyServiceManager manager = ProxyServiceManager.getInstance();
        Callback first = new Callback(1);
        Callback second = new Callback(2);
        manager.bindService(intent, first, 0, "com.example.plugin");
        manager.bindService(intent, second, 0, "com.example.plugin");
        assertSame(BINDER, first.connected);
        assertSame(BINDER, second.connected);
        // A new callback object with a known id is the same connection.
        manager.unbindService(new Callback(1));
        // After one of the two connections goes, neither unbind nor destroy has run yet.
        assertEquals(List.of("create", "bind"), events);
        manager.unbindService(second);
        // Dropping the last connection unbinds and then destroys, in that order.
        assertEquals(List.of("create", "bind", "unbind", "destroy"), events);
    }

    @Test
    public void hiddenFieldsAreFoundThroughTheCache() throws Exception {
        // Class's own lookup methods have hidden names (""), so the lookup falls back to the reflection cache.
        assertEquals(BINDER, CompatReflector.findField(ProxyServiceManagerTest.class, "BINDER").get(null));
        // assertSame shows that a repeated lookup of the same field returns one cached Field
        // instance, not a new one each time.
        assertSame(CompatReflector.findField(Callback.class, "id"), CompatReflector.findField(Callback.class, "id"));
    }
}
