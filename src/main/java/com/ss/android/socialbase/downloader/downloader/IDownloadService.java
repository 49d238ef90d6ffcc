/*
 * Defines the cross-process contract of a download service and the Binder code that carries it, so
 * another process can query, start, pause, cancel and update download tasks, chunks and
 * notifications. Stub.asInterface returns the local object when the binder lives in the same
 * process and otherwise wraps it in DownloadServiceProxy. Each proxy method writes the interface
 * token and its arguments into a Parcel, sends it under a TRANSACTION_ code and reads back an
 * exception header and result. Stub.onTransact switches on that code, checks the token, reads the
 * arguments in the same order, calls the abstract method and writes the reply.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.depend.IDownloadListener2;
import com.ss.android.socialbase.downloader.depend.IDownloadSizeListener;
import com.ss.android.socialbase.downloader.depend.IDownloadTaskController;
import com.ss.android.socialbase.downloader.depend.IDownloadTaskManager;
import com.ss.android.socialbase.downloader.depend.IUriProvider;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadRemoteInterface;

import StringKeys.StringDecoder;

import java.util.List;

/**
 * 下载服务的 Binder 接口
 * 供别的进程来启动，管理和查询下载任务
 */
public interface IDownloadService extends IInterface {

    /**
     * The two strings are written by the proxy and read by the stub in declared order, so swapping
     * them at a call site swaps them for the implementation too; the int result passes through
     * this layer unchanged.
     */
    int findDownloadId(String downloadDir, String downloadName) throws RemoteException;

    /**
     * A null result crosses as a 0 presence flag and reaches a remote caller as null; otherwise a
     * remote caller gets an instance rebuilt from DownloadInfo.CREATOR, while an in-process
     * caller, which skips marshalling, gets whatever the implementation returned.
     */
    DownloadInfo findDownloadInfo(String downloadDir, String downloadName) throws RemoteException;

    /**
     * The result crosses as a typed list: a null list is written with length -1 and read back as
     * null, and an empty list stays empty, so a remote caller has to handle both.
     */
    List<DownloadInfo> getDownloadInfosByUrl(String url) throws RemoteException;

    /**
     * Same list transport as getDownloadInfosByUrl; the name may be null, because Parcel strings
     * carry null as a distinct value.
     */
    List<DownloadInfo> getDownloadInfosByName(String name) throws RemoteException;

    /**
     * Same single-string request and typed-list reply as the other lookups; only the transaction
     * code tells them apart on the wire.
     */
    List<DownloadInfo> getDownloadInfosByMimeType(String mimeType) throws RemoteException;

    /**
     * Takes no arguments, so the request parcel holds only the interface token.
     */
    List<DownloadInfo> getAllDownloadInfos() throws RemoteException;

    /**
     * Same single-string request and typed-list reply as getDownloadInfosByUrl.
     */
    List<DownloadInfo> getDownloadInfosByTag(String tag) throws RemoteException;

    /**
     * Same single-string request and typed-list reply as getDownloadInfosByUrl.
     */
    List<DownloadInfo> getDownloadInfosByPath(String path) throws RemoteException;

    /**
     * Chunks come back as a typed list rebuilt through DownloadChunk.CREATOR; null and empty lists
     * keep their difference across the call.
     */
    List<DownloadChunk> getDownloadChunks(int downloadId) throws RemoteException;

    /**
     * A null chunk is sent as a 0 flag and arrives at the implementation as null, so the service
     * side has to accept null here.
     */
    void addChunk(DownloadChunk chunk) throws RemoteException;

