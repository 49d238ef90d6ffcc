package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of a callback that a task hands to the download service. Only an object of this process is
 * handed back by {@link DownloadTaskControllerStub#asInterface}: the service runs in the caller's process.
 */
public interface IDownloadTaskController extends IInterface {

    abstract class DownloadTaskControllerStub extends Binder implements IDownloadTaskController {
        private static final String DESCRIPTOR = IDownloadTaskController.class.getName();

        public DownloadTaskControllerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadTaskController asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDownloadTaskController ? (IDownloadTaskController) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
