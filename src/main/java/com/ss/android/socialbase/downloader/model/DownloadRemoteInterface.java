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

public interface DownloadRemoteInterface extends IInterface {
    IDownloadConfigProvider getDownloadConfig() throws RemoteException;

    IUriProvider getDownloadMonitor() throws RemoteException;

    IDownloadTaskController getDownloadSettings() throws RemoteException;

    IRetryPolicyHandler getRetryPolicy() throws RemoteException;

    IDownloadSettings getNetworkHandler() throws RemoteException;

    IDownloadFailedListener getFileHandler() throws RemoteException;

    IDownloadTaskManager getTaskListener() throws RemoteException;

    IIndexedTaskListener getTaskListenerAt(int i) throws RemoteException;

    IDownloadCallbackHandler getDownloadCallback() throws RemoteException;

    IDownloadCallbackRegistrar getSchedulerInterface() throws RemoteException;

    IDownloadStatusQuery getNotificationListener() throws RemoteException;

    int getActiveCount() throws RemoteException;

    int getTaskStatus(int i) throws RemoteException;

    IDownloadListener2 getChunkInterface(int i, int i2) throws RemoteException;

    DownloadInfo getDownloadInfo() throws RemoteException;

    IDownloadListener2 getDownloadChunk(int i) throws RemoteException;

    public static abstract class DownloadRemoteStub extends Binder implements DownloadRemoteInterface {
        public DownloadRemoteStub() {
            attachInterface(this, StringDecoder.decode("", ""));
        }

        public static DownloadRemoteInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DownloadRemoteInterface)) {
                return new DownloadRemoteProxy(iBinder);
            }
            return (DownloadRemoteInterface) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class DownloadRemoteProxy implements DownloadRemoteInterface {
            public static DownloadRemoteInterface sDefaultImpl;
            private IBinder remote;

            public DownloadRemoteProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public DownloadInfo getDownloadInfo() throws RemoteException {
                DownloadInfo downloadInfo;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(1, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadInfo();
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                    } else {
                        downloadInfo = null;
                    }
                    return downloadInfo;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadListener2 getDownloadChunk(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(i);
                    if (!this.remote.transact(5, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadChunk(i);
                    }
                    obtain2.readException();
                    return IDownloadListener2.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadTaskManager getTaskListener() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(6, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getTaskListener();
                    }
                    obtain2.readException();
                    return IDownloadTaskManager.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IIndexedTaskListener getTaskListenerAt(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(i);
                    if (!this.remote.transact(16, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getTaskListenerAt(i);
                    }
                    obtain2.readException();
                    return IIndexedTaskListener.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadConfigProvider getDownloadConfig() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(11, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadConfig();
                    }
                    obtain2.readException();
                    return IDownloadConfigProvider.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadFailedListener getFileHandler() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(9, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getFileHandler();
                    }
                    obtain2.readException();
                    return IDownloadFailedListener.DownloadFailedStub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadTaskController getDownloadSettings() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(7, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadSettings();
                    }
                    obtain2.readException();
                    return IDownloadTaskController.DownloadTaskControllerStub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadCallbackRegistrar getSchedulerInterface() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(10, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getSchedulerInterface();
                    }
                    obtain2.readException();
                    return IDownloadCallbackRegistrar.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadCallbackHandler getDownloadCallback() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(8, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadCallback();
                    }
                    obtain2.readException();
                    return IDownloadCallbackHandler.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IRetryPolicyHandler getRetryPolicy() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(12, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getRetryPolicy();
                    }
                    obtain2.readException();
                    return IRetryPolicyHandler.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadSettings getNetworkHandler() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(13, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getNetworkHandler();
                    }
                    obtain2.readException();
                    return IDownloadSettings.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadStatusQuery getNotificationListener() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(2, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getNotificationListener();
                    }
                    obtain2.readException();
                    return IDownloadStatusQuery.DownloadStatusQueryStub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int getActiveCount() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(15, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getActiveCount();
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IUriProvider getDownloadMonitor() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    if (!this.remote.transact(14, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getDownloadMonitor();
                    }
                    obtain2.readException();
                    return IUriProvider.UriProviderStub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IDownloadListener2 getChunkInterface(int i, int i2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    if (!this.remote.transact(4, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getChunkInterface(i, i2);
                    }
                    obtain2.readException();
                    return IDownloadListener2.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int getTaskStatus(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(i);
                    if (!this.remote.transact(3, obtain, obtain2, 0) && DownloadRemoteStub.getDefaultImpl() != null) {
                        return DownloadRemoteStub.getDefaultImpl().getTaskStatus(i);
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static DownloadRemoteInterface getDefaultImpl() {
            return DownloadRemoteProxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // interface descriptor query
            if (i == 1598968902) {
                parcel2.writeString(StringDecoder.decode("", ""));
                return true;
            }
            switch (i) {
                case 1:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    DownloadInfo downloadInfo = getDownloadInfo();
                    parcel2.writeNoException();
                    if (downloadInfo != null) {
                        parcel2.writeInt(1);
                        downloadInfo.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 2:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadStatusQuery notificationListener = getNotificationListener();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(notificationListener != null ? notificationListener.asBinder() : null);
                    return true;
                case 3:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    int taskStatus2 = getTaskStatus(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(taskStatus2);
                    return true;
                case 4:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadListener2 chunkInterface2 = getChunkInterface(parcel.readInt(), parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(chunkInterface2 != null ? chunkInterface2.asBinder() : null);
                    return true;
                case 5:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadListener2 downloadChunk2 = getDownloadChunk(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(downloadChunk2 != null ? downloadChunk2.asBinder() : null);
                    return true;
                case 6:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadTaskManager taskListener2 = getTaskListener();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(taskListener2 != null ? taskListener2.asBinder() : null);
                    return true;
                case 7:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadTaskController downloadSettings2 = getDownloadSettings();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(downloadSettings2 != null ? downloadSettings2.asBinder() : null);
                    return true;
                case 8:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadCallbackHandler downloadCallback2 = getDownloadCallback();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(downloadCallback2 != null ? downloadCallback2.asBinder() : null);
                    return true;
                case 9:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadFailedListener fileHandler2 = getFileHandler();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(fileHandler2 != null ? fileHandler2.asBinder() : null);
                    return true;
                case 10:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadCallbackRegistrar schedulerInterface = getSchedulerInterface();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(schedulerInterface != null ? schedulerInterface.asBinder() : null);
                    return true;
                case 11:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadConfigProvider downloadConfig = getDownloadConfig();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(downloadConfig != null ? downloadConfig.asBinder() : null);
                    return true;
                case 12:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IRetryPolicyHandler retryPolicy = getRetryPolicy();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(retryPolicy != null ? retryPolicy.asBinder() : null);
                    return true;
                case 13:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IDownloadSettings networkHandler = getNetworkHandler();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(networkHandler != null ? networkHandler.asBinder() : null);
                    return true;
                case 14:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IUriProvider downloadMonitor = getDownloadMonitor();
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(downloadMonitor != null ? downloadMonitor.asBinder() : null);
                    return true;
                case 15:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    int activeCount2 = getActiveCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(activeCount2);
                    return true;
                case 16:
                    parcel.enforceInterface(StringDecoder.decode("", ""));
                    IIndexedTaskListener taskListenerAt = getTaskListenerAt(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeStrongBinder(taskListenerAt != null ? taskListenerAt.asBinder() : null);
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }
}
