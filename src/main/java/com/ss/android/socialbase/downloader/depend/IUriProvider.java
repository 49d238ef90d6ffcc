package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of a callback that a task hands to the download service. Only an object of this process is
 * handed back by {@link UriProviderStub#asInterface}: the service runs in the caller's process.
 */
public interface IUriProvider extends IInterface {

    abstract class UriProviderStub extends Binder implements IUriProvider {
        private static final String DESCRIPTOR = IUriProvider.class.getName();

        public UriProviderStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUriProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IUriProvider ? (IUriProvider) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