    /**
     * The list is written with writeTypedList and rebuilt by createTypedArrayList, so a null list
     * arrives as null and each element is a fresh DownloadChunk on the service side.
     */
    void addChunks(int downloadId, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * Same wire shape as addChunks, an int followed by a typed list; only the transaction code
     * separates the two, so mixing up the codes would silently call the other method.
     */
    void updateChunks(int downloadId, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * The stub binds the four ints by position, so the proxy's second, third and fourth arguments
     * arrive here as segmentIndex, status and length whatever the proxy names them.
     */
    void updateSegmentStatus(int downloadId, int segmentIndex, int status, int length)
            throws RemoteException;

    /**
     * Three ints followed by a long; the last value keeps its full 64-bit range because both sides
     * use writeLong and readLong.
     */
    void updateSegmentBytes(int downloadId, int segmentIndex, int status, long bytesWritten)
            throws RemoteException;

    /**
     * Two ints then a signed long, so a negative diffBytes passes through unchanged; this layer
     * adds nothing up, it only carries the value.
     */
    void updateDownloadedBytes(int downloadId, int uid, long diffBytes) throws RemoteException;

    /**
     * Returned with a presence flag and written with PARCELABLE_WRITE_RETURN_VALUE; a null result
     * reaches a remote caller as null.
     */
    DownloadInfo getDownloadInfo(int downloadId) throws RemoteException;

    /**
     * The int is carried as is; this layer gives its values no meaning and does no range check.
     */
    int getDownloadStatus(int downloadId) throws RemoteException;

    /**
     * The int is carried as is with no clamping here, so any range limit comes from the
     * implementation.
     */
    int getProgressPercent(int downloadId) throws RemoteException;

    /**
     * Carried as a long on both sides, so byte counts above the int range survive the call.
     */
    long getDownloadedBytes(int downloadId) throws RemoteException;

    /**
     * Booleans in this interface cross as an int written 1 or 0 and read back as true for any
     * nonzero value.
     */
    boolean isTaskRunning(int downloadId) throws RemoteException;

    /**
     * No arguments; the reply holds the exception header followed by the boolean int.
     */
    boolean hasActiveTasks() throws RemoteException;

    /**
     * No arguments; answered by whichever object receives the transaction, so a remote caller only
     * learns this once the service process is reachable.
     */
    boolean isServiceRunning() throws RemoteException;

    /**
     * No arguments; same boolean encoding as isTaskRunning.
     */
    boolean isServiceIdle() throws RemoteException;

    /**
     * One id in, one boolean int out.
     */
    boolean isCompleted(int downloadId) throws RemoteException;

    /**
     * One id in, one boolean int out.
     */
    boolean isTaskSuccessful(int downloadId) throws RemoteException;

    /**
     * One id in, one boolean int out.
     */
    boolean isRetrying(int downloadId) throws RemoteException;

    /**
     * One id in, one boolean int out.
     */
    boolean canResume(int downloadId) throws RemoteException;

    /**
     * Sent with flags 0, so the proxy blocks until the service returns and any exception the
     * service side reports in the reply is rethrown to the caller.
     */
    void pauseDownload(int downloadId) throws RemoteException;

    /**
     * Blocking call with a single id; no result beyond the exception header.
     */
    void resumeDownload(int downloadId) throws RemoteException;

    /**
     * Blocking call with a single id; no result beyond the exception header.
     */
    void resetDownload(int downloadId) throws RemoteException;

    /**
     * Blocking call with a single id; no result beyond the exception header.
     */
    void cancelDownload(int downloadId) throws RemoteException;

    /**
     * Blocking call with a single id; no result beyond the exception header.
     */
    void retryDownload(int downloadId) throws RemoteException;

    /**
     * The string list crosses with writeStringList and createStringArrayList, so a null list
     * arrives as null and an empty list as an empty ArrayList.
     */
    void restartTasks(List<String> names) throws RemoteException;

    /**
     * Same string-list transport as restartTasks, under its own transaction code.
     */
    void cancelTasks(List<String> names) throws RemoteException;

    /**
     * No arguments; blocks until the service side returns.
     */
    void stopAllTasks() throws RemoteException;

    /**
     * No arguments; blocks until the service side returns.
     */
    void clearAllTasks() throws RemoteException;

    /**
     * An id followed by a boolean written as 1 or 0.
     */
    void setDownloadAllowed(int downloadId, boolean allowed) throws RemoteException;

    /**
     * An id followed by a boolean written as 1 or 0.
     */
    void setWifiOnly(int downloadId, boolean wifiOnly) throws RemoteException;

    /**
     * An id followed by a boolean written as 1 or 0.
     */
    void setCallbackEnabled(int downloadId, boolean enabled) throws RemoteException;

    /**
     * Two ints, the id first and the priority second; the value range is not checked here.
     */
    void setPriority(int downloadId, int priority) throws RemoteException;

    /**
     * An id followed by a boolean written as 1 or 0.
     */
    void setNotificationVisible(int downloadId, boolean visible) throws RemoteException;

    /**
     * One-way: the proxy sends with FLAG_ONEWAY and no reply parcel, so it returns without waiting
     * and no result or exception from the service reaches the caller.
     */
    void setAutoStart(boolean autoStart) throws RemoteException;

    /**
     * Wire order is id, priority, listener binder, cacheTime, wifiOnly; the listener crosses as a
     * strong binder, and a null listener is sent as a null binder.
     */
    void enqueueDownload(int downloadId, int priority, IDownloadListener2 listener,
            int cacheTime, boolean wifiOnly) throws RemoteException;

    /**
     * Identical argument layout to enqueueDownload; the two differ on the wire only by transaction
     * code.
     */
    void startDownload(int downloadId, int priority, IDownloadListener2 listener,
            int cacheTime, boolean wifiOnly) throws RemoteException;

    /**
     * Six values in order, ending in two booleans; because both are plain 1 or 0 ints, swapping
     * them at a call site goes unnoticed by this layer.
     */
    void startDownloadWithFlag(int priority, int mode, IDownloadListener2 listener,
            int cacheTime, boolean wifiOnly, boolean requireWifi) throws RemoteException;

    /**
     * The info is flattened with writeToParcel flags 0 after a presence flag, and the boolean
     * reply comes back as 1 or 0.
     */
    boolean saveDownloadInfo(DownloadInfo info) throws RemoteException;

    /**
     * Same transport as saveDownloadInfo, under its own transaction code.
     */
    boolean updateDownloadInfo(DownloadInfo info) throws RemoteException;

    /**
     * One-way like setAutoStart: the Notification is parcelled after a presence flag and the call
     * returns without waiting for the service.
     */
    void showNotification(int notifyId, Notification notification) throws RemoteException;

    /**
     * An int id and a long, both read back in that order by the stub.
     */
    void setTimeoutMillis(int downloadId, long timeoutMillis) throws RemoteException;

    /**
     * The listener crosses as a binder, and the service receives it wrapped by
     * IDownloadSizeListener.Stub.asInterface, so calls on it go back to the caller's process.
     */
    void setDownloadNotifier(IDownloadSizeListener listener) throws RemoteException;

    /**
     * An id then a monitor binder; on the service side the binder is wrapped by
     * IDownloadTaskManager.Stub.asInterface.
     */
    void setDownloadMonitor(int downloadId, IDownloadTaskManager monitor) throws RemoteException;

    /**
     * The callback crosses as a binder and is rebuilt on the service side with
     * DownloadRemoteInterface.DownloadRemoteStub.asInterface.
     */
    void registerCallback(DownloadRemoteInterface callback) throws RemoteException;

    /**
     * Takes an int rather than the callback object, so the caller must hold that int from
     * elsewhere; nothing here links it to a registered callback.
     */
    void unregisterCallback(int messageId) throws RemoteException;

    /**
     * The service returns a binder, which a remote caller gets wrapped by
     * IUriProvider.UriProviderStub.asInterface; a null result arrives as null binder.
     */
    IUriProvider getSpeedListener(int downloadId) throws RemoteException;

    /**
     * Returned as a binder and rebuilt by
     * IDownloadTaskController.DownloadTaskControllerStub.asInterface in the proxy.
     */
    IDownloadTaskController getChunkCallback(int downloadId) throws RemoteException;

    /**
     * Returned as a binder and rebuilt by IDownloadTaskManager.Stub.asInterface in the proxy.
     */
    IDownloadTaskManager getDownloadMonitor(int downloadId) throws RemoteException;

    /**
     * Service-side base: a concrete class extends it and implements the interface methods, while
     * onTransact decodes incoming parcels and dispatches them to those methods; it also holds the
     * client proxy and the transaction code table that both sides share.
     */
    public abstract static class Stub extends Binder implements IDownloadService {
        /**
         * Returns the fallback stored on DownloadServiceProxy, which stays null until assigned;
         * proxies read it on every call, so assigning it later also affects proxies that already
         * exist.
         */
        public static IDownloadService getDefaultImpl() {
            return DownloadServiceProxy.sDefaultImpl;
        }

        /**
         * Computed once when the class loads; proxies write it as the interface token, each stub
         * case enforces it, and asInterface uses it for the local lookup, so both processes must
         * compute the same string or every call fails enforceInterface.
         */
        private static final java.lang.String DESCRIPTOR = StringDecoder.decode("", "");

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface find it
         * in-process; without the attach, asInterface would always build a proxy even for a local
         * stub.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives a null result rather than a proxy, so callers check for null before
         * use.
         */
        public static IDownloadService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns non-null only when the binder is a local object attached under the same
            // descriptor, which is the in-process case.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a different interface registered under the same descriptor
            // from being cast here.
            if (((iin != null) && (iin instanceof IDownloadService))) {
                return (IDownloadService) iin;
            }
            // Remote case: a new proxy is built on every call, not cached, so two calls on the
            // same binder give two distinct proxy objects.
            return new IDownloadService.Stub.DownloadServiceProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it is handed out as is.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // The framework's descriptor query: answered with the descriptor and without
                // enforceInterface, since the caller sends no token for it.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // The callback binder is wrapped on this side, so the implementation calls it
                // through a proxy back into the caller's process.
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(descriptor);
                    DownloadRemoteInterface _arg0;
                    _arg0 = DownloadRemoteInterface.DownloadRemoteStub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Reads one int only; no binder is involved in unregistering.
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // The boolean is read as any nonzero int, so a sender writing 2 would still mean
                // true.
                case TRANSACTION_setWifiOnly: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.setWifiOnly(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // The exception header is written before the result int, because the proxy calls
                // readException before readInt and would otherwise misread the parcel.
                case TRANSACTION_isTaskRunning: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isTaskRunning(_arg0);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // Single id in, exception header out.
                case TRANSACTION_cancelDownload: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.cancelDownload(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single id in, exception header out.
                case TRANSACTION_pauseDownload: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.pauseDownload(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Nothing to read beyond the token.
                case TRANSACTION_stopAllTasks: {
                    data.enforceInterface(descriptor);
                    this.stopAllTasks();
                    reply.writeNoException();
                    return true;
                }
                // The result goes out with writeLong to match the proxy's readLong; writing an int
                // here would misalign the reply.
                case TRANSACTION_getDownloadedBytes: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _result = this.getDownloadedBytes(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                // Int result written after the header, read by the proxy with readInt.
                case TRANSACTION_getProgressPercent: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.getProgressPercent(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Boolean result written as 1 or 0 after the header.
                case TRANSACTION_isTaskSuccessful: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isTaskSuccessful(_arg0);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // Writes 1 then the object, or 0 alone for null; PARCELABLE_WRITE_RETURN_VALUE
                // tells the object it is being written as a return value.
                case TRANSACTION_getDownloadInfo: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    DownloadInfo _result = this.getDownloadInfo(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // writeTypedList writes -1 for a null list, which the proxy turns back into null.
                case TRANSACTION_getDownloadInfosByTag: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    List<DownloadInfo> _result = this.getDownloadInfosByTag(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Same typed-list reply as the DownloadInfo lookups, with DownloadChunk elements.
                case TRANSACTION_getDownloadChunks: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    List<DownloadChunk> _result = this.getDownloadChunks(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Two strings read in the order the proxy wrote them, then an int reply.
                case TRANSACTION_findDownloadId: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _result = this.findDownloadId(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Two strings in, then the same presence-flag reply as getDownloadInfo.
                case TRANSACTION_findDownloadInfo: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    DownloadInfo _result = this.findDownloadInfo(_arg0, _arg1);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // One string in, typed list out.
                case TRANSACTION_getDownloadInfosByUrl: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    List<DownloadInfo> _result = this.getDownloadInfosByUrl(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // One string in, typed list out.
                case TRANSACTION_getDownloadInfosByName: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    List<DownloadInfo> _result = this.getDownloadInfosByName(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // One string in, typed list out.
                case TRANSACTION_getDownloadInfosByMimeType: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    List<DownloadInfo> _result = this.getDownloadInfosByMimeType(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // No arguments; typed list out.
                case TRANSACTION_getAllDownloadInfos: {
                    data.enforceInterface(descriptor);
                    List<DownloadInfo> _result = this.getAllDownloadInfos();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // createStringArrayList gives null when the proxy wrote a null list, so the
                // implementation receives null, not an empty list.
                case TRANSACTION_restartTasks: {
                    data.enforceInterface(descriptor);
                    java.util.ArrayList<java.lang.String> _arg0;
                    _arg0 = data.createStringArrayList();
                    this.restartTasks(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Same string-list decode as restartTasks.
                case TRANSACTION_cancelTasks: {
                    data.enforceInterface(descriptor);
                    java.util.ArrayList<java.lang.String> _arg0;
                    _arg0 = data.createStringArrayList();
                    this.cancelTasks(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Id then boolean; no result.
                case TRANSACTION_setDownloadAllowed: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.setDownloadAllowed(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Id then boolean; no result.
                case TRANSACTION_setNotificationVisible: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.setNotificationVisible(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Single id in, exception header out.
                case TRANSACTION_resetDownload: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.resetDownload(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Five values read in proxy order; the listener binder is wrapped by
                // IDownloadListener2.Stub.asInterface, so its callbacks travel back to the
                // caller's process.
                case TRANSACTION_startDownload: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    IDownloadListener2 _arg2;
                    _arg2 = IDownloadListener2.Stub.asInterface(data.readStrongBinder());
                    int _arg3;
                    _arg3 = data.readInt();
                    boolean _arg4;
                    _arg4 = (0 != data.readInt());
                    this.startDownload(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                // Decoded exactly like startDownload; only the transaction code chooses which
                // method runs.
                case TRANSACTION_enqueueDownload: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    IDownloadListener2 _arg2;
                    _arg2 = IDownloadListener2.Stub.asInterface(data.readStrongBinder());
                    int _arg3;
                    _arg3 = data.readInt();
                    boolean _arg4;
                    _arg4 = (0 != data.readInt());
                    this.enqueueDownload(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                // The two trailing booleans are read in the order wifiOnly then requireWifi as the
                // proxy wrote them.
                case TRANSACTION_startDownloadWithFlag: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    IDownloadListener2 _arg2;
                    _arg2 = IDownloadListener2.Stub.asInterface(data.readStrongBinder());
                    int _arg3;
                    _arg3 = data.readInt();
                    boolean _arg4;
                    _arg4 = (0 != data.readInt());
                    boolean _arg5;
                    _arg5 = (0 != data.readInt());
                    this.startDownloadWithFlag(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                // Reads the presence flag first; 0 means the implementation receives null,
                // otherwise the object is rebuilt from the rest of the parcel.
                case TRANSACTION_saveDownloadInfo: {
                    data.enforceInterface(descriptor);
                    DownloadInfo _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    boolean _result = this.saveDownloadInfo(_arg0);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // One-way: the caller passed no reply parcel, so nothing is written back, and an
                // exception from showNotification cannot reach the caller.
                case TRANSACTION_showNotification: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.app.Notification _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = android.app.Notification.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.showNotification(_arg0, _arg1);
                    return true;
                }
                // One-way like showNotification, so no exception header is written and the caller
                // never waits for this to finish.
                case TRANSACTION_setAutoStart: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setAutoStart(_arg0);
                    return true;
                }
                // No arguments; boolean result.
                case TRANSACTION_isServiceRunning: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isServiceRunning();
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // One string in, typed list out.
                case TRANSACTION_getDownloadInfosByPath: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    List<DownloadInfo> _result = this.getDownloadInfosByPath(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Id in, boolean out.
                case TRANSACTION_isRetrying: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isRetrying(_arg0);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // Single id in, exception header out.
                case TRANSACTION_retryDownload: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.retryDownload(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // No arguments; boolean result.
                case TRANSACTION_hasActiveTasks: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.hasActiveTasks();
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // Id then boolean; no result.
                case TRANSACTION_setCallbackEnabled: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.setCallbackEnabled(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Id in, int out with no translation.
                case TRANSACTION_getDownloadStatus: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.getDownloadStatus(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Presence flag first; a 0 flag passes null to addChunk.
                case TRANSACTION_addChunk: {
                    data.enforceInterface(descriptor);
                    DownloadChunk _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = DownloadChunk.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.addChunk(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Same decode as saveDownloadInfo, dispatched to updateDownloadInfo.
                case TRANSACTION_updateDownloadInfo: {
                    data.enforceInterface(descriptor);
                    DownloadInfo _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    boolean _result = this.updateDownloadInfo(_arg0);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // Id in, boolean out.
                case TRANSACTION_isCompleted: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isCompleted(_arg0);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // Single id in, exception header out.
                case TRANSACTION_resumeDownload: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.resumeDownload(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Reads int, int, long in that order, matching the proxy's writes.
                case TRANSACTION_updateDownloadedBytes: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    long _arg2;
                    _arg2 = data.readLong();
                    this.updateDownloadedBytes(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Reads three ints and then a long; the long must be read last because the proxy
                // writes it last.
                case TRANSACTION_updateSegmentBytes: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    long _arg3;
                    _arg3 = data.readLong();
                    this.updateSegmentBytes(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                // Four ints bound by position to the method's parameters.
                case TRANSACTION_updateSegmentStatus: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    this.updateSegmentStatus(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                // Id in, boolean out.
                case TRANSACTION_canResume: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.canResume(_arg0);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // Nothing to read beyond the token.
                case TRANSACTION_clearAllTasks: {
                    data.enforceInterface(descriptor);
                    this.clearAllTasks();
                    reply.writeNoException();
                    return true;
                }
                // The typed list is rebuilt through DownloadChunk.CREATOR; a null list on the wire
                // arrives as null.
                case TRANSACTION_addChunks: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    List<DownloadChunk> _arg1;
                    _arg1 = data.createTypedArrayList(DownloadChunk.CREATOR);
                    this.addChunks(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Same decode as addChunks, dispatched to updateChunks.
                case TRANSACTION_updateChunks: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    List<DownloadChunk> _arg1;
                    _arg1 = data.createTypedArrayList(DownloadChunk.CREATOR);
                    this.updateChunks(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // The listener is wrapped from its binder before being handed to the
                // implementation.
                case TRANSACTION_setDownloadNotifier: {
                    data.enforceInterface(descriptor);
                    IDownloadSizeListener _arg0;
                    _arg0 = IDownloadSizeListener.Stub.asInterface(data.readStrongBinder());
                    this.setDownloadNotifier(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Id then priority, both plain ints.
                case TRANSACTION_setPriority: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.setPriority(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // A null result is written as a null binder, which the proxy turns back into null.
                case TRANSACTION_getDownloadMonitor: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    IDownloadTaskManager _result = this.getDownloadMonitor(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                // Same binder reply as getDownloadMonitor.
                case TRANSACTION_getChunkCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    IDownloadTaskController _result = this.getChunkCallback(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                // Id then monitor binder, wrapped by IDownloadTaskManager.Stub.asInterface.
                case TRANSACTION_setDownloadMonitor: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    IDownloadTaskManager _arg1;
                    _arg1 = IDownloadTaskManager.Stub.asInterface(data.readStrongBinder());
                    this.setDownloadMonitor(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Same binder reply as getDownloadMonitor; a null result goes out as a null
                // binder.
                case TRANSACTION_getSpeedListener: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    IUriProvider _result = this.getSpeedListener(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                // No arguments; boolean result.
                case TRANSACTION_isServiceIdle: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isServiceIdle();
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                // Reads the int id and then the long timeout in the order the proxy wrote them.
                case TRANSACTION_setTimeoutMillis: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    this.setTimeoutMillis(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Codes not listed go to Binder's own handling; for a code it does not know it
                // returns false, and that false is what makes a proxy fall back to the default
                // implementation.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side of the interface: every method fills a request parcel, calls transact on the
         * remote binder and decodes the reply. All calls block except showNotification and
         * setAutoStart, which are one-way, and each method recycles its parcels in a finally block
         * so they go back to the pool even when transact throws.
         */
        public static class DownloadServiceProxy implements IDownloadService {
            /**
             * Only the constructor assigns this private field, so every call of one proxy goes to
             * the same binder.
             */
            private IBinder remote;

            public DownloadServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder, not the proxy, so passing it to asInterface again
                // builds a new proxy.
                return remote;
            }

            /**
             * The callback goes out as its binder, or as a null binder for a null callback.
             */
            @Override
            public void registerCallback(DownloadRemoteInterface callback) throws RemoteException {
                // Both parcels come from the shared pool and must be recycled exactly once, which
                // the finally block does.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 makes this a blocking call that waits for the service's reply.
                    boolean _status = this.remote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    // transact returns false when the receiving side does not handle the code;
                    // with a fallback set, the call is repeated on it and the unread reply is
                    // dropped.
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    // Rethrows an exception the service side wrote into the reply, or consumes the
                    // no-exception header.
                    reply.readException();
                } finally {
                    // Runs on every path, including the early fallback return and an exception
                    // from transact.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a single int and waits for the exception header.
             */
            @Override
            public void unregisterCallback(int messageId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(messageId);
                    boolean _status = this.remote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().unregisterCallback(messageId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The boolean is written as 1 or 0 after the id, the order the stub reads.
             */
            @Override
            public void setWifiOnly(int downloadId, boolean wifiOnly) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(((wifiOnly) ? (1) : (0)));
                    boolean _status = this.remote.transact(TRANSACTION_setWifiOnly, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().setWifiOnly(downloadId, wifiOnly);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The result is read as nonzero-is-true after the exception header; with the fallback
             * path the reply parcel is never read.
             */
            @Override
            public boolean isTaskRunning(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_isTaskRunning, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().isTaskRunning(downloadId);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same single-id blocking pattern as pauseDownload.
             */
            @Override
            public void cancelDownload(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_cancelDownload, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().cancelDownload(downloadId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the id and blocks until the service's pauseDownload returns or reports an
             * exception.
             */
            @Override
            public void pauseDownload(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_pauseDownload, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().pauseDownload(downloadId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * No arguments beyond the token; blocks until the service returns.
             */
            @Override
            public void stopAllTasks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_stopAllTasks, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().stopAllTasks();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Reads the result with readLong to match the stub's writeLong.
             */
            @Override
            public long getDownloadedBytes(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadedBytes, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadedBytes(downloadId);
                    }
                    reply.readException();
                    _result = reply.readLong();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Reads an int result; a fallback answer is returned as is without touching the reply.
             */
            @Override
            public int getProgressPercent(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_getProgressPercent, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getProgressPercent(downloadId);
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Boolean result decoded as nonzero-is-true.
             */
            @Override
            public boolean isTaskSuccessful(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_isTaskSuccessful, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().isTaskSuccessful(downloadId);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Reads the presence flag and rebuilds a fresh DownloadInfo only when it is nonzero,
             * so a remote null comes back as null.
             */
            @Override
            public DownloadInfo getDownloadInfo(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadInfo, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadInfo(downloadId);
                    }
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = DownloadInfo.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * createTypedArrayList turns the -1 length of a null list back into null, so a null
             * from the service stays null here.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByTag(java.lang.String tag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tag);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadInfosByTag, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadInfosByTag(tag);
                    }
                    reply.readException();
                    _result = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same typed-list decode as the DownloadInfo lookups, using DownloadChunk.CREATOR.
             */
            @Override
            public List<DownloadChunk> getDownloadChunks(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<DownloadChunk> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadChunks, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadChunks(downloadId);
                    }
                    reply.readException();
                    _result = reply.createTypedArrayList(DownloadChunk.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The returned binder is wrapped with DownloadTaskControllerStub.asInterface; what
             * that wrapper does with a null binder depends on that class.
             */
            @Override
            public IDownloadTaskController getChunkCallback(int taskId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IDownloadTaskController _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(taskId);
                    boolean _status = this.remote.transact(TRANSACTION_getChunkCallback, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getChunkCallback(taskId);
                    }
                    reply.readException();
                    _result = IDownloadTaskController.DownloadTaskControllerStub.asInterface(reply.readStrongBinder());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The returned binder is wrapped with IDownloadTaskManager.Stub.asInterface.
             */
            @Override
            public IDownloadTaskManager getDownloadMonitor(int taskId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IDownloadTaskManager _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(taskId);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadMonitor, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadMonitor(taskId);
                    }
                    reply.readException();
                    _result = IDownloadTaskManager.Stub.asInterface(reply.readStrongBinder());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the two strings in parameter order, then decodes the presence-flagged reply.
             */
            @Override
            public DownloadInfo findDownloadInfo(java.lang.String savePath, java.lang.String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                DownloadInfo _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(savePath);
                    data.writeString(name);
                    boolean _status = this.remote.transact(TRANSACTION_findDownloadInfo, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().findDownloadInfo(savePath, name);
                    }
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = DownloadInfo.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Single-string request, typed-list reply.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByUrl(java.lang.String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadInfosByUrl, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadInfosByUrl(url);
                    }
                    reply.readException();
                    _result = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Single-string request, typed-list reply.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByName(java.lang.String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadInfosByName, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadInfosByName(name);
                    }
                    reply.readException();
                    _result = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Single-string request, typed-list reply.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByMimeType(java.lang.String mimeType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(mimeType);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadInfosByMimeType, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadInfosByMimeType(mimeType);
                    }
                    reply.readException();
                    _result = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only in the request; typed-list reply.
             */
            @Override
            public List<DownloadInfo> getAllDownloadInfos() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_getAllDownloadInfos, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getAllDownloadInfos();
                    }
                    reply.readException();
                    _result = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Single-string request, typed-list reply.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByPath(java.lang.String savePath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<DownloadInfo> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(savePath);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadInfosByPath, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadInfosByPath(savePath);
                    }
                    reply.readException();
                    _result = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Two strings in parameter order, int reply read after the exception header.
             */
            @Override
            public int findDownloadId(java.lang.String savePath, java.lang.String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(savePath);
                    data.writeString(name);
                    boolean _status = this.remote.transact(TRANSACTION_findDownloadId, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().findDownloadId(savePath, name);
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The returned binder is wrapped with IUriProvider.UriProviderStub.asInterface.
             */
            @Override
            public IUriProvider getSpeedListener(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IUriProvider _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_getSpeedListener, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getSpeedListener(downloadId);
                    }
                    reply.readException();
                    _result = IUriProvider.UriProviderStub.asInterface(reply.readStrongBinder());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * writeStringList writes -1 for a null list, which the stub's createStringArrayList
             * turns back into null.
             */
            @Override
            public void restartTasks(List<java.lang.String> ignoreUrls) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(ignoreUrls);
                    boolean _status = this.remote.transact(TRANSACTION_restartTasks, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().restartTasks(ignoreUrls);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same string-list request as restartTasks under its own code.
             */
            @Override
            public void cancelTasks(List<java.lang.String> ignoreUrls) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(ignoreUrls);
                    boolean _status = this.remote.transact(TRANSACTION_cancelTasks, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().cancelTasks(ignoreUrls);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Id then boolean as 1 or 0.
             */
            @Override
            public void setDownloadAllowed(int downloadId, boolean allowed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(((allowed) ? (1) : (0)));
                    boolean _status = this.remote.transact(TRANSACTION_setDownloadAllowed, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().setDownloadAllowed(downloadId, allowed);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Id then boolean as 1 or 0.
             */
            @Override
            public void setNotificationVisible(int downloadId, boolean visible) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(((visible) ? (1) : (0)));
                    boolean _status = this.remote.transact(TRANSACTION_setNotificationVisible, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().setNotificationVisible(downloadId, visible);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Single id, blocking, no result.
             */
            @Override
            public void resetDownload(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_resetDownload, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().resetDownload(downloadId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes id, priority, listener binder, cacheTime and wifiOnly in the order the stub
             * reads them; the fallback receives the original listener object, not its binder.
             */
            @Override
            public void startDownload(int downloadId, int priority, IDownloadListener2 listener, int cacheTime, boolean wifiOnly) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(priority);
                    data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    data.writeInt(cacheTime);
                    data.writeInt(((wifiOnly) ? (1) : (0)));
                    boolean _status = this.remote.transact(TRANSACTION_startDownload, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().startDownload(downloadId, priority, listener, cacheTime, wifiOnly);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same layout as startDownload, sent under the enqueue code.
             */
            @Override
            public void enqueueDownload(int downloadId, int priority, IDownloadListener2 listener, int cacheTime, boolean wifiOnly) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(priority);
                    data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    data.writeInt(cacheTime);
                    data.writeInt(((wifiOnly) ? (1) : (0)));
                    boolean _status = this.remote.transact(TRANSACTION_enqueueDownload, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().enqueueDownload(downloadId, priority, listener, cacheTime, wifiOnly);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Six values in the order the stub reads them; requireWifi is last.
             */
            @Override
            public void startDownloadWithFlag(int priority, int mode, IDownloadListener2 listener, int cacheTime, boolean wifiOnly, boolean requireWifi) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(priority);
                    data.writeInt(mode);
                    data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    data.writeInt(cacheTime);
                    data.writeInt(((wifiOnly) ? (1) : (0)));
                    data.writeInt(((requireWifi) ? (1) : (0)));
                    boolean _status = this.remote.transact(TRANSACTION_startDownloadWithFlag, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().startDownloadWithFlag(priority, mode, listener, cacheTime, wifiOnly, requireWifi);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Int result read after the exception header.
             */
            @Override
            public int getDownloadStatus(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_getDownloadStatus, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().getDownloadStatus(downloadId);
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes 1 and the flattened object, or 0 for null, matching the stub's presence check
             * before CREATOR.
             */
            @Override
            public boolean updateDownloadInfo(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((downloadInfo != null)) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = this.remote.transact(TRANSACTION_updateDownloadInfo, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().updateDownloadInfo(downloadInfo);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Boolean result decoded as nonzero-is-true.
             */
            @Override
            public boolean isCompleted(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_isCompleted, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().isCompleted(downloadId);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Single id, blocking, no result.
             */
            @Override
            public void resumeDownload(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_resumeDownload, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().resumeDownload(downloadId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Boolean result decoded as nonzero-is-true.
             */
            @Override
            public boolean isRetrying(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_isRetrying, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().isRetrying(downloadId);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Single id, blocking, no result.
             */
            @Override
            public void retryDownload(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_retryDownload, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().retryDownload(downloadId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only; boolean result.
             */
            @Override
            public boolean hasActiveTasks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_hasActiveTasks, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().hasActiveTasks();
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Id then boolean as 1 or 0.
             */
            @Override
            public void setCallbackEnabled(int downloadId, boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(((enabled) ? (1) : (0)));
                    boolean _status = this.remote.transact(TRANSACTION_setCallbackEnabled, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().setCallbackEnabled(downloadId, enabled);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only; boolean result.
             */
            @Override
            public boolean isServiceRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_isServiceRunning, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().isServiceRunning();
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Presence flag then the chunk's own writeToParcel output, matching the stub's CREATOR
             * read.
             */
            @Override
            public void addChunk(DownloadChunk chunk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((chunk != null)) {
                        data.writeInt(1);
                        chunk.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = this.remote.transact(TRANSACTION_addChunk, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().addChunk(chunk);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One-way: no reply parcel is obtained and transact gets flag 1, which is
             * IBinder.FLAG_ONEWAY, so the call returns as soon as it is queued and no
             * readException follows.
             */
            @Override
            public void showNotification(int notifyId, android.app.Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(notifyId);
                    if ((notification != null)) {
                    data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // With a null reply and the one-way flag, the caller never waits for the
                    // service and never sees its exceptions.
                    boolean _status = this.remote.transact(TRANSACTION_showNotification, data, null, 1);
                    // The fallback is tried only when transact reports the code unhandled; if no
                    // fallback is set the call simply ends.
                    if (!_status) {
                        if (IDownloadService.Stub.getDefaultImpl() != null) {
                            IDownloadService.Stub.getDefaultImpl().showNotification(notifyId, notification);
                            return;
                        }
                    }
                } finally {
                    // Only the request parcel exists here, so only it is recycled.
                    data.recycle();
                }
            }

            /**
             * One-way call built the same way as showNotification: request parcel only, flag 1, no
             * reply read.
             */
            @Override
            public void setAutoStart(boolean autoStart) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((autoStart) ? (1) : (0)));
                    boolean _status = this.remote.transact(TRANSACTION_setAutoStart, data, null, 1);
                    if (!_status) {
                        if (IDownloadService.Stub.getDefaultImpl() != null) {
                            IDownloadService.Stub.getDefaultImpl().setAutoStart(autoStart);
                            return;
                        }
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * Writes the four ints in parameter order; the stub binds them to its own parameters
             * by position alone.
             */
            @Override
            public void updateSegmentStatus(int downloadId, int status, int length, int bytesWritten) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(status);
                    data.writeInt(length);
                    data.writeInt(bytesWritten);
                    boolean _status = this.remote.transact(TRANSACTION_updateSegmentStatus, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().updateSegmentStatus(downloadId, status, length, bytesWritten);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Three ints then a long, written in the order the stub reads them.
             */
            @Override
            public void updateSegmentBytes(int downloadId, int status, int length, long bytesWritten) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(status);
                    data.writeInt(length);
                    data.writeLong(bytesWritten);
                    boolean _status = this.remote.transact(TRANSACTION_updateSegmentBytes, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().updateSegmentBytes(downloadId, status, length, bytesWritten);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Int, int, long, written in the order the stub reads them.
             */
            @Override
            public void updateDownloadedBytes(int downloadId, int status, long bytesWritten) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(status);
                    data.writeLong(bytesWritten);
                    boolean _status = this.remote.transact(TRANSACTION_updateDownloadedBytes, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().updateDownloadedBytes(downloadId, status, bytesWritten);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Id then priority.
             */
            @Override
            public void setPriority(int downloadId, int priority) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(priority);
                    boolean _status = this.remote.transact(TRANSACTION_setPriority, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().setPriority(downloadId, priority);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Boolean result decoded as nonzero-is-true.
             */
            @Override
            public boolean canResume(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    boolean _status = this.remote.transact(TRANSACTION_canResume, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().canResume(downloadId);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The id comes before the typed list, matching the stub's read order.
             */
            @Override
            public void addChunks(int downloadId, List<DownloadChunk> chunks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeTypedList(chunks);
                    boolean _status = this.remote.transact(TRANSACTION_addChunks, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().addChunks(downloadId, chunks);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same layout as addChunks under the update code.
             */
            @Override
            public void updateChunks(int downloadId, List<DownloadChunk> chunks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeTypedList(chunks);
                    boolean _status = this.remote.transact(TRANSACTION_updateChunks, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().updateChunks(downloadId, chunks);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Presence flag, flattened object, then a boolean reply.
             */
            @Override
            public boolean saveDownloadInfo(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((downloadInfo != null)) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = this.remote.transact(TRANSACTION_saveDownloadInfo, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().saveDownloadInfo(downloadInfo);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only; blocks until the service returns.
             */
            @Override
            public void clearAllTasks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_clearAllTasks, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().clearAllTasks();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The listener goes out as its binder so the service can call back into this process.
             */
            @Override
            public void setDownloadNotifier(IDownloadSizeListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status = this.remote.transact(TRANSACTION_setDownloadNotifier, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().setDownloadNotifier(listener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Id then the monitor's binder, or a null binder for a null monitor.
             */
            @Override
            public void setDownloadMonitor(int downloadId, IDownloadTaskManager monitor) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeStrongBinder((((monitor != null)) ? (monitor.asBinder()) : (null)));
                    boolean _status = this.remote.transact(TRANSACTION_setDownloadMonitor, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().setDownloadMonitor(downloadId, monitor);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Int id then the long, in the order the stub reads them.
             */
            @Override
            public void setTimeoutMillis(int downloadId, long timeoutMsJava) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeLong(timeoutMsJava);
                    boolean _status = this.remote.transact(TRANSACTION_setTimeoutMillis, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        IDownloadService.Stub.getDefaultImpl().setTimeoutMillis(downloadId, timeoutMsJava);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only; boolean result.
             */
            @Override
            public boolean isServiceIdle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_isServiceIdle, data, reply, 0);
                    if (!_status && IDownloadService.Stub.getDefaultImpl() != null) {
                        return IDownloadService.Stub.getDefaultImpl().isServiceIdle();
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Shared by all proxies and public so callers can assign it directly. It is used only
             * when transact returns false; when transact throws, for example because the service
             * process has died, the RemoteException reaches the caller and this fallback is
             * skipped.
             */
            public static IDownloadService sDefaultImpl;
        }

        /**
         * Codes are IBinder.FIRST_CALL_TRANSACTION, which is 1, plus an offset, so
         * registerCallback is 1 and setTimeoutMillis at offset 55 is 56. This numbering is the
         * wire contract: both processes must use the same table, and inserting a code in the
         * middle shifts every later one so calls would be dispatched to the wrong method.
         */
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setWifiOnly = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_isTaskRunning = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_cancelDownload = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_pauseDownload = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_stopAllTasks = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getDownloadedBytes = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getProgressPercent = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_isTaskSuccessful = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getDownloadInfo = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getDownloadInfosByTag = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getDownloadChunks = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_findDownloadId = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_findDownloadInfo = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getDownloadInfosByUrl = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getDownloadInfosByName = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getDownloadInfosByMimeType = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getAllDownloadInfos = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_restartTasks = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_cancelTasks = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_setDownloadAllowed = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_setNotificationVisible = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_resetDownload = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_startDownload = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_enqueueDownload = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_startDownloadWithFlag = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_saveDownloadInfo = (IBinder.FIRST_CALL_TRANSACTION + 27);
        /**
         * Offsets 28 and 29 are the two one-way calls; onTransact handles them without writing a
         * reply.
         */
        static final int TRANSACTION_showNotification = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_setAutoStart = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_isServiceRunning = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_getDownloadInfosByPath = (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_isRetrying = (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_retryDownload = (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_hasActiveTasks = (IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_setCallbackEnabled = (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_getDownloadStatus = (IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_addChunk = (IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_updateDownloadInfo = (IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_isCompleted = (IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_resumeDownload = (IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_updateDownloadedBytes = (IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_updateSegmentBytes = (IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_updateSegmentStatus = (IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_canResume = (IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_clearAllTasks = (IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_addChunks = (IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_updateChunks = (IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_setDownloadNotifier = (IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_setPriority = (IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_getDownloadMonitor = (IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_getChunkCallback = (IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_setDownloadMonitor = (IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_getSpeedListener = (IBinder.FIRST_CALL_TRANSACTION + 53);
        static final int TRANSACTION_isServiceIdle = (IBinder.FIRST_CALL_TRANSACTION + 54);
        /**
         * The last offset is 55, so codes run from 1 to 56 with no gaps, staying well below
         * IBinder.LAST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_setTimeoutMillis = (IBinder.FIRST_CALL_TRANSACTION + 55);
    }
}
