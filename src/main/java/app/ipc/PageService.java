/*
 * Lets one process ask another for the id of a package over Binder. The caller's proxy writes the
 * token and the package name, sends one transaction and reads back a string. onTransact checks the
 * token, reads that one argument, calls fetchPage and writes the answer. asInterface returns the
 * local object when the binder is in this process and the proxy otherwise.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An id service that answers the id of a package. Written as the AIDL compiler writes an interface:
 * Stub on the service's side, Proxy on the caller's.
 */
public interface PageService extends IInterface {
    String fetchPage(String packageName) throws RemoteException;

    abstract class PageServiceStub extends Binder implements PageService {
        public static final String DESCRIPTOR = "app.ipc.PageService";
        public static final int TRANSACTION_fetchPage = IBinder.FIRST_CALL_TRANSACTION + 0;

        public PageServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A local binder is used directly, which avoids parceling; a remote one
         * is wrapped in a Proxy.
         */
        public static PageService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PageService) {
                return (PageService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Replies with the interface name so a client can check what this binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_fetchPage) {
                // A parcel without this descriptor's token is rejected before the argument is
                // read.
                data.enforceInterface(DESCRIPTOR);
                String result = fetchPage(data.readString());
                // The no-exception marker precedes the result, matching the proxy's readException
                // and then readString.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements PageService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String fetchPage(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // Flags of 0 mean the caller's thread waits for the other process to answer.
                    remote.transact(TRANSACTION_fetchPage, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
