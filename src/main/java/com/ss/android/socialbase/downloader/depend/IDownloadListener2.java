/*
 * Carries download lifecycle callbacks across a Binder connection using Android's IInterface stub
 * and proxy pattern. Stub.asInterface turns an IBinder into an IDownloadListener2. In the same
 * process it returns the local object itself; otherwise it returns a Proxy2 that flattens each
 * call into a Parcel and sends it with a numbered transaction code. On the receiving side,
 * Stub.onTransact reads the code, rebuilds the DownloadInfo and BaseException arguments and calls
 * the callback the subclass supplies. Both sides rely on the same code numbers and on the same
 * order of presence flags and object bodies in the Parcel.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import util.StringDecoder;

/**
 * Each method is dispatched by a transaction code: getCount 1, onPrepare 2, onStart 3, onPause 4,
 * onResume 5, onCancel 6, onPrepareFailed 7, onSuccess 8, onRetry 9, onDelete 10, onStartFailed
 * 11, onPauseFailed 12, onProgress 13. A new method needs an unused code, added to both
 * Stub.onTransact and Proxy2.
 */
public interface IDownloadListener2 extends IInterface {
    /**
     * The only call that returns data: the receiving side's int travels back in the reply Parcel,
     * after the no-exception marker.
     */
    int getCount() throws RemoteException;

    void onCancel(DownloadInfo downloadInfo) throws RemoteException;

    void onDelete(DownloadInfo downloadInfo) throws RemoteException;

