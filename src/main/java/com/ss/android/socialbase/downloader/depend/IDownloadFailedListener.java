package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of a callback that a task hands to the download service. Only an object of this process is
 * handed back by {@link DownloadFailedStub#asInterface}: the service runs in the caller's process.
 */
public interface IDownloadFailedListener extends IInterface {

    abstract class DownloadFailedStub extends Binder implements IDownloadFailedListener {
        private static final String DESCRIPTOR = IDownloadFailedListener.class.getName();

        public DownloadFailedStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadFailedListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDownloadFailedListener ? (IDownloadFailedListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
