/*
 * Lets one side push a list of strings to another and ask whether it is active, over Binder. Code
 * 1 carries updateStringList: Proxy2 writes the list with writeStringList and the Stub rebuilds it
 * with createStringArrayList. Code 2 carries isActive and returns a boolean as an int.
 * Stub.asInterface gives the local object in-process and a Proxy2 otherwise, and the shared static
 * Proxy2.sDefaultImpl takes calls the remote does not handle. IDownloadCallbackRegistrar receives
 * objects of this type as callbacks.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import decoder.StringDecoder;

import java.util.List;

public interface IDownloadStringListService extends IInterface {
    void updateStringList(List<String> list) throws RemoteException;

    boolean isActive() throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadStringListService {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode("", ""));
        }

        public static IDownloadStringListService asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode("", ""));
            return iin == null || !(iin instanceof IDownloadStringListService) ? new Proxy2(obj) : ((IDownloadStringListService)iin);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadStringListService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("", "");
            // Code 2 is checked before code 1; it reads only the interface token, so it does not
            // depend on any list data.
            if(code == 2) {
                data.enforceInterface(descriptor);
                boolean active = this.isActive();
                reply.writeNoException();
                reply.writeInt(active ? 1 : 0);
                return true;
            }
            // Codes other than 1, 2 and INTERFACE_TRANSACTION go to Binder's default handling,
            // which tells the proxy the call was not handled.
            if(code != 1) {
                if(code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // createStringArrayList builds a new list from the Parcel, and a null list written by
            // the proxy comes back as null.
            this.updateStringList(data.createStringArrayList());
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IDownloadStringListService {
            private IBinder mRemote;
            /**
             * Public static default shared by every proxy of this interface; it is null unless
             * assigned.
             */
            public static IDownloadStringListService sDefaultImpl;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean isActive() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Starts true and becomes false only on a zero reply, so any nonzero int
                    // counts as active.
                    boolean active = true;
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Only an unhandled transaction with a default set goes to the default;
                    // otherwise the reply is read.
                    if(!this.mRemote.transact(2, data, reply, 0) && IDownloadStringListService.Stub.getDefaultImpl() != null) {
                        return IDownloadStringListService.Stub.getDefaultImpl().isActive();
                    }
                    reply.readException();
                    if(reply.readInt() == 0) {
                        active = false;
                    }
                    return active;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateStringList(List<String> stringList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeStringList(stringList);
                    // Same rule as isActive with the test inverted: the reply is checked when the
                    // remote handled the call or no default exists, and otherwise the default
                    // receives the caller's original list.
                    if(this.mRemote.transact(1, data, reply, 0) || IDownloadStringListService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    IDownloadStringListService.Stub.getDefaultImpl().updateStringList(stringList);
                }
                finally {
                    // Recycling in finally returns both pooled Parcels, whether the call returns,
                    // delegates or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