    void onPause(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * The three failure callbacks carry a second, nullable BaseException, which is written after
     * the DownloadInfo and read back in that same order.
     */
    void onPauseFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    void onPrepare(DownloadInfo downloadInfo) throws RemoteException;

    void onPrepareFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    void onProgress(DownloadInfo downloadInfo) throws RemoteException;

    void onResume(DownloadInfo downloadInfo) throws RemoteException;

    void onRetry(DownloadInfo downloadInfo) throws RemoteException;

    void onStart(DownloadInfo downloadInfo) throws RemoteException;

    void onStartFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    void onSuccess(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Receiving side: a subclass implements the callbacks, and incoming transactions reach
     * onTransact, which unpacks the arguments and calls those methods on this object.
     */
    public static abstract class Stub extends Binder implements IDownloadListener2 {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface on the same
            // binder return it directly, so callers in the same process skip parceling altogether.
            attachInterface(this, StringDecoder.decode("", ""));
        }

        /**
         * A null binder yields null. A binder whose local interface is an IDownloadListener2 is
         * returned as is. Any other binder, such as one from another process, is wrapped in a new
         * Proxy2 on every call.
         */
        public static IDownloadListener2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode("", ""));
            // The instanceof test keeps an object attached under the same descriptor but of
            // another type from being cast to this interface.
            if (iin != null && (iin instanceof IDownloadListener2)) {
                return (IDownloadListener2) iin;
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every case checks the caller's interface token against this descriptor before it
            // reads any argument.
            String descriptor = StringDecoder.decode("", "");
            // INTERFACE_TRANSACTION bypasses the switch and is answered with the descriptor string
            // at the end of the method.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Declared before the switch so that the three failure cases can each fill one;
                // each stays null when the sender flagged the exception as absent.
                BaseException _arg13 = null;
                BaseException _arg1 = null;
                BaseException _arg12 = null;
                switch (code) {
                    case 1:
                        // enforceInterface consumes the token Proxy2 wrote first and throws if it
                        // names another interface, so it must run before any argument is read.
                        data.enforceInterface(descriptor);
                        int _result = getCount();
                        // writeNoException marks success, so the proxy's readException returns
                        // normally; the result int must come after it to match the order in which
                        // Proxy2.getCount reads.
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        // Each single-argument callback first reads a presence int: nonzero means
                        // a DownloadInfo follows and is rebuilt through its CREATOR, while zero
                        // means the callback receives null.
                        onPrepare(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        onStart(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        onPause(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        onResume(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        onCancel(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(descriptor);
                        // Two flag-prefixed arguments are read in a fixed order. A parcel holding
                        // 1, the DownloadInfo fields, then 0 becomes onPrepareFailed(info, null).
                        DownloadInfo _arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                        if (data.readInt() != 0) {
                            _arg1 = BaseException.CREATOR.createFromParcel(data);
                        }
                        onPrepareFailed(_arg0, _arg1);
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface(descriptor);
                        onSuccess(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(descriptor);
                        onRetry(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface(descriptor);
                        onDelete(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface(descriptor);
                        // Code 11 uses the same two-argument layout as code 7, but its result goes
                        // to onStartFailed.
                        DownloadInfo _arg02 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                        if (data.readInt() != 0) {
                            _arg12 = BaseException.CREATOR.createFromParcel(data);
                        }
                        onStartFailed(_arg02, _arg12);
                        reply.writeNoException();
                        return true;
                    case 12:
                        data.enforceInterface(descriptor);
                        // Code 12 reads the same two-argument layout and delivers it to
                        // onPauseFailed.
                        DownloadInfo _arg03 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                        if (data.readInt() != 0) {
                            _arg13 = BaseException.CREATOR.createFromParcel(data);
                        }
                        onPauseFailed(_arg03, _arg13);
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface(descriptor);
                        // Code 13 carries progress updates; only the DownloadInfo is sent, so any
                        // progress figures travel inside that object.
                        onProgress(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1 to 13 go to Binder.onTransact, which handles the
                        // framework's own codes and returns false for codes it does not know.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // This answers the framework's query for the interface descriptor, reached only
            // through the INTERFACE_TRANSACTION branch above.
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Returns the static fallback stored on Proxy2, which is null until some caller assigns
         * it.
         */
        public static IDownloadListener2 getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder; this is the object handed to other processes so that
            // they can build a Proxy2 around it.
            return this;
        }

        /**
         * Sending side: wraps a binder from another process and turns each callback into a
         * transact call with flags 0. That makes every call block until the reply Parcel comes
         * back.
         */
        public static class Proxy2 implements IDownloadListener2 {
            /**
             * Shared by all proxies of this interface. When it is non-null, it receives any call
             * whose transact returns false.
             */
            public static IDownloadListener2 defaultImpl;
            /**
             * The binder that every transaction goes to; asBinder hands it back unchanged.
             */
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onStart(DownloadInfo downloadInfo) throws RemoteException {
                // Both parcels come from the framework's pool and are recycled in finally. This
                // covers the normal path, the early return through the fallback and any exception
                // thrown by readException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because Stub.onTransact checks it before it reads any
                    // argument.
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // A 1 followed by the object's own fields, or a single 0 for null, is the
                    // layout the stub decodes with its presence check.
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 3 selects onStart in Stub.onTransact.
                    boolean _status = this.remote.transact(3, _data, _reply, 0);
                    // transact returns false when the other side did not handle the code. Only
                    // then, and only if a fallback is set, is the call replayed on defaultImpl,
                    // and the reply is never read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStart(downloadInfo);
                        return;
                    }
                    // Rethrows an exception the receiving side recorded in the reply; if none was
                    // recorded, the call simply completes.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDelete(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 10 selects onDelete on the receiving side; the argument layout matches
                    // onStart.
                    boolean _status = this.remote.transact(10, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onDelete(downloadInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onResume(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 5 selects onResume; the fallback and reply handling are the same as in
                    // onStart.
                    boolean _status = this.remote.transact(5, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onResume(downloadInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onProgress(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 13 selects onProgress. Because flags are 0, each progress update waits
                    // until the receiving side's callback returns.
                    boolean _status = this.remote.transact(13, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onProgress(downloadInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSuccess(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 8 selects onSuccess on the receiving side.
                    boolean _status = this.remote.transact(8, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSuccess(downloadInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPause(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 4 selects onPause on the receiving side.
                    boolean _status = this.remote.transact(4, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPause(downloadInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCancel(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 6 selects onCancel on the receiving side.
                    boolean _status = this.remote.transact(6, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCancel(downloadInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRetry(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 9 selects onRetry on the receiving side.
                    boolean _status = this.remote.transact(9, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRetry(downloadInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // getCount sends only the token under code 1, since the method has no
                    // arguments.
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        // On fallback, the count comes from the default implementation and the
                        // reply Parcel is left unread.
                        return Stub.getDefaultImpl().getCount();
                    }
                    _reply.readException();
                    // The int is read after readException because the stub writes the success
                    // marker before the result; reading in the other order would misinterpret the
                    // marker as the count.
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPrepare(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 2 selects onPrepare on the receiving side.
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPrepare(downloadInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStartFailed(DownloadInfo downloadInfo, BaseException basicException) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The exception gets its own presence flag and is written after the
                    // DownloadInfo, matching the order in which Stub.onTransact reads code 11. A
                    // null exception arrives as null.
                    if (basicException != null) {
                        _data.writeInt(1);
                        basicException.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.remote.transact(11, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStartFailed(downloadInfo, basicException);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPauseFailed(DownloadInfo downloadInfo, BaseException basicException) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Same two-flag layout as onStartFailed, sent under code 12 for onPauseFailed.
                    if (basicException != null) {
                        _data.writeInt(1);
                        basicException.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.remote.transact(12, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPauseFailed(downloadInfo, basicException);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPrepareFailed(DownloadInfo downloadInfo, BaseException basicException) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Same two-flag layout, sent under code 7 so that the receiving side calls
                    // onPrepareFailed.
                    if (basicException != null) {
                        _data.writeInt(1);
                        basicException.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.remote.transact(7, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPrepareFailed(downloadInfo, basicException);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this proxy, so that the result can be
                // passed on in other Binder calls and unwrapped again by asInterface.
                return this.remote;
            }
        }
    }
}
