/*
 * Exposes three operations on a download task over Binder. onTaskUpdate (code 1) pushes a download
 * id, an optional DownloadInfo and two strings; tryCancel (code 2) sends a flag and gets a boolean
 * back; getDownloadPath (code 3) returns a string. Proxy2 writes each call's arguments into a
 * pooled Parcel in a fixed order, and the Stub's onTransact reads them back in the same order
 * before calling its own implementation. Stub.asInterface returns the local object in-process or a
 * Proxy2, and the shared static Proxy2.sDefaultImpl takes any call the remote leaves unhandled.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

public interface IDownloadTaskManager extends IInterface {
    void onTaskUpdate(int downloadId, DownloadInfo downloadInfo, String namespace, String key) throws RemoteException;

    boolean tryCancel(boolean clearCache) throws RemoteException;

    String getDownloadPath() throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadTaskManager  {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode("", ""));
        }

        public static IDownloadTaskManager asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode("", ""));
            return iin == null || !(iin instanceof IDownloadTaskManager) ? new Proxy2(obj) : ((IDownloadTaskManager)iin);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadTaskManager getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Stays null unless the sender marked a DownloadInfo as present.
            DownloadInfo downloadInfo = null;
            String descriptor = StringDecoder.decode("", "");
            // Nested checks dispatch 1 to onTaskUpdate, 2 to tryCancel and 3 to getDownloadPath;
            // INTERFACE_TRANSACTION returns the descriptor, and anything else goes to Binder.
            if(code != 1) {
                if(code != 2) {
                    if(code != 3) {
                        if(code != IBinder.INTERFACE_TRANSACTION) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(descriptor);
                        return true;
                    }
                    data.enforceInterface(descriptor);
                    String downloadPath = this.getDownloadPath();
                    reply.writeNoException();
                    // writeString accepts null, so a null path from the implementation reaches the
                    // proxy as null.
                    reply.writeString(downloadPath);
                    return true;
                }
                data.enforceInterface(descriptor);
                // Any nonzero int becomes true, the reverse of the 1 or 0 the proxy writes.
                boolean cancelled = this.tryCancel(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(cancelled ? 1 : 0);
                return true;
            }
            data.enforceInterface(descriptor);
            int downloadId = data.readInt();
            // A leading int marks whether a DownloadInfo follows: 0 means null and nothing more is
            // read for it, while nonzero makes CREATOR rebuild it from the bytes that follow.
            if(data.readInt() != 0) {
                downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            }
            // The two strings come after the DownloadInfo; Java evaluates the arguments left to
            // right, so namespace is read before key, matching the proxy's writes.
            this.onTaskUpdate(downloadId, downloadInfo, data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IDownloadTaskManager {
            private IBinder mRemote;
            /**
             * Public static default shared by all proxies of this interface; getDefaultImpl reads
             * it, and it is null unless assigned.
             */
            public static IDownloadTaskManager sDefaultImpl;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getDownloadPath() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 3 sends only the interface token; only an unhandled call with a default
                    // set goes to the default.
                    if(!this.mRemote.transact(3, data, reply, 0) && IDownloadTaskManager.Stub.getDefaultImpl() != null) {
                        return IDownloadTaskManager.Stub.getDefaultImpl().getDownloadPath();
                    }
                    reply.readException();
                    // May return null when the remote wrote a null path.
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTaskUpdate(int downloadId, DownloadInfo downloadInfo, String namespace, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(downloadId);
                    // Writes the presence marker that the Stub checks before DownloadInfo. For
                    // example, a null info sends id, 0, namespace, key, and the Stub then skips
                    // createFromParcel.
                    if(downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    data.writeString(namespace);
                    data.writeString(key);
                    // When the remote handles code 1 or no default exists, readException surfaces
                    // any remote exception; only an unhandled call with a default set is passed to
                    // the default.
                    if(this.mRemote.transact(1, data, reply, 0) || IDownloadTaskManager.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    IDownloadTaskManager.Stub.getDefaultImpl().onTaskUpdate(downloadId, downloadInfo, namespace, key);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean tryCancel(boolean clearCache) throws RemoteException {
                // Starts true and is cleared only on a zero reply.
                boolean cancelled = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(clearCache ? 1 : 0);
                    // The default receives the caller's original clearCache value, not a value
                    // read back from the Parcel.
                    if(!this.mRemote.transact(2, data, reply, 0) && IDownloadTaskManager.Stub.getDefaultImpl() != null) {
                        return IDownloadTaskManager.Stub.getDefaultImpl().tryCancel(clearCache);
                    }
                    reply.readException();
                    if(reply.readInt() == 0) {
                        cancelled = false;
                    }
                    return cancelled;
                }
                finally {
                    // Both pooled Parcels are returned on every path, including the default return
                    // and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
