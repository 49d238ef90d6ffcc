/*
 * Lets one process ask another for the id of a package, passing its signature digest and a scope.
 * The proxy writes the token and the three strings, sends one transaction and reads the answer.
 * onTransact checks the token, reads the strings in the same order, calls getId and writes the
 * result. asInterface decides whether calls go through the proxy or straight to a local object.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An id service that answers the id of a package, given its signature digest and a scope. Written as the AIDL compiler writes an interface:
 * Stub on the service's side, Proxy on the caller's.
 */
public interface ListenerService extends IInterface {
    String getId(String packageName, String signature, String scope) throws RemoteException;

    abstract class ListenerServiceStub extends Binder implements ListenerService {
        public static final String DESCRIPTOR = "app.ipc.ListenerService";
        public static final int TRANSACTION_getId = IBinder.FIRST_CALL_TRANSACTION + 0;

        public ListenerServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A binder living in this process returns its own object with no
         * parceling; otherwise a proxy wraps it.
         */
        public static ListenerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ListenerService) {
                return (ListenerService) local;
            }
            return new ListenerServiceProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor query so a client can learn which interface this binder
            // serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getId) {
                // Rejects a parcel that lacks this descriptor's token.
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the three reads match the writes
                // below: package name, signature, scope. Reordering either side would mix up the
                // arguments.
                String result = getId(data.readString(), data.readString(), data.readString());
                // The marker comes before the result, as the proxy's readException and then
                // readString expect.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class ListenerServiceProxy implements ListenerService {
            public final IBinder remote;

            public ListenerServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId(String packageName, String signature, String scope) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(signature);
                    _data.writeString(scope);
                    // Flags of 0 make the call blocking until the reply comes back.
                    remote.transact(TRANSACTION_getId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Pooled parcels are returned in finally, whether or not the call threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
