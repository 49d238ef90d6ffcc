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
            this.attachInterface(this, StringDecoder.decode("", ""));
        }

        public static IDownloadCallbackRegistrar asInterface(IBinder iBinder0) {
            if(iBinder0 == null) {
                return null;
            }
            IInterface iInterface0 = iBinder0.queryLocalInterface(StringDecoder.decode("", ""));
            return iInterface0 == null || !(iInterface0 instanceof IDownloadCallbackRegistrar) ? new Proxy2(iBinder0) : ((IDownloadCallbackRegistrar)iInterface0);
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadCallbackRegistrar getDefaultImpl() {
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
            boolean z = this.registerCallback(IDownloadStringListService.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(z ? 1 : 0);
            return true;
        }

        public static class Proxy2 implements IDownloadCallbackRegistrar {
            private IBinder mRemote;
            public static IDownloadCallbackRegistrar sDefaultImpl;

            public Proxy2(IBinder iBinder0) {
                this.mRemote = iBinder0;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override  // com.ss.android.socialbase.downloader.depend.IDownloadCallbackRegistrar
            public boolean registerCallback(IDownloadStringListService callback) throws RemoteException {
                boolean z = true;
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel0.writeInterfaceToken(StringDecoder.decode("", ""));
                    parcel0.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if(!this.mRemote.transact(1, parcel0, parcel1, 0) && IDownloadCallbackRegistrar.Stub.getDefaultImpl() != null) {
                        return IDownloadCallbackRegistrar.Stub.getDefaultImpl().registerCallback(callback);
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
