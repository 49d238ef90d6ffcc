/*
 * Singleton core that sets up the downloader stack and forwards bind, action, unbind and cancel
 * requests to MainHandlerProvider. Its constructor runs initDownloader, which initializes
 * DownloadSdk and the Downloader and loads cached ad records. It then registers dialog, event,
 * status, Wi-Fi, monitor and reserve listeners on AppDownloadManager. Each forwarding method wraps
 * its call in a Runnable handed to ThreadUtils.run, so the work runs there rather than directly in
 * the caller.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.ss.android.download.api.config.DownloadApiProvider;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadTaskListener;
import com.ss.android.downloadlib.addownload.DownloadEventListener;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.callback.AppDialogFactory;
import com.ss.android.downloadlib.callback.DownloadStatusListener;
import com.ss.android.downloadlib.support.DownloadSupport;
import com.ss.android.downloadlib.thread.ThreadUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

public class DownloadCore {
    private static volatile DownloadCore instance;
    /**
     * Filled lazily with the AdDownloadManager singleton on the first getAdDownloader call.
     */
    private com.ss.android.downloadad.api.AdDownloader adDownloader;
    private final com.ss.android.downloadad.api.AdLifecycleListener adDownloadHelper;
    private final com.ss.android.download.api.DownloadApi downloadCallback;
    private final MainHandlerProvider downloadHelper;
    /**
     * Wall-clock milliseconds taken at construction; resetCreateTime overwrites it.
     */
    private long createTime;

    public com.ss.android.downloadad.api.AdDownloader getAdDownloader() {
        if (this.adDownloader == null) {
            this.adDownloader = AdDownloadManager.getInstance();
        }
        return this.adDownloader;
    }

    private DownloadCore(Context c) {
        this.downloadHelper = MainHandlerProvider.getInstance();
        this.downloadCallback = new DownloadApiImpl();
        this.createTime = System.currentTimeMillis();
        initDownloader(c);
        this.adDownloadHelper = DownloadAdController.getInstance();
    }

    /**
     * DownloadSdk.init runs first because later steps read DownloadSdk.getContext(). Records are
     * loaded into AdDownloadCache before the listeners are registered and before pending downloads
     * are checked.
     */
    private void initDownloader(Context context) {
        DownloadSdk.init(context);
        Downloader.getInstance(DownloadSdk.getContext());
        AdDownloadCache.getInstance().loadRecords();
        AppDownloadManager.getInstance().init(DownloadSdk.getContext(), StringDecoder.decode("", ""), new AppDialogFactory(), new com.ss.android.downloadlib.callback.DownloadEventHandler(context), new DownloadStatusHandler());
        DownloadStatusListener downloadStatusListener = new DownloadStatusListener();
        AppDownloadManager.getInstance().setAppListener(downloadStatusListener);
        // The status listener checks pending downloads right after it is registered with
        // AppDownloadManager.
        downloadStatusListener.checkPendingDownloads();
        AppDownloadManager.getInstance().setWifiStatusListener(new DownloadEventListener());
        DownloadFacade.setMonitorListener(new com.ss.android.downloadlib.callback.DownloadEventListener());
        AppDownloadManager.getInstance().setReserveListener(DownloadSupport.getInstance());
    }

    /**
     * Construction is handed to ThreadUtils.run inside the lock, and the instance field is
     * assigned from that Runnable.
     */
    public static DownloadCore getInstance(final Context context) {
        if (instance == null) {
            synchronized (DownloadCore.class) {
                if (instance == null) {
                    ThreadUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            instance = new DownloadCore(context);
                        }
                    });
                }
            }
        }
        return instance;
    }

    public com.ss.android.download.api.DownloadApi getDownloadCallback() {
        return this.downloadCallback;
    }

    /**
     * Uses the provider's DownloadApi for str only if a provider is configured and supports it;
     * otherwise the built-in DownloadApiImpl.
     */
    public com.ss.android.download.api.DownloadApi getDownloadCallback(String str) {
        DownloadApiProvider provider = DownloadSdk.getDownloadApiProvider();
        return (provider == null || !provider.supports(str)) ? this.downloadCallback : provider.getDownloadApi(str);
    }

    public long getCreateTime() {
        return this.createTime;
    }

    /**
     * A null or empty URL returns null without querying AppDownloadManager.
     */
    public DownloadInfo findDownloadInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return AppDownloadManager.getInstance().findDownloadInfo(DownloadSdk.getContext(), url);
    }

    @MainThread
    public void bind(final Context context, final int hash, final DownloadStatusChangeListener downloadStatusChangeListener, final DownloadModel downloadModel) {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                DownloadCore.this.getDownloadHelperInstance().bind(context, hash, downloadStatusChangeListener, downloadModel);
            }
        });
    }

    @MainThread
    public void action(final String url, final long id, final int type, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final OnItemClickListener onItemClickListener, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                DownloadCore.this.getDownloadHelperInstance().action(url, id, type, downloadEventConfig, downloadController, onItemClickListener, iDownloadButtonClickListener);
            }
        });
    }

    @MainThread
    public void action(final String url, final long id, final int type, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                DownloadCore.this.getDownloadHelperInstance().action(url, id, type, downloadEventConfig, downloadController, iDownloadButtonClickListener);
            }
        });
    }

    @MainThread
    public void action(final String url, final long id, final int type, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController) {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                DownloadCore.this.getDownloadHelperInstance().action(url, id, type, downloadEventConfig, downloadController);
            }
        });
    }

    @MainThread
    public void unbind(final String url, final int hash) {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                DownloadCore.this.getDownloadHelperInstance().unbind(url, hash);
            }
        });
    }

    @MainThread
    public void cancel(final String url, final boolean delete) {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                DownloadCore.this.getDownloadHelperInstance().cancel(url, delete);
            }
        });
    }

    /**
     * Unlike the other forwarding methods, this runs directly on the caller's thread.
     */
    public void addListener(DownloadTaskListener listener) {
        getDownloadHelperInstance().addListener(listener);
    }

    /**
     * With a non-empty save path, or when z is false, it looks up by URL and path in Downloader.
     * Only an empty path with z true falls back to a URL-only lookup.
     */
    public DownloadInfo getDownloadInfo(String url, String savePath, boolean z) {
        if (!TextUtils.isEmpty(savePath) || !z) {
            return Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(url, savePath);
        }
        return findDownloadInfo(url);
    }

    public com.ss.android.downloadad.api.AdLifecycleListener getAdDownloadHelper() {
        return this.adDownloadHelper;
    }

    private MainHandlerProvider getDownloadHelperInstance() {
        return this.downloadHelper;
    }

    public String getAdDownloadPath() {
        return DownloadSdk.getKeyName();
    }

    public void resetCreateTime() {
        this.createTime = System.currentTimeMillis();
    }

    public void flushCache() {
        DownloadExecutors.getInstance().clearAllData();
    }
}
