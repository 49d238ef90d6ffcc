/*
 * Provides the cross-process interface to a download record store and the Binder plumbing that
 * carries it. Through this interface callers can read, insert, update and remove DownloadInfo
 * records and their DownloadChunk parts, query state flags, and pause or resume all work.
 * DownloadServiceStub.asInterface turns an IBinder into an IDownloadService: it returns the local
 * object when one is registered in this process, and otherwise wraps the binder in
 * DownloadServiceProxy. The proxy writes a token, the arguments and a fixed code into a Parcel.
 * The stub's onTransact reads them back in the same order, calls the concrete service and writes
 * the result, so codes, argument order and null markers must match on both sides.
 */
package com.ss.android.socialbase.downloader.database;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

import java.util.List;

/**
 * Each method travels under its own transaction code, 1 to 36, in DownloadServiceStub. Every
 * method declares RemoteException because the call may cross a process boundary.
 */
public interface IDownloadService extends IInterface
{
    /**
     * Sent as code 1 with no arguments; the reply holds only the exception header.
     */
    void pauseAll() throws RemoteException;

    /**
     * Code 2; the boolean comes back as an int, 1 for true and 0 for false.
     */
    boolean isDownloading(int id) throws RemoteException;

    /**
     * Code 3; a null result is sent as a lone 0 marker, so callers in another process can receive
     * null.
     */
    DownloadInfo getDownloadInfo(int id) throws RemoteException;

    /**
     * Code 4; the list is sent as a typed list, so a null list from the service arrives as null
     * rather than as an empty list.
     */
    List<DownloadInfo> getDownloadInfosByName(String name) throws RemoteException;

    /**
     * Code 5, using the same list encoding as the name lookup.
     */
    List<DownloadInfo> getDownloadInfosByUrl(String url) throws RemoteException;

    /**
     * Code 6; the tag string is written with writeString, so null is allowed on the wire.
     */
    List<DownloadInfo> getDownloadInfosByTag(String tag) throws RemoteException;

    /**
     * Code 7; same single-string-in, typed-list-out shape as codes 4 to 6.
     */
    List<DownloadInfo> getDownloadInfosByDir(String dir) throws RemoteException;

    /**
     * Code 8; takes no filter and sends only the interface token.
     */
    List<DownloadInfo> getAllDownloadInfos() throws RemoteException;

    /**
     * Code 9; the list holds DownloadChunk items, which are rebuilt on the proxy side with
     * DownloadChunk.CREATOR.
     */
    List<DownloadChunk> getDownloadChunks(int id) throws RemoteException;

    /**
     * Code 10; returns nothing, and the reply holds only the exception header.
     */
    void removeDownloadInfo(int id) throws RemoteException;

    /**
     * Code 11; a null chunk can be sent as a 0 marker, so the service side may receive null.
     */
    void addChunk(DownloadChunk chunk) throws RemoteException;

    /**
     * Code 12; uses the same nullable-chunk encoding as addChunk with a DownloadChunk argument.
     */
    void updateChunk(DownloadChunk chunk) throws RemoteException;

    /**
     * Code 13; the arguments travel as int, int, long, in declaration order.
     */
    void updateTaskProgress(int id, int index, long value) throws RemoteException;

    /**
     * Code 14; the arguments travel as three ints followed by a long.
     */
    void updateChunkProgress(int id, int index, int subIndex, long value) throws RemoteException;

    /**
     * Code 15; four ints of the same type, so their order is the only thing that tells them apart
     * on the wire.
     */
    void updateChunkStatus(int id, int index, int subIndex, int status) throws RemoteException;

    /**
     * Code 16; two ints in, and a nullable DownloadInfo out.
     */
    DownloadInfo getDownloadInfoByPosition(int id, int position) throws RemoteException;

    /**
     * Code 17; the only call that both sends a nullable DownloadInfo and returns a boolean.
     */
    boolean insertDownloadInfo(DownloadInfo info) throws RemoteException;

    /**
     * Code 18; the answer is encoded as a 1 or 0 int.
     */
    boolean isTaskCompleted(int id) throws RemoteException;

    /**
     * Code 19; same int-in, boolean-out shape as codes 2 and 18.
     */
    boolean isDownloadStarted(int id) throws RemoteException;

    /**
     * Code 20, with the same empty payload as pauseAll.
     */
    void resumeAll() throws RemoteException;

