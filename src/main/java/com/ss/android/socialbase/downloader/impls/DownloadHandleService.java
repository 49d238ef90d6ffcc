/*
 * Turns start intents into download actions. An intent is acted on only when it has a non-empty
 * action and a non-zero int extra holding the download id. The action then chooses one of three
 * paths. Resume runs on the facade's default executor, with exceptions printed. Cancel runs on the
 * calling thread. The third path starts the download service. onCreate gives DownloadFacade this
 * service as its context before any command is handled, and binding returns no binder.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;

import strings.StringDecoder;

public class DownloadHandleService extends Service {
    private static final String TAG = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadFacade.setContext(this);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        handleIntent(intent);
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // new intents are pending.
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                final int intExtra = intent.getIntExtra(StringDecoder.decode("", ""), 0);
                // 0 is the default when the extra is absent, so such intents are ignored.
                if (intExtra != 0) {
                    if (action.equals(StringDecoder.decode("", ""))) {
                        DownloadFacade.getDefaultExecutor().execute(new Runnable() {
                            public void run() {
                                try {
                                    DownloadDispatcher.getInstance().resumeDownload(intExtra);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (action.equals(StringDecoder.decode("", ""))) {
                        DownloadDispatcher.getInstance().cancelDownload(intExtra);
                    } else if (action.equals(StringDecoder.decode("", ""))) {
                        DownloadFacade.startDownloadService();
                    }
                }
            }
        }
    }
}
