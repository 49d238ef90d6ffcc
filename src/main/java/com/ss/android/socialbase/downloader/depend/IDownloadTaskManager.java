package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

public interface IDownloadTaskManager extends IInterface {
    void onTaskUpdate(int arg1, DownloadInfo arg2, String arg3, String arg4) throws RemoteException;

    boolean tryCancel(boolean arg1) throws RemoteException;

    String getDownloadPath() throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadTaskManager  {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode("", ""));
        }

        public static IDownloadTaskManager asInterface(IBinder iBinder0) {
            if(iBinder0 == null) {
                return null;
            }
            IInterface iInterface0 = iBinder0.queryLocalInterface(StringDecoder.decode("", ""));
            return iInterface0 == null || !(iInterface0 instanceof IDownloadTaskManager) ? new Proxy2(iBinder0) : ((IDownloadTaskManager)iInterface0);
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadTaskManager getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            DownloadInfo info0 = null;
            String s = StringDecoder.decode("", "");
            if(code != 1) {
                if(code != 2) {
                    if(code != 3) {
                        if(code != 0x5F4E5446) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(s);
                        return true;
                    }
                    data.enforceInterface(s);
                    String downloadPath = this.getDownloadPath();
                    reply.writeNoException();
                    reply.writeString(downloadPath);
                    return true;
                }
                data.enforceInterface(s);
                boolean z = this.tryCancel(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(z ? 1 : 0);
                return true;
            }
            data.enforceInterface(s);
            int downloadId = data.readInt();
            if(data.readInt() != 0) {
                info0 = DownloadInfo.CREATOR.createFromParcel(data);
            }
            this.onTaskUpdate(downloadId, info0, data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IDownloadTaskManager {
            private IBinder mRemote;
            public static IDownloadTaskManager sDefaultImpl;

            public Proxy2(IBinder iBinder0) {
                this.mRemote = iBinder0;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override  // com.ss.android.socialbase.downloader.depend.IDownloadTaskManager
            public String getDownloadPath() throws RemoteException {
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel0.writeInterfaceToken(StringDecoder.decode("", ""));
                    if(!this.mRemote.transact(3, parcel0, parcel1, 0) && IDownloadTaskManager.Stub.getDefaultImpl() != null) {
                        return IDownloadTaskManager.Stub.getDefaultImpl().getDownloadPath();
                    }
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally {
                    parcel1.recycle();
                    parcel0.recycle();
                }
            }

            @Override  // com.ss.android.socialbase.downloader.depend.IDownloadTaskManager
            public void onTaskUpdate(int downloadId, DownloadInfo downloadInfo, String namespace, String key) throws RemoteException {
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel0.writeInterfaceToken(StringDecoder.decode("", ""));
                    parcel0.writeInt(downloadId);
                    if(downloadInfo != null) {
                        parcel0.writeInt(1);
                        downloadInfo.writeToParcel(parcel0, 0);
                    }
                    else {
                        parcel0.writeInt(0);
                    }
                    parcel0.writeString(namespace);
                    parcel0.writeString(key);
                    if(this.mRemote.transact(1, parcel0, parcel1, 0) || IDownloadTaskManager.Stub.getDefaultImpl() == null) {
                        parcel1.readException();
                        return;
                    }
                    IDownloadTaskManager.Stub.getDefaultImpl().onTaskUpdate(downloadId, downloadInfo, namespace, key);
                }
                finally {
                    parcel1.recycle();
                    parcel0.recycle();
                }
            }

            @Override  // com.ss.android.socialbase.downloader.depend.IDownloadTaskManager
            public boolean tryCancel(boolean clearCache) throws RemoteException {
                boolean z = true;
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel0.writeInterfaceToken(StringDecoder.decode("", ""));
                    parcel0.writeInt(clearCache ? 1 : 0);
                    if(!this.mRemote.transact(2, parcel0, parcel1, 0) && IDownloadTaskManager.Stub.getDefaultImpl() != null) {
                        return IDownloadTaskManager.Stub.getDefaultImpl().tryCancel(clearCache);
                    }
                    parcel1.readException();
                    if(parcel1.readInt() == 0) {
                        z = false;
                    }
                    return z;
                }
                finally {
                    parcel1.recycle();
                    parcel0.recycle();
                }
            }
        }

    }

}