    /**
     * Code 21; one int in, and a nullable DownloadInfo out.
     */
    DownloadInfo getDownloadInfoByNotifyId(int id) throws RemoteException;

    /**
     * Code 22; the int, long and both strings are written in parameter order, and either string
     * may be null because Parcel.writeString accepts null.
     */
    DownloadInfo findDownloadInfo(int id, long value, String firstText, String secondText) throws RemoteException;

    /**
     * Code 23; takes an int followed by a long.
     */
    DownloadInfo queryDownloadInfo(int id, long value) throws RemoteException;

    /**
     * Code 24; uses the same int-then-long payload as code 23.
     */
    DownloadInfo getDownloadInfoWithTimestamp(int id, long value) throws RemoteException;

    /**
     * Code 25; takes only the int.
     */
    DownloadInfo getDownloadInfoById(int id) throws RemoteException;

    /**
     * Code 26; takes an int and a long, and returns a nullable DownloadInfo.
     */
    DownloadInfo getLatestDownloadInfo(int id, long value) throws RemoteException;

    /**
     * Code 27; takes an int and a long.
     */
    DownloadInfo findDownloadInfoByTimestamp(int id, long value) throws RemoteException;

    /**
     * Code 28; takes an int and a long.
     */
    DownloadInfo getDownloadInfoByKey(int id, long value) throws RemoteException;

    /**
     * Code 29; takes a single int.
     */
    DownloadInfo getPausedDownloadInfo(int id) throws RemoteException;

    /**
     * Code 30; takes a single int and returns a nullable DownloadInfo.
     */
    DownloadInfo restoreDownloadInfo(int id) throws RemoteException;

    /**
     * Code 31; takes no arguments and returns a boolean as an int.
     */
    boolean isAnyTaskRunning() throws RemoteException;

    /**
     * Code 32; takes no arguments and returns a boolean as an int.
     */
    boolean hasPendingTasks() throws RemoteException;

    /**
     * Code 33; the DownloadInfo is nullable and goes out behind a 1 or 0 marker.
     */
    void updateDownloadInfo(DownloadInfo info) throws RemoteException;

