/*
 * Lets one process ask another for a status string over Binder. asInterface hands out either the
 * local object or a Proxy. The Proxy writes the token, sends the call and reads the answer.
 * onTransact checks the token, calls getStatus and writes the reply in the same order.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An id service that answers its status: the id. Written as the AIDL compiler writes an interface:
 * Stub on the service's side, Proxy on the caller's.
 */
public interface ConfigService extends IInterface {
    String getStatus() throws RemoteException;

    abstract class ConfigServiceStub extends Binder implements ConfigService {
        public static final String DESCRIPTOR = "app.ipc.ConfigService";
        public static final int TRANSACTION_getStatus = IBinder.FIRST_CALL_TRANSACTION + 0;

        public ConfigServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out. A binder in this process returns its own object, so no parceling
         * happens; any other binder is wrapped in a Proxy.
         */
        public static ConfigService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ConfigService) {
                return (ConfigService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers a query for the descriptor, which lets a client check which interface this
            // binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getStatus) {
                data.enforceInterface(DESCRIPTOR);
                String result = getStatus();
                // The reply holds the no-exception marker and then the string. This matches
                // readException followed by readString in the Proxy.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ConfigService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags of 0 make the call wait for the reply, so the calling thread blocks
                    // until the other process answers.
                    remote.transact(TRANSACTION_getStatus, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Parcels come from a pool, so both are returned in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
