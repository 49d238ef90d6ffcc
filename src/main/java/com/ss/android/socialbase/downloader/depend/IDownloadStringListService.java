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

        public static IDownloadStringListService asInterface(IBinder iBinder0) {
            if(iBinder0 == null) {
                return null;
            }
            IInterface iInterface0 = iBinder0.queryLocalInterface(StringDecoder.decode("", ""));
            return iInterface0 == null || !(iInterface0 instanceof IDownloadStringListService) ? new Proxy2(iBinder0) : ((IDownloadStringListService)iInterface0);
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadStringListService getDefaultImpl() {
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
            this.updateStringList(data.createStringArrayList());
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements IDownloadStringListService {
            private IBinder mRemote;
            public static IDownloadStringListService sDefaultImpl;

            public Proxy2(IBinder iBinder0) {
                this.mRemote = iBinder0;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override  // com.ss.android.socialbase.downloader.depend.IDownloadStringListService
            public boolean isActive() throws RemoteException {
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    boolean z = true;
                    parcel0.writeInterfaceToken(StringDecoder.decode("", ""));
                    if(!this.mRemote.transact(2, parcel0, parcel1, 0) && IDownloadStringListService.Stub.getDefaultImpl() != null) {
                        return IDownloadStringListService.Stub.getDefaultImpl().isActive();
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

            @Override  // com.ss.android.socialbase.downloader.depend.IDownloadStringListService
            public void updateStringList(List<String> stringList) throws RemoteException {
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel0.writeInterfaceToken(StringDecoder.decode("", ""));
                    parcel0.writeStringList(stringList);
                    if(this.mRemote.transact(1, parcel0, parcel1, 0) || IDownloadStringListService.Stub.getDefaultImpl() == null) {
                        parcel1.readException();
                        return;
                    }
                    IDownloadStringListService.Stub.getDefaultImpl().updateStringList(stringList);
                }
                finally {
                    parcel1.recycle();
                    parcel0.recycle();
                }
            }
        }

    }

}
