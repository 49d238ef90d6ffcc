/*
 * Lets one process ask another for an id and whether tracking with it is enabled, as two separate
 * Binder calls. The Proxy sends each call with its own transaction code after the descriptor
 * token. onTransact tells the two apart by that code and writes each answer in the order the Proxy
 * reads it. asInterface returns the local object for a binder in this process and a Proxy
 * otherwise.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An id service that answers the id and whether tracking with it is enabled. Written as the AIDL compiler writes an interface:
 * Stub on the service's side, Proxy on the caller's.
 */
public interface ReceiverService extends IInterface {
    String getId() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    abstract class ReceiverServiceStub extends Binder implements ReceiverService {
        public static final String DESCRIPTOR = "app.ipc.ReceiverService";
        public static final int TRANSACTION_getId = IBinder.FIRST_CALL_TRANSACTION + 0;
        /**
         * The two methods take consecutive codes, FIRST_CALL_TRANSACTION and the next one. Both
         * sides must number them the same, or one call would run the other's method.
         */
        public static final int TRANSACTION_isEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;

        public ReceiverServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A local binder is returned as itself, skipping parceling; a remote one
         * is wrapped.
         */
        public static ReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ReceiverService) {
                return (ReceiverService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query lets a client confirm which interface this binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getId) {
                // Each call first rejects a parcel that lacks this descriptor's token.
                data.enforceInterface(DESCRIPTOR);
                String result = getId();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            if (code == TRANSACTION_isEnabled) {
                data.enforceInterface(DESCRIPTOR);
                boolean result = isEnabled();
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false. The Proxy counts any
                // nonzero value as true.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ReceiverService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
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
                    // Flags of 0 make each call wait for its reply.
                    remote.transact(TRANSACTION_getId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isEnabled, _data, _reply, 0);
                    _reply.readException();
                    // Reads the marker, then the int. A reply of 1 gives true and 0 gives false.
                    return _reply.readInt() != 0;
                } finally {
                    // Both pooled parcels are released in finally on every path, including a
                    // thrown RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
