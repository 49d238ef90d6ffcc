/*
 * Defines a Binder IPC contract through which a caller asks a download component for a
 * DownloadInfo, two int values and a set of remote helper objects returned as binders. Callers get
 * an implementation from DownloadRemoteStub.asInterface. It returns the local stub when the binder
 * lives in the same process and a DownloadRemoteProxy otherwise. The proxy packs each call into a
 * Parcel headed by the interface token and sends it with a fixed transaction code from 1 to 16.
 * The stub's onTransact switches on that code, checks the token, runs the concrete method and
 * writes the result into the reply. Both sides must agree on each code and on the order of written
 * values, so a change on one side has to be mirrored on the other.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.depend.IDownloadCallbackHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadCallbackRegistrar;
import com.ss.android.socialbase.downloader.depend.IDownloadConfigProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadFailedListener;
import com.ss.android.socialbase.downloader.depend.IDownloadListener2;
import com.ss.android.socialbase.downloader.depend.IDownloadSettings;
import com.ss.android.socialbase.downloader.depend.IDownloadStatusQuery;
import com.ss.android.socialbase.downloader.depend.IDownloadTaskController;
import com.ss.android.socialbase.downloader.depend.IDownloadTaskManager;
import com.ss.android.socialbase.downloader.depend.IIndexedTaskListener;
import com.ss.android.socialbase.downloader.depend.IRetryPolicyHandler;
import com.ss.android.socialbase.downloader.depend.IUriProvider;

import strings.StringDecoder;

/**
 * Every method may throw RemoteException because a proxy caller crosses a process boundary. Each
 * method is bound to one transaction code shared by the proxy's transact call and the matching
 * case in onTransact.
 */
public interface DownloadRemoteInterface extends IInterface {
    IDownloadConfigProvider getDownloadConfig() throws RemoteException;

    IUriProvider getDownloadMonitor() throws RemoteException;

    IDownloadTaskController getDownloadSettings() throws RemoteException;

    IRetryPolicyHandler getRetryPolicy() throws RemoteException;

    IDownloadSettings getNetworkHandler() throws RemoteException;

    IDownloadFailedListener getFileHandler() throws RemoteException;

    IDownloadTaskManager getTaskListener() throws RemoteException;

    /**
     * The int argument travels as a single Parcel int under code 16, with no range check on either
     * side of the shown code.
     */
    IIndexedTaskListener getTaskListenerAt(int i) throws RemoteException;

    IDownloadCallbackHandler getDownloadCallback() throws RemoteException;

    IDownloadCallbackRegistrar getSchedulerInterface() throws RemoteException;

    IDownloadStatusQuery getNotificationListener() throws RemoteException;

    /**
     * Comes back as a raw Parcel int under code 15, so it needs no presence flag.
     */
    int getActiveCount() throws RemoteException;

    int getTaskStatus(int i) throws RemoteException;

    /**
     * Both ints are written in argument order and read back in the same order under code 4.
     * Swapping either side would silently exchange the two values.
     */
    IDownloadListener2 getChunkInterface(int i, int i2) throws RemoteException;

    /**
     * May return null; the result crosses the process boundary as a presence flag followed by the
     * parcelled object.
     */
    DownloadInfo getDownloadInfo() throws RemoteException;

    IDownloadListener2 getDownloadChunk(int i) throws RemoteException;

    /**
     * Server-side base class; a concrete subclass supplies the sixteen interface methods, and this
     * class routes incoming transactions to them.
     */
    public static abstract class DownloadRemoteStub extends Binder implements DownloadRemoteInterface {
        public DownloadRemoteStub() {
            // Registers this object as the local implementation for the interface descriptor. That
            // lets queryLocalInterface on this same binder return it directly, so same-process
            // callers skip parcelling.
            attachInterface(this, StringDecoder.decode("", ""));
        }

