package com.ss.android.socialbase.appdownloader.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.network.DownloadConnection;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.LruCache2;

import java.io.Closeable;
import java.io.InputStream;

/** The app icons shown in the download notifications, fetched once per task. */
public class NotificationIconCache {
    private static final NotificationIconCache INSTANCE = new NotificationIconCache();
    private final LruCache2<Integer, Bitmap> icons = new LruCache2<>(4, 8, true);

    public static NotificationIconCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getIcon(int id) {
        synchronized (icons) {
            return icons.get(id);
        }
    }

    public void loadIcon(final int id, final String url) {
        if (TextUtils.isEmpty(url) || getIcon(id) != null) {
            return;
        }
        DownloadFacade.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                try {
                    DownloadConnection connection = DownloadFacade.downloadWithConnection(true, 0, url, null);
                    if (connection == null) {
                        return;
                    }
                    in = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    connection.release();
                    if (bitmap != null) {
                        synchronized (icons) {
                            icons.put(id, bitmap);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    DownloadUtils.closeQuietly(new Closeable[]{in});
                }
            }
        });
    }
}
