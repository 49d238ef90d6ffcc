/*
 * Defines a Binder interface with one call, getVersion, that returns a string, in stub and proxy
 * forms. asInterface returns the in-process stub when the binder is local and otherwise wraps the
 * binder in a proxy. The proxy writes only the interface token and reads back an exception header,
 * then the string. onTransact enforces the token, calls getVersion and writes the header and
 * result in the order the proxy reads them.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An id service that answers its version: the id. Written as the AIDL compiler writes an interface:
 * Stub on the service's side, Proxy on the caller's.
 */
public interface VersionService extends IInterface {
    String getVersion() throws RemoteException;

    abstract class VersionServiceStub extends Binder implements VersionService {
        public static final String DESCRIPTOR = "app.ipc.VersionService";
        /**
         * This is the first user code, FIRST_CALL_TRANSACTION + 0; codes need only be unique
         * within one descriptor, so the other interfaces here can reuse offsets.
         */
        public static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 0;

        public VersionServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null; otherwise the stub registered under DESCRIPTOR is returned
         * directly when present, else a new proxy.
         */
        public static VersionService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof VersionService) {
                return (VersionService) local;
            }
            return new VersionServiceProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getVersion) {
                // This throws when the caller's token names another interface, before getVersion
                // is ever called.
                data.enforceInterface(DESCRIPTOR);
                String result = getVersion();
                // The header goes before the string because readException is read first on the
                // proxy's side.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class VersionServiceProxy implements VersionService {
            public final IBinder remote;

            public VersionServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call that waits for the reply parcel to be
                    // filled.
                    remote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    // The string is read before finally recycles the reply parcel.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