    /**
     * Code 34; the id is followed by a typed list, which the stub rebuilds with
     * DownloadChunk.CREATOR, so a remote service gets a new list, not the caller's.
     */
    void saveChunks(int id, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * Code 35; uses the same int-plus-typed-list payload as saveChunks.
     */
    void updateChunks(int id, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * Code 36; this overload of addChunk sends the listener as a binder object instead of
     * parcelled fields, so the receiver gets a live reference rather than a copy.
     */
    void addChunk(ChunkListener listener) throws RemoteException;

    /**
     * A concrete service extends this class and implements the interface methods. Binder delivers
     * each incoming transaction to onTransact, which decodes it and calls those methods on this
     * object.
     */
    public static abstract class DownloadServiceStub extends Binder implements IDownloadService
    {
        /**
         * Attaching this object under the descriptor lets queryLocalInterface in asInterface find
         * it for callers in the same process. Those calls then reach the implementation directly,
         * without parcelling.
         */
        public DownloadServiceStub()
        {
            this.attachInterface(DownloadServiceStub.this, StringDecoder.decode("", ""));
        }

        /**
         * A null binder yields null. A binder with a matching local IDownloadService is returned
         * as is; anything else, such as a binder from another process, is wrapped in a new
         * DownloadServiceProxy on every call.
         */
        public static IDownloadService asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            else
            {
                IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
                // The instanceof test guards the cast: a local object registered under the
                // descriptor that does not implement IDownloadService is treated like a remote one
                // and wrapped in a proxy.
                return localInterface != null && localInterface instanceof IDownloadService ? (IDownloadService)localInterface : new DownloadServiceStub.DownloadServiceProxy(binder);
            }
        }

        /**
         * Returns the static fallback held in DownloadServiceProxy.sDefaultImpl. When it is null,
         * proxy methods always read the reply, even if transact returned false.
         */
        public static IDownloadService getDefaultImpl()
        {
            return DownloadServiceStub.DownloadServiceProxy.sDefaultImpl;
        }

        /**
         * The stub is itself the Binder, so it returns itself; the proxy's version returns the
         * binder it wraps.
         */
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Each numbered case checks the interface token, reads the arguments in the order the
         * matching proxy method wrote them, and calls the implementation. It then writes the
         * no-exception header and any result. Returning true tells Binder the code was handled. A
         * RuntimeException from the implementation escapes from here, and Binder can write it into
         * the reply for the proxy's readException to rethrow.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Holds the nullable DownloadInfo argument of code 33; it stays null when the sender
            // wrote a 0 marker.
            DownloadInfo receivedInfo = null;
            // The same descriptor that proxies write as their interface token. enforceInterface
            // compares against it, and the interface query returns it.
            String descriptor = StringDecoder.decode("", "");
            // Shared by the list-returning cases 4 to 9; each case overwrites it before writing it
            // to the reply.
            List list;
            // Shared by every boolean-returning case; each case assigns it just before encoding it
            // as 1 or 0.
            boolean result;
            switch (code)
            {
                case 1:
                    // enforceInterface must run before any read, because the token sits at the
                    // front of the data parcel; it throws if the caller wrote a different
                    // descriptor.
                    data.enforceInterface(descriptor);
                    this.pauseAll();
                    // The exception header goes into the reply first, so the proxy's readException
                    // finds it before any result bytes.
                    reply.writeNoException();
                    return true;

                case 2:
                    data.enforceInterface(descriptor);
                    result = this.isDownloading(data.readInt());
                    reply.writeNoException();
                    // The proxy decodes this with readInt() != 0, so any nonzero value would read
                    // as true; 1 is written for true.
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case 3:
                    data.enforceInterface(descriptor);
                    DownloadInfo info = this.getDownloadInfo(data.readInt());
                    reply.writeNoException();

                    // A leading 1 or 0 tells the proxy whether a DownloadInfo follows. The proxy
                    // reads this marker before it decides whether to call createFromParcel.
                    if (info != null)
                    {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as a method result; a
                        // writeToParcel that checks this flag may write it differently than an
                        // argument.
                        info.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 4:
                    data.enforceInterface(descriptor);
                    list = this.getDownloadInfosByName(data.readString());
                    reply.writeNoException();
                    // writeTypedList writes the size and then each item. A null list is written
                    // with size -1, which createTypedArrayList on the proxy turns back into null.
                    reply.writeTypedList(list);
                    return true;

                case 5:
                    data.enforceInterface(descriptor);
                    list = this.getDownloadInfosByUrl(data.readString());
                    reply.writeNoException();
                    // Uses the same list encoding as case 4; the URL string is read with
                    // readString, so a null sent by the proxy arrives as null.
                    reply.writeTypedList(list);
                    return true;

                case 6:
                    data.enforceInterface(descriptor);
                    list = this.getDownloadInfosByTag(data.readString());
                    reply.writeNoException();
                    // Tag lookup; the string is read and passed on in one step.
                    reply.writeTypedList(list);
                    return true;

                case 7:
                    data.enforceInterface(descriptor);
                    list = this.getDownloadInfosByDir(data.readString());
                    reply.writeNoException();
                    // Directory lookup; the reply layout is the same as in cases 4 to 6.
                    reply.writeTypedList(list);
                    return true;

                case 8:
                    data.enforceInterface(descriptor);
                    // No argument follows the token for this code.
                    list = this.getAllDownloadInfos();
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;

                case 9:
                    data.enforceInterface(descriptor);
                    // Here the raw list holds DownloadChunk items, which writeTypedList writes in
                    // the same way as the DownloadInfo lists.
                    list = this.getDownloadChunks(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;

                case 10:
                    data.enforceInterface(descriptor);
                    // Nothing comes back except the exception header.
                    this.removeDownloadInfo(data.readInt());
                    reply.writeNoException();
                    return true;

                case 11:
                    data.enforceInterface(descriptor);
                    // Null unless the marker read below is nonzero, so a 0 marker passes null to
                    // addChunk.
                    DownloadChunk addedChunk = null;

                    if (data.readInt() != 0)
                    {
                        // CREATOR reads the fields that the proxy's chunk.writeToParcel(data, 0)
                        // put right after the 1 marker.
                        addedChunk = DownloadChunk.CREATOR.createFromParcel(data);
                    }

                    this.addChunk(addedChunk);
                    reply.writeNoException();
                    return true;

                case 12:
                    data.enforceInterface(descriptor);
                    // Same marker handling as case 11, but for updateChunk.
                    DownloadChunk updatedChunk = null;

                    if (data.readInt() != 0)
                    {
                        updatedChunk = DownloadChunk.CREATOR.createFromParcel(data);
                    }

                    this.updateChunk(updatedChunk);
                    reply.writeNoException();
                    return true;

                case 13:
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the reads pull id, index and
                    // value in the order the proxy wrote them. Reordering the method's parameters
                    // on only one side would shift the values.
                    this.updateTaskProgress(data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;

                case 14:
                    data.enforceInterface(descriptor);
                    // Three ints, then a long, as updateChunkProgress writes them. For example, id
                    // 7, index 0, subIndex 2 and value 4096 are read back as exactly those values.
                    this.updateChunkProgress(data.readInt(), data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;

                case 15:
                    data.enforceInterface(descriptor);
                    // All four values are ints, so swapping two parameters on one side would not
                    // fail; the two values would silently trade places.
                    this.updateChunkStatus(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;

                case 16:
                    data.enforceInterface(descriptor);
                    // id is read first and position second, matching the proxy's writes.
                    DownloadInfo positionInfo = this.getDownloadInfoByPosition(data.readInt(), data.readInt());
                    reply.writeNoException();

                    if (positionInfo != null)
                    {
                        reply.writeInt(1);
                        positionInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 17:
                    data.enforceInterface(descriptor);
                    // The marker and the object are read inline; a 0 marker passes null to
                    // insertDownloadInfo.
                    result = this.insertDownloadInfo(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case 18:
                    data.enforceInterface(descriptor);
                    // Same layout as case 2: one int in, and the boolean out as 1 or 0.
                    result = this.isTaskCompleted(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case 19:
                    data.enforceInterface(descriptor);
                    result = this.isDownloadStarted(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case 20:
                    data.enforceInterface(descriptor);
                    // Like case 1, no arguments follow the token.
                    this.resumeAll();
                    reply.writeNoException();
                    return true;

                case 21:
                    data.enforceInterface(descriptor);
                    // One int in; the reply uses the same marker-then-object layout as case 3.
                    DownloadInfo notifyInfo = this.getDownloadInfoByNotifyId(data.readInt());
                    reply.writeNoException();

                    if (notifyInfo != null)
                    {
                        reply.writeInt(1);
                        notifyInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 22:
                    data.enforceInterface(descriptor);
                    // The strings come out in write order, firstText then secondText, after the
                    // int and the long. A null written by the proxy reads back as null.
                    DownloadInfo foundInfo = this.findDownloadInfo(data.readInt(), data.readLong(), data.readString(), data.readString());
                    reply.writeNoException();

                    if (foundInfo != null)
                    {
                        reply.writeInt(1);
                        foundInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 23:
                    data.enforceInterface(descriptor);
                    // Cases 23 to 28 all read an int and then a long before building the
                    // marker-prefixed reply.
                    DownloadInfo queriedInfo = this.queryDownloadInfo(data.readInt(), data.readLong());
                    reply.writeNoException();

                    if (queriedInfo != null)
                    {
                        reply.writeInt(1);
                        queriedInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 24:
                    data.enforceInterface(descriptor);
                    DownloadInfo timestampInfo = this.getDownloadInfoWithTimestamp(data.readInt(), data.readLong());
                    reply.writeNoException();

                    if (timestampInfo != null)
                    {
                        reply.writeInt(1);
                        timestampInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 25:
                    data.enforceInterface(descriptor);
                    // Unlike its neighbours, this case reads only the int.
                    DownloadInfo idInfo = this.getDownloadInfoById(data.readInt());
                    reply.writeNoException();

                    if (idInfo != null)
                    {
                        reply.writeInt(1);
                        idInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 26:
                    data.enforceInterface(descriptor);
                    DownloadInfo latestInfo = this.getLatestDownloadInfo(data.readInt(), data.readLong());
                    reply.writeNoException();

                    if (latestInfo != null)
                    {
                        reply.writeInt(1);
                        latestInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 27:
                    data.enforceInterface(descriptor);
                    DownloadInfo timestampMatchInfo = this.findDownloadInfoByTimestamp(data.readInt(), data.readLong());
                    reply.writeNoException();

                    if (timestampMatchInfo != null)
                    {
                        reply.writeInt(1);
                        timestampMatchInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 28:
                    data.enforceInterface(descriptor);
                    DownloadInfo keyInfo = this.getDownloadInfoByKey(data.readInt(), data.readLong());
                    reply.writeNoException();

                    if (keyInfo != null)
                    {
                        reply.writeInt(1);
                        keyInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 29:
                    data.enforceInterface(descriptor);
                    // One int in; the reply layout is the same as in cases 3 and 25.
                    DownloadInfo pausedInfo = this.getPausedDownloadInfo(data.readInt());
                    reply.writeNoException();

                    if (pausedInfo != null)
                    {
                        reply.writeInt(1);
                        pausedInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 30:
                    data.enforceInterface(descriptor);
                    // One int in; a null result is sent as the lone 0 marker.
                    DownloadInfo restoredInfo = this.restoreDownloadInfo(data.readInt());
                    reply.writeNoException();

                    if (restoredInfo != null)
                    {
                        reply.writeInt(1);
                        restoredInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case 31:
                    data.enforceInterface(descriptor);
                    // No arguments; the result is sent as 1 or 0 like every other boolean reply.
                    result = this.isAnyTaskRunning();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case 32:
                    data.enforceInterface(descriptor);
                    // No arguments; same reply form as case 31.
                    result = this.hasPendingTasks();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case 33:
                    data.enforceInterface(descriptor);

                    // Fills receivedInfo, which is declared before the switch and is used only by
                    // this case.
                    if (data.readInt() != 0)
                    {
                        receivedInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    this.updateDownloadInfo(receivedInfo);
                    reply.writeNoException();
                    return true;

                case 34:
                    data.enforceInterface(descriptor);
                    // createTypedArrayList rebuilds the chunks from the size-prefixed data, and a
                    // size of -1 gives null. The id is read first because the proxy wrote it
                    // first.
                    this.saveChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                    reply.writeNoException();
                    return true;

                case 35:
                    data.enforceInterface(descriptor);
                    // Uses the same payload as case 34, but the list goes to updateChunks.
                    this.updateChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                    reply.writeNoException();
                    return true;

                case 36:
                    data.enforceInterface(descriptor);
                    // The caller's binder is read with readStrongBinder and converted by
                    // ChunkListener.Stub.asInterface before addChunk sees it.
                    this.addChunk(ChunkListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;

                // Interface descriptor query
                case IBinder.INTERFACE_TRANSACTION:
                    // Answered without enforceInterface, because the caller is asking for the
                    // descriptor rather than presenting one.
                    reply.writeString(descriptor);
                    return true;

                default:
                    // Codes outside 1 to 36, other than the interface query, go to Binder. Binder
                    // handles its own system codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        // Each call falls back to the default implementation when the remote transaction is not handled.
        public static class DownloadServiceProxy implements IDownloadService
        {
            /**
             * Process-wide fallback read through getDefaultImpl. Every proxy method consults it
             * only when transact returns false, and then calls the same method on it with the
             * original arguments.
             */
            public static IDownloadService sDefaultImpl;
            /**
             * Binder for the service object, which may live in another process; every proxy call
             * goes through its transact.
             */
            private IBinder mRemote;

            /**
             * Keeps the binder as given; asInterface has already handled null and the local case
             * before constructing a proxy.
             */
            public DownloadServiceProxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            @Override
            public void addChunk(DownloadChunk chunk) throws RemoteException
            {
                // Both parcels come from Android's pool via obtain and go back with recycle in the
                // finally block, whether the call returns, forwards to the fallback or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // The token must be written before anything else, because the stub's
                    // enforceInterface checks it before reading any argument.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    if (chunk != null)
                    {
                        data.writeInt(1);
                        chunk.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }

                    // transact returning true means the service handled code 11, and readException
                    // then rethrows any exception the service reported. The reply is also read
                    // when transact returns false and no fallback is set.
                    if (this.mRemote.transact(11, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    // The fallback receives the caller's original chunk object, not the parcelled
                    // copy.
                    DownloadServiceStub.getDefaultImpl().addChunk(chunk);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addChunk(ChunkListener listener) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // Like every proxy method, this one writes the interface token first.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    IBinder listenerBinder = null;

                    if (listener != null)
                    {
                        listenerBinder = listener.asBinder();
                    }

                    // writeStrongBinder accepts null, so a null listener is sent as a null binder
                    // rather than failing here.
                    data.writeStrongBinder(listenerBinder);

                    if (this.mRemote.transact(36, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    // The fallback gets the listener object itself, not the binder written into
                    // the parcel.
                    DownloadServiceStub.getDefaultImpl().addChunk(listener);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the wrapped remote binder, so the proxy can be passed on as an IBinder and
             * unwrapped again by asInterface elsewhere.
             */
            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            /**
             * Writes id, value, firstText and secondText in this order, which is the order case 22
             * reads them.
             */
            @Override
            public DownloadInfo findDownloadInfo(int id, long value, String firstText, String secondText) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(id);
                    data.writeLong(value);
                    data.writeString(firstText);
                    data.writeString(secondText);

                    if (this.mRemote.transact(22, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // readException comes before the marker, so if the service threw, no
                        // result is parsed. A 0 marker yields null; otherwise a new DownloadInfo
                        // is built from the reply.
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().findDownloadInfo(id, value, firstText, secondText);
                    }
                }
                finally
                {
                    // This runs after the return expression above has been evaluated, so the
                    // result is already built when the parcels go back to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo findDownloadInfoByTimestamp(int id, long value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // The payload is the int and then the long, the pair read by case 27.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(id);
                    data.writeLong(value);

                    if (this.mRemote.transact(27, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // The reply holds the marker and then the optional object, the layout
                        // written by case 27.
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().findDownloadInfoByTimestamp(id, value);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getAllDownloadInfos() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // Nothing but the token is written, since code 8 takes no arguments.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    if (this.mRemote.transact(8, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // createTypedArrayList returns a new ArrayList built from the reply, or
                        // null when the service returned a null list.
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getAllDownloadInfos();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfo(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 3 carries only the id after the token.
                    data.writeInt(id);

                    if (this.mRemote.transact(3, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // A marker of 1 means a DownloadInfo follows; 0 means the service returned
                        // null.
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfo(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoById(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 25 uses the same one-int payload as code 3; only the code number tells
                    // the two apart.
                    data.writeInt(id);

                    if (this.mRemote.transact(25, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfoById(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoByKey(int id, long value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // int then long for code 28, matching the reads in onTransact.
                    data.writeInt(id);
                    data.writeLong(value);

                    if (this.mRemote.transact(28, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfoByKey(id, value);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoByNotifyId(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 21 takes a single int, sent right after the token.
                    data.writeInt(id);

                    if (this.mRemote.transact(21, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfoByNotifyId(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoByPosition(int id, int position) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // id first, then position; case 16 reads them in the same order.
                    data.writeInt(id);
                    data.writeInt(position);

                    if (this.mRemote.transact(16, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfoByPosition(id, position);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadInfosByDir(String dir) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // The directory string may be null; writeString records null so readString on
                    // the other side returns null.
                    data.writeString(dir);

                    if (this.mRemote.transact(7, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // Returns null if the service returned a null list, or else a new list of
                        // DownloadInfo.
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfosByDir(dir);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoWithTimestamp(int id, long value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Payload for code 24: the int and then the long.
                    data.writeInt(id);
                    data.writeLong(value);

                    if (this.mRemote.transact(24, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfoWithTimestamp(id, value);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadInfosByName(String name) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // The name goes out as a single string for code 4.
                    data.writeString(name);

                    if (this.mRemote.transact(4, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfosByName(name);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadInfosByTag(String tag) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // The tag goes out as a single string for code 6.
                    data.writeString(tag);

                    if (this.mRemote.transact(6, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfosByTag(tag);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadInfosByUrl(String url) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // The URL goes out as a single string for code 5.
                    data.writeString(url);

                    if (this.mRemote.transact(5, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadInfosByUrl(url);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadChunk> getDownloadChunks(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 9 takes only the id.
                    data.writeInt(id);

                    if (this.mRemote.transact(9, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // The reply is decoded with DownloadChunk.CREATOR, not
                        // DownloadInfo.CREATOR, because case 9 writes chunk items.
                        return reply.createTypedArrayList(DownloadChunk.CREATOR);
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getDownloadChunks(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getLatestDownloadInfo(int id, long value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // int then long for code 26.
                    data.writeInt(id);
                    data.writeLong(value);

                    if (this.mRemote.transact(26, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getLatestDownloadInfo(id, value);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getPausedDownloadInfo(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 29 takes only the id.
                    data.writeInt(id);

                    if (this.mRemote.transact(29, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().getPausedDownloadInfo(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasPendingTasks() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // Code 32 takes no arguments beyond the token.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    if (this.mRemote.transact(32, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // Any nonzero int reads as true; the stub writes 1 for true and 0 for
                        // false.
                        return reply.readInt() != 0;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().hasPendingTasks();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean insertDownloadInfo(DownloadInfo info) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    // Writes a 1 marker followed by the object's fields, or a lone 0 for null;
                    // case 17 reads the marker before deciding whether to call createFromParcel.
                    if (info != null)
                    {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }

                    if (this.mRemote.transact(17, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // The boolean result follows the exception header as a single int.
                        return reply.readInt() != 0;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().insertDownloadInfo(info);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAnyTaskRunning() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // Code 31 takes no arguments beyond the token.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    if (this.mRemote.transact(31, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().isAnyTaskRunning();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDownloadStarted(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 19 takes only the id.
                    data.writeInt(id);

                    if (this.mRemote.transact(19, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().isDownloadStarted(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDownloading(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 2 takes only the id.
                    data.writeInt(id);

                    if (this.mRemote.transact(2, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().isDownloading(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTaskCompleted(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 18 takes only the id.
                    data.writeInt(id);

                    if (this.mRemote.transact(18, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().isTaskCompleted(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pauseAll() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // Code 1 sends only the token.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    if (this.mRemote.transact(1, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        // For void calls, reading the exception header is all there is to do with
                        // the reply.
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().pauseAll();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeDownloadInfo(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 10 takes only the id.
                    data.writeInt(id);

                    if (this.mRemote.transact(10, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().removeDownloadInfo(id);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resumeAll() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // Code 20 sends only the token, like pauseAll.
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    if (this.mRemote.transact(20, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().resumeAll();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void saveChunks(int id, List<DownloadChunk> chunks) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(id);
                    // writeTypedList writes the size and then each chunk, or -1 when chunks is
                    // null; case 34 passes null on in that case.
                    data.writeTypedList(chunks);

                    if (this.mRemote.transact(34, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().saveChunks(id, chunks);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo queryDownloadInfo(int id, long value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // int then long for code 23.
                    data.writeInt(id);
                    data.writeLong(value);

                    if (this.mRemote.transact(23, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().queryDownloadInfo(id, value);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo restoreDownloadInfo(int id) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Code 30 takes only the id.
                    data.writeInt(id);

                    if (this.mRemote.transact(30, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    else
                    {
                        return DownloadServiceStub.getDefaultImpl().restoreDownloadInfo(id);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateChunk(DownloadChunk chunk) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    // Same nullable encoding as the DownloadChunk overload of addChunk, but sent
                    // under code 12.
                    if (chunk != null)
                    {
                        data.writeInt(1);
                        chunk.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }

                    if (this.mRemote.transact(12, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().updateChunk(chunk);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateChunkProgress(int id, int index, int subIndex, long value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // The four values go out as int, int, int, long; case 14 reads them in this
                    // exact order.
                    data.writeInt(id);
                    data.writeInt(index);
                    data.writeInt(subIndex);
                    data.writeLong(value);

                    if (this.mRemote.transact(14, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().updateChunkProgress(id, index, subIndex, value);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateChunkStatus(int id, int index, int subIndex, int status) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // All four are ints, so the order written here must match the order case 15
                    // passes them to updateChunkStatus.
                    data.writeInt(id);
                    data.writeInt(index);
                    data.writeInt(subIndex);
                    data.writeInt(status);

                    if (this.mRemote.transact(15, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().updateChunkStatus(id, index, subIndex, status);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateChunks(int id, List<DownloadChunk> chunks) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    data.writeInt(id);
                    // Same payload as saveChunks; only the code, 35, differs.
                    data.writeTypedList(chunks);

                    if (this.mRemote.transact(35, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().updateChunks(id, chunks);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateDownloadInfo(DownloadInfo info) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));

                    // A 1 marker and the fields for a non-null info, or a lone 0; case 33 then
                    // passes null to updateDownloadInfo.
                    if (info != null)
                    {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }

                    if (this.mRemote.transact(33, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    DownloadServiceStub.getDefaultImpl().updateDownloadInfo(info);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateTaskProgress(int id, int index, long value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    // id, index and value, written as int, int, long for code 13.
                    data.writeInt(id);
                    data.writeInt(index);
                    data.writeLong(value);

                    if (this.mRemote.transact(13, data, reply, 0) || DownloadServiceStub.getDefaultImpl() == null)
                    {
                        reply.readException();
                        return;
                    }

                    // The fallback gets the same three values that were written to the parcel.
                    DownloadServiceStub.getDefaultImpl().updateTaskProgress(id, index, value);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
