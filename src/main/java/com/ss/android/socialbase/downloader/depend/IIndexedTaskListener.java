package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of a callback that a task hands to the download service. Only an object of this process is
 * handed back by {@link Stub#asInterface}: the service runs in the caller's process.
 */
public interface IIndexedTaskListener extends IInterface {

    abstract class Stub extends Binder implements IIndexedTaskListener {
        private static final String DESCRIPTOR = IIndexedTaskListener.class.getName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIndexedTaskListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIndexedTaskListener ? (IIndexedTaskListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
