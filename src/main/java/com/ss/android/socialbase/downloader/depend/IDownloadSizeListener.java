/*
 * Sends a download id and a progress value from a Proxy2 to a Stub implementation over Binder,
 * under transaction code 1, as two ints written and read in the same order. The Stub's onTransact
 * checks the interface token, unpacks the two ints and calls its own onProgress; the reply carries
 * only an exception status. Stub.asInterface returns the local object in-process and a Proxy2
 * otherwise, and the shared static sDefaultImpl takes calls the remote does not handle.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import decoder.StringDecoder;

public interface IDownloadSizeListener extends IInterface {
    void onProgress(int downloadId, int progress) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadSizeListener  {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode("", ""));
        }

        public static IDownloadSizeListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode("", ""));
            return iin == null || !(iin instanceof IDownloadSizeListener) ? new Proxy2(obj) : ((IDownloadSizeListener)iin);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadSizeListener getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("", "");
            if(code != 1) {
                if(code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // Reads must follow the write order in Proxy2.onProgress, id first and then progress;
            // swapping them would swap the values.
            int downloadId = data.readInt();
            this.onProgress(downloadId, data.readInt());
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IDownloadSizeListener{
            private IBinder mRemote;
            /**
             * Shared by all Proxy2 instances; getDefaultImpl returns it and it stays null unless
             * something assigns it.
             */
            public static IDownloadSizeListener sDefaultImpl;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onProgress(int downloadId, int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(downloadId);
                    data.writeInt(progress);
                    // Flags of 0 make the call synchronous, so it waits for the reply; if the
                    // remote does not handle the code and a default is set, the default is called
                    // instead.
                    if(!this.mRemote.transact(1, data, reply, 0) && IDownloadSizeListener.Stub.getDefaultImpl() != null) {
                        IDownloadSizeListener.Stub.getDefaultImpl().onProgress(downloadId, progress);
                        return;
                    }
                    // Rethrows any exception the Stub recorded, since onTransact writes
                    // writeNoException on success.
                    reply.readException();
                }
                finally {
                    // Both pooled Parcels go back on every path, including the early default
                    // return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
