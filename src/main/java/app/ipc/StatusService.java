/*
 * Defines a Binder interface with two registration calls, each carrying a callback binder, in a
 * server form (stub) and a client form (proxy). Callers get an instance from asInterface. It
 * returns the stub itself when the binder lives in the same process and otherwise wraps the binder
 * in a proxy. The proxy writes the interface token and the callback into a parcel and transacts
 * under a call code. The stub's onTransact checks the token, reads the binder back and dispatches
 * to the matching abstract method. Both ends must agree on the descriptor and the codes, or the
 * call falls through to Binder's default handling.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An id service that calls back registered callbacks with the ids. Written as the AIDL compiler writes an interface:
 * Stub on the service's side, Proxy on the caller's.
 */
public interface StatusService extends IInterface {
    void registerPrimary(IBinder callback) throws RemoteException;

    void registerSecondary(IBinder callback) throws RemoteException;

    abstract class StatusServiceStub extends Binder implements StatusService {
        public static final String DESCRIPTOR = "app.ipc.StatusService";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and are shared by proxy and stub, so a
         * peer built with other values would reach a different method or none.
         */
        public static final int TRANSACTION_registerPrimary = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_registerSecondary = IBinder.FIRST_CALL_TRANSACTION + 2;

        public StatusServiceStub() {
            // Registering this object under DESCRIPTOR is what lets asInterface return the stub
            // directly, with no parceling, inside one process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out; a binder whose local interface is a StatusService is used as is,
         * and any other binder gets a new proxy.
         */
        public static StatusService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof StatusService) {
                return (StatusService) local;
            }
            return new StatusServiceProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION answers the descriptor so a peer can check which interface
            // this binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_registerPrimary) {
                // enforceInterface throws if the caller's token differs from DESCRIPTOR, so a
                // parcel meant for another interface never reaches registerPrimary.
                data.enforceInterface(DESCRIPTOR);
                registerPrimary(data.readStrongBinder());
                // An empty exception header tells the proxy's readException that the call
                // succeeded; there is no result to write.
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_registerSecondary) {
                data.enforceInterface(DESCRIPTOR);
                registerSecondary(data.readStrongBinder());
                reply.writeNoException();
                return true;
            }
            // Codes this stub does not know go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class StatusServiceProxy implements StatusService {
            public final IBinder remote;

            public StatusServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerPrimary(IBinder callback) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first and the binder second, the same order enforceInterface
                    // and readStrongBinder read them on the stub's side.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback);
                    remote.transact(TRANSACTION_registerPrimary, _data, _reply, 0);
                    // Rethrows here any exception the stub reported in the reply header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerSecondary(IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback);
                    remote.transact(TRANSACTION_registerSecondary, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
