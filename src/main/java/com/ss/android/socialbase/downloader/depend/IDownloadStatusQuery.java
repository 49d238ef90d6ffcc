package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of a callback that a task hands to the download service. Only an object of this process is
 * handed back by {@link DownloadStatusQueryStub#asInterface}: the service runs in the caller's process.
 */
public interface IDownloadStatusQuery extends IInterface {

    abstract class DownloadStatusQueryStub extends Binder implements IDownloadStatusQuery {
        private static final String DESCRIPTOR = IDownloadStatusQuery.class.getName();

        public DownloadStatusQueryStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadStatusQuery asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDownloadStatusQuery ? (IDownloadStatusQuery) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
