/*
 * Receives one result string over Binder from another process and keeps the latest one for other
 * threads to read.
 */
package app.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback an id service calls back with the id (transaction 1, one string), kept in {@link #value}.
 */
public class PrimaryInterface extends Binder implements IInterface {
    public static final String DESCRIPTOR = "app.callback.PrimaryInterface";
    public static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

    /**
     * Written on a Binder thread and read on another thread, so volatile makes each new value
     * visible at once. It stays null until the first call arrives.
     */
    public volatile String value;

    public PrimaryInterface() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_onResult) {
            // A parcel without this descriptor's token is rejected before anything is read.
            data.enforceInterface(DESCRIPTOR);
            value = data.readString();
            // A one-way call comes with no reply parcel, so the no-exception marker is written
            // only when there is one.
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
        // Any other code goes to Binder's own handling.
        return super.onTransact(code, data, reply, flags);
    }
}
