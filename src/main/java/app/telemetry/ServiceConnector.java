/*
 * Runs one call on a bound service and returns its result, or null. getResult binds with
 * BIND_AUTO_CREATE and then waits on a one-count latch. onServiceConnected stores the binder and
 * releases that latch. The callback then turns the binder into the service interface and makes the
 * call. Any failure is logged, and the service is unbound whenever binding succeeded.
 */
package app.telemetry;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.log.DefaultLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds a service by Intent, waits for it to connect, makes one call on its interface and unbinds.
 * It blocks: call it on a worker thread.
 */
public class ServiceConnector<SERVICE, RESULT> implements ServiceConnection {
    public interface Callback<SERVICE, RESULT> {
        SERVICE asInterface(IBinder binder);

        RESULT call(SERVICE service) throws RemoteException;
    }

    public static final long TIMEOUT_MS = 3000;

    public final Context context;
    public final Intent intent;
    public final Callback<SERVICE, RESULT> callback;
    /**
     * Counted down once and never reset, so after the first connection any later wait returns at
     * once with whatever binder is stored.
     */
    public final CountDownLatch connected = new CountDownLatch(1);
    public volatile IBinder binder;

    public ServiceConnector(Context context, Intent intent, Callback<SERVICE, RESULT> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public RESULT getResult() {
        boolean bound = false;
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            // Service callbacks arrive on the main thread, so waiting there would block the
            // callback that releases the latch and always time out.
            if (bound && connected.await(TIMEOUT_MS, TimeUnit.MILLISECONDS) && binder != null) {
                return callback.call(callback.asInterface(binder));
            }
        } catch (Throwable e) {
            DefaultLogger.getLogger().logLevelThrowable(1, "service call failed", e);
        } finally {
            if (bound) {
                try {
                    context.unbindService(this);
                } catch (Throwable ignore) {
                    // already gone
                }
            }
        }
        // Reached when binding fails, the wait times out, the binder was cleared by a disconnect,
        // or the call throws.
        return null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        connected.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The latch stays released, so a getResult that runs after this sees a null binder and
        // returns null.
        binder = null;
    }
}