        /**
         * Turns a raw IBinder into a usable DownloadRemoteInterface; a null binder yields null
         * rather than a proxy.
         */
        public static DownloadRemoteInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Succeeds only when the binder is a local stub whose attachInterface used the same
            // descriptor string.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DownloadRemoteInterface)) {
                // Any binder without a matching local object is treated as remote, and every call
                // through the returned proxy becomes a transact.
                return new DownloadRemoteProxy(iBinder);
            }
            // Same-process case: calls go straight to the stub's methods with no Parcel work.
            return (DownloadRemoteInterface) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class DownloadRemoteProxy implements DownloadRemoteInterface {
            /**
             * Consulted through getDefaultImpl by every proxy method when transact returns false.
             * When it is non-null, the call is answered by this object instead of by the reply
             * Parcel.
             */
            public static DownloadRemoteInterface sDefaultImpl;
            /**
             * The binder every transact in this proxy goes through; set once by the constructor.
             */
            private IBinder remote;

            public DownloadRemoteProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not the proxy, so passing this object onward
                // in another Parcel sends the original binder.
                return this.remote;
            }

            @Override
            public DownloadInfo getDownloadInfo() throws RemoteException {
                DownloadInfo downloadInfo;
                // Parcels come from a shared pool; the finally block must hand both back,
                // including when transact or unparcelling throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because the stub's enforceInterface reads
                    // it before anything else and rejects a mismatched call.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // A false return from transact, with a default implementation set, skips the
                    // reply entirely and delegates the whole call to that implementation.
                    if (!this.remote.transact(1, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadInfo();
                    }
                    // Rethrows any exception the stub side recorded with writeNoException's
                    // counterpart, and consumes that header so the next read lands on the payload.
                    reply.readException();
                    // Reads the presence flag written by case 1: 1 means a DownloadInfo follows, 0
                    // means the remote method returned null.
                    if (reply.readInt() != 0) {
                        downloadInfo = DownloadInfo.CREATOR.createFromParcel(reply);
                    } else {
                        downloadInfo = null;
                    }
                    return downloadInfo;
                } finally {
                    // Both Parcels are recycled on every path, including the early return through
                    // the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadListener2 getDownloadChunk(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // The index follows the token, matching the single readInt that case 5
                    // performs after enforceInterface.
                    data.writeInt(i);
                    if (!this.remote.transact(5, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadChunk(i);
                    }
                    reply.readException();
                    // A null binder in the reply stands for a null result on the stub side; a
                    // non-null one is wrapped by that listener type's asInterface.
                    return IDownloadListener2.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadTaskManager getTaskListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 6 pairs with case 6 in onTransact; no arguments follow the token.
                    if (!this.remote.transact(6, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getTaskListener();
                    }
                    reply.readException();
                    return IDownloadTaskManager.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IIndexedTaskListener getTaskListenerAt(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(i);
                    // Code 16 is the highest code in use; the index written just before it is the
                    // only argument.
                    if (!this.remote.transact(16, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getTaskListenerAt(i);
                    }
                    reply.readException();
                    return IIndexedTaskListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadConfigProvider getDownloadConfig() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Uses code 11, which case 11 answers by calling getDownloadConfig on the
                    // implementation.
                    if (!this.remote.transact(11, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadConfig();
                    }
                    reply.readException();
                    return IDownloadConfigProvider.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadFailedListener getFileHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 9 pairs with case 9, which returns the file handler's binder or a null
                    // binder.
                    if (!this.remote.transact(9, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getFileHandler();
                    }
                    reply.readException();
                    // This type's stub class is named DownloadFailedStub, not Stub, so the nested
                    // name must be kept exactly when regenerating or editing.
                    return IDownloadFailedListener.DownloadFailedStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadTaskController getDownloadSettings() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 7 pairs with case 7, where the implementation's getDownloadSettings
                    // result is written as a binder.
                    if (!this.remote.transact(7, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadSettings();
                    }
                    reply.readException();
                    // Unwrapped through DownloadTaskControllerStub, the stub class name used by
                    // IDownloadTaskController.
                    return IDownloadTaskController.DownloadTaskControllerStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadCallbackRegistrar getSchedulerInterface() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 10 pairs with case 10; only the token is sent.
                    if (!this.remote.transact(10, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getSchedulerInterface();
                    }
                    reply.readException();
                    return IDownloadCallbackRegistrar.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadCallbackHandler getDownloadCallback() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 8 pairs with case 8 in onTransact.
                    if (!this.remote.transact(8, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadCallback();
                    }
                    reply.readException();
                    return IDownloadCallbackHandler.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IRetryPolicyHandler getRetryPolicy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 12 pairs with case 12 in onTransact.
                    if (!this.remote.transact(12, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getRetryPolicy();
                    }
                    reply.readException();
                    return IRetryPolicyHandler.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadSettings getNetworkHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 13 pairs with case 13; the reply carries a single binder or null.
                    if (!this.remote.transact(13, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getNetworkHandler();
                    }
                    reply.readException();
                    return IDownloadSettings.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadStatusQuery getNotificationListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Uses code 2, so case 2 is the counterpart even though this method appears
                    // later in the proxy.
                    if (!this.remote.transact(2, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getNotificationListener();
                    }
                    reply.readException();
                    // Unwrapped with DownloadStatusQueryStub, the stub class name
                    // IDownloadStatusQuery uses.
                    return IDownloadStatusQuery.DownloadStatusQueryStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getActiveCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(15, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getActiveCount();
                    }
                    reply.readException();
                    // A plain int follows the exception header, as written by case 15; unlike
                    // object results there is no null marker.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IUriProvider getDownloadMonitor() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 14 pairs with case 14 in onTransact.
                    if (!this.remote.transact(14, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadMonitor();
                    }
                    reply.readException();
                    // Unwrapped with UriProviderStub, the stub class name used by IUriProvider.
                    return IUriProvider.UriProviderStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadListener2 getChunkInterface(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(i);
                    // Write order defines meaning. For getChunkInterface(3, 7) the Parcel holds
                    // token, 3, 7, and case 4 reads 3 as the first argument and 7 as the second.
                    data.writeInt(i2);
                    if (!this.remote.transact(4, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getChunkInterface(i, i2);
                    }
                    reply.readException();
                    return IDownloadListener2.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getTaskStatus(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(i);
                    // Code 3 carries one int argument and, in case 3, also returns one int.
                    if (!this.remote.transact(3, data, reply, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getTaskStatus(i);
                    }
                    reply.readException();
                    // Returns the status int exactly as case 3 wrote it, with no mapping on this
                    // side.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Shared by all proxy instances, since it reads the static sDefaultImpl field.
         */
        public static DownloadRemoteInterface getDefaultImpl() {
            return DownloadRemoteProxy.sDefaultImpl;
        }

        /**
         * Entry point for every incoming call on the stub's binder. Each handled code validates
         * the token, unpacks arguments in the order the proxy wrote them, runs the method and
         * writes the exception header before the result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // interface descriptor query
            if (code == IBinder.INTERFACE_TRANSACTION) {
                // Answers the framework's descriptor query with the same string used by
                // attachInterface and by every token written or enforced here.
                reply.writeString(StringDecoder.decode("", ""));
                return true;
            }
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs,
                    // so no implementation method runs for a mismatched client.
                    data.enforceInterface(StringDecoder.decode("", ""));
                    DownloadInfo downloadInfo = getDownloadInfo();
                    // Writing the no-exception header before the payload is what lets the proxy's
                    // readException succeed and then read the result.
                    reply.writeNoException();
                    if (downloadInfo != null) {
                        // The 1 is the presence flag the proxy checks before calling
                        // DownloadInfo.CREATOR.createFromParcel.
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a return value for the
                        // Parcelable's writeToParcel.
                        downloadInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadStatusQuery notificationListener = getNotificationListener();
                    reply.writeNoException();
                    // A null result is sent as a null binder, which the proxy's readStrongBinder
                    // gets back as null.
                    reply.writeStrongBinder(notificationListener != null ? notificationListener.asBinder() : null);
                    return true;
                case 3:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    // The argument is read right after the token, matching the single int the
                    // proxy wrote.
                    int taskStatus2 = getTaskStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(taskStatus2);
                    return true;
                case 4:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    // Java evaluates arguments left to right, so the first readInt fills the first
                    // parameter and the second fills the second, as the proxy wrote them.
                    IDownloadListener2 chunkInterface2 = getChunkInterface(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(chunkInterface2 != null ? chunkInterface2.asBinder() : null);
                    return true;
                case 5:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    // Reads the one int argument the proxy wrote for code 5.
                    IDownloadListener2 downloadChunk2 = getDownloadChunk(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(downloadChunk2 != null ? downloadChunk2.asBinder() : null);
                    return true;
                case 6:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadTaskManager taskListener2 = getTaskListener();
                    reply.writeNoException();
                    reply.writeStrongBinder(taskListener2 != null ? taskListener2.asBinder() : null);
                    return true;
                case 7:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadTaskController downloadSettings2 = getDownloadSettings();
                    reply.writeNoException();
                    reply.writeStrongBinder(downloadSettings2 != null ? downloadSettings2.asBinder() : null);
                    return true;
                case 8:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadCallbackHandler downloadCallback2 = getDownloadCallback();
                    reply.writeNoException();
                    reply.writeStrongBinder(downloadCallback2 != null ? downloadCallback2.asBinder() : null);
                    return true;
                case 9:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadFailedListener fileHandler2 = getFileHandler();
                    reply.writeNoException();
                    reply.writeStrongBinder(fileHandler2 != null ? fileHandler2.asBinder() : null);
                    return true;
                case 10:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadCallbackRegistrar schedulerInterface = getSchedulerInterface();
                    reply.writeNoException();
                    reply.writeStrongBinder(schedulerInterface != null ? schedulerInterface.asBinder() : null);
                    return true;
                case 11:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadConfigProvider downloadConfig = getDownloadConfig();
                    reply.writeNoException();
                    reply.writeStrongBinder(downloadConfig != null ? downloadConfig.asBinder() : null);
                    return true;
                case 12:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IRetryPolicyHandler retryPolicy = getRetryPolicy();
                    reply.writeNoException();
                    reply.writeStrongBinder(retryPolicy != null ? retryPolicy.asBinder() : null);
                    return true;
                case 13:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadSettings networkHandler = getNetworkHandler();
                    reply.writeNoException();
                    reply.writeStrongBinder(networkHandler != null ? networkHandler.asBinder() : null);
                    return true;
                case 14:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    IUriProvider downloadMonitor = getDownloadMonitor();
                    reply.writeNoException();
                    reply.writeStrongBinder(downloadMonitor != null ? downloadMonitor.asBinder() : null);
                    return true;
                case 15:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    // The count goes out as a bare int after the exception header, matching the
                    // proxy's readInt.
                    int activeCount2 = getActiveCount();
                    reply.writeNoException();
                    reply.writeInt(activeCount2);
                    return true;
                case 16:
                    data.enforceInterface(StringDecoder.decode("", ""));
                    // The single int argument is read after the token, in the order the proxy
                    // wrote it for code 16.
                    IIndexedTaskListener taskListenerAt = getTaskListenerAt(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(taskListenerAt != null ? taskListenerAt.asBinder() : null);
                    return true;
                default:
                    // Codes outside 1 to 16 go to Binder.onTransact, which handles
                    // framework-defined codes and returns false for unknown ones. On the proxy
                    // side, that false return triggers the default-implementation fallback.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
