package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import decoder.StringDecoder;

public interface IDownloadSizeListener extends IInterface {
    void onProgress(int arg1, int arg2) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadSizeListener  {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode("", ""));
        }

        public static IDownloadSizeListener asInterface(IBinder iBinder0) {
            if(iBinder0 == null) {
                return null;
            }
            IInterface iInterface0 = iBinder0.queryLocalInterface(StringDecoder.decode("", ""));
            return iInterface0 == null || !(iInterface0 instanceof IDownloadSizeListener) ? new Proxy2(iBinder0) : ((IDownloadSizeListener)iInterface0);
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadSizeListener getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String s = StringDecoder.decode("", "");
            if(code != 1) {
                if(code != 0x5F4E5446) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(s);
                return true;
            }
            data.enforceInterface(s);
            int downloadId = data.readInt();
            this.onProgress(downloadId, data.readInt());
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IDownloadSizeListener{
            private IBinder mRemote;
            public static IDownloadSizeListener sDefaultImpl;

            public Proxy2(IBinder iBinder0) {
                this.mRemote = iBinder0;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override  // com.ss.android.socialbase.downloader.depend.IDownloadSizeListener
            public void onProgress(int downloadId, int progress) throws RemoteException {
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel0.writeInterfaceToken(StringDecoder.decode("", ""));
                    parcel0.writeInt(downloadId);
                    parcel0.writeInt(progress);
                    if(!this.mRemote.transact(1, parcel0, parcel1, 0) && IDownloadSizeListener.Stub.getDefaultImpl() != null) {
                        IDownloadSizeListener.Stub.getDefaultImpl().onProgress(downloadId, progress);
                        return;
                    }
                    parcel1.readException();
                }
                finally {
                    parcel1.recycle();
                    parcel0.recycle();
                }
            }
        }

    }

}
