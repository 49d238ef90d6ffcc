/*
 * Carries a single registerCallback call across a Binder boundary. Proxy2 flattens the
 * IDownloadStringListService argument to a binder in a Parcel under transaction code 1. The Stub
 * side rebuilds it with IDownloadStringListService.Stub.asInterface, calls its own
 * registerCallback, and writes the boolean back as an int. Stub.asInterface decides which side a
 * caller gets: the local object when the binder lives in this process, otherwise a Proxy2.
 * Proxy2.sDefaultImpl is shared static state, used only when the remote end does not handle the
 * transaction.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import decoder.StringDecoder;

public interface IDownloadCallbackRegistrar extends IInterface {
    boolean registerCallback(IDownloadStringListService callback) throws RemoteException;

    public abstract class Stub extends Binder implements IDownloadCallbackRegistrar {
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface can return it directly within the same process.
            this.attachInterface(this, StringDecoder.decode("", ""));
        }

        public static IDownloadCallbackRegistrar asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode("", ""));
            // A local interface of another type also leads to a Proxy2, so the cast never throws.
            return iin == null || !(iin instanceof IDownloadCallbackRegistrar) ? new Proxy2(obj) : ((IDownloadCallbackRegistrar)iin);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadCallbackRegistrar getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("", "");
            // Code 1 is registerCallback, INTERFACE_TRANSACTION answers with the descriptor, and
            // any other code goes to Binder's default handling.
            if(code != 1) {
                if(code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // A null binder read from the Parcel gives a null callback, because asInterface
            // returns null for null.
            boolean registered = this.registerCallback(IDownloadStringListService.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(registered ? 1 : 0);
            return true;
        }

        public static class Proxy2 implements IDownloadCallbackRegistrar {
            private IBinder mRemote;
            /**
             * Public and static, so it can be set from anywhere and is shared by every Proxy2, and
             * getDefaultImpl reads it.
             */
            public static IDownloadCallbackRegistrar sDefaultImpl;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean registerCallback(IDownloadStringListService callback) throws RemoteException {
                boolean registered = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // transact returns false when the remote does not handle code 1; only then,
                    // and only if a default is set, the call is handed to the default.
                    if(!this.mRemote.transact(1, data, reply, 0) && IDownloadCallbackRegistrar.Stub.getDefaultImpl() != null) {
                        return IDownloadCallbackRegistrar.Stub.getDefaultImpl().registerCallback(callback);
                    }
                    reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 written by onTransact.
                    if(reply.readInt() == 0) {
                        registered = false;
                    }
                    return registered;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
