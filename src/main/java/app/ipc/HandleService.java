/*
 * Lets one process ask another for an id string over Binder. asInterface gives the caller either
 * the local object or a HandleServiceProxy. The proxy writes the token, sends the call and reads
 * the answer. onTransact checks that token, runs getId and writes its reply in the order the proxy
 * reads it.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An id service that answers the id. Written as the AIDL compiler writes an interface:
 * Stub on the service's side, Proxy on the caller's.
 */
public interface HandleService extends IInterface {
    String getId() throws RemoteException;

    abstract class HandleServiceStub extends Binder implements HandleService {
        public static final String DESCRIPTOR = "app.ipc.HandleService";
        public static final int TRANSACTION_getId = IBinder.FIRST_CALL_TRANSACTION + 0;

        public HandleServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out. A binder from this process returns its own object directly; a
         * remote one is wrapped so calls go through transact.
         */
        public static HandleService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof HandleService) {
                return (HandleService) local;
            }
            return new HandleServiceProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query answers with the interface name so a client can confirm what
            // this binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getId) {
                // A parcel whose token is not this descriptor is rejected before getId runs.
                data.enforceInterface(DESCRIPTOR);
                String result = getId();
                // The marker, then the string, mirror the proxy's readException and then
                // readString.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class HandleServiceProxy implements HandleService {
            public final IBinder remote;

            public HandleServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags of 0 make this a waiting call: the thread blocks until the other
                    // process replies.
                    remote.transact(TRANSACTION_getId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Both pooled parcels are released in finally, even when the remote call
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
