package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of a callback that a task hands to the download service. Only an object of this process is
 * handed back by {@link Stub#asInterface}: the service runs in the caller's process.
 */
public interface IDownloadCallbackHandler extends IInterface {

    abstract class Stub extends Binder implements IDownloadCallbackHandler {
        private static final String DESCRIPTOR = IDownloadCallbackHandler.class.getName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadCallbackHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDownloadCallbackHandler ? (IDownloadCallbackHandler) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
