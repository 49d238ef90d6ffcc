/*
 * Exposes a name and an int array of ids over Binder using the same stub and proxy pattern.
 * Stub.asInterface returns a local object or wraps the binder in Proxy2. Proxy2 sends code 1 for
 * setName, 2 for getName and 3 for getIds, and Stub.onTransact decodes these and calls the
 * subclass. getName and getIds return their values in the reply after the no-exception marker, and
 * Proxy2.defaultImpl, when set, answers calls whose transact returns false.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import util.StringDecoder;

public interface IDownloadSettings extends IInterface {
    int[] getIds() throws RemoteException;

    String getName() throws RemoteException;

    void setName(String name) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadSettings {
        public Stub() {
            attachInterface(this, StringDecoder.decode("", ""));
        }

        public static IDownloadSettings asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode("", ""));
            if (iin != null && (iin instanceof IDownloadSettings)) {
                return (IDownloadSettings) iin;
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("", "");
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    // readString yields null when the proxy wrote a null name, so setName can
                    // receive null.
                    setName(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    String _result = getName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    int[] _result2 = getIds();
                    reply.writeNoException();
                    // writeIntArray writes the length and then each element, or -1 for a null
                    // array; for {4, 7} the reply holds 2, 4, 7 after the success marker.
                    reply.writeIntArray(_result2);
                    return true;
                // Here the descriptor query is handled as a switch case, and its reply carries
                // only the descriptor string, with no exception marker.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes fall through to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static IDownloadSettings getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements IDownloadSettings {
            /**
             * Shared by every proxy of this interface and null until assigned; getDefaultImpl
             * reads it.
             */
            public static IDownloadSettings defaultImpl;
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public int[] getIds() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    boolean _status = this.remote.transact(3, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        // On fallback, the array comes from the default implementation and the
                        // reply is not read.
                        return Stub.getDefaultImpl().getIds();
                    }
                    _reply.readException();
                    // createIntArray reads the length and builds a new array, returning null when
                    // the stub wrote -1.
                    int[] _result = _reply.createIntArray();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setName(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // The name follows the token directly; the stub reads it back with readString
                    // under code 1.
                    _data.writeString(name);
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setName(name);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    _reply.readException();
                    // The string is read only after readException, matching the stub's order of
                    // writeNoException and then writeString.
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
