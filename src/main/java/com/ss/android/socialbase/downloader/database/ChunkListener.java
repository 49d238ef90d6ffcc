package com.ss.android.socialbase.downloader.database;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of the cache-sync listener that a task hands to the download service. Only an object of this process is
 * handed back by {@link Stub#asInterface}: the service runs in the caller's process.
 */
public interface ChunkListener extends IInterface, CacheSyncListener {

    abstract class Stub extends Binder implements ChunkListener {
        private static final String DESCRIPTOR = ChunkListener.class.getName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ChunkListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ChunkListener ? (ChunkListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
