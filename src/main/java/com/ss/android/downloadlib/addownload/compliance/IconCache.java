/*
 * Keeps small decoded icon bitmaps in an LRU cache keyed by a numeric id and hands them to one
 * waiting callback per id. A caller registers through requestIcon, which answers at once if the
 * bitmap is cached. loadIcon serves a cached bitmap or downloads the image on a background task,
 * decodes it scaled down toward a 60 dp square, reports its dimensions and size as an event and
 * stores it, after which a follow-up stage notifies and removes the waiting callback. A callback
 * registered after the load has finished is served from the cache instead.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.downloadlib.util.AsyncTasks;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.network.DownloadConnection;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.LruCache2;

import strings.StringDecoder;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 为了展示图标，简单开发了一个bitmap缓存机制。
 */
public class IconCache extends LruCache2<Long, Bitmap> {

    // 同一个内存中是全局唯一的
    public static IconCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A second requestIcon for the same id replaces the first callback; soft references let an
     * otherwise unreachable callback be reclaimed, in which case nothing is notified.
     */
    private final Map<Long, SoftReference<IconCallback>> callbacks = new HashMap<>();

    private IconCache() {
        super(8, 8);
    }

    // 已缓存则立即回调，否则登记回调，等待加载完成后再回调
    public void requestIcon(long id, @NonNull IconCallback callback) {
        if (get(id) != null) {
            callback.onLoaded(get(id));
        } else {
            callbacks.put(id, new SoftReference<>(callback));
        }
    }

    /**
     * id keys both the cache and the callback map, while eventId only tags the reported events.
     */
    public void loadIcon(final long id, final long eventId, String urlStr) {

        // Already cached: deliver to any waiting callback and drop its registration instead of
        // downloading again.
        if (get(id) != null) {
            SoftReference<IconCallback> callback =
                    callbacks.remove(id);
            if (callback != null && callback.get() != null) {
                callback.get().onLoaded(get(id));
            }
            return;
        }

        // With no URL, status 12 is reported and any registered callback stays waiting.
        if (TextUtils.isEmpty(urlStr)) {
            ComplianceEvents.sendStatusEventById(12, eventId);
            return;
        }

        final String url =
                urlStr;
        AsyncTasks.of(new AsyncTasks.Function<Object, Object>() {
            @Override
            public Object apply(Object o) {

                InputStream is = null;
                try {
                    DownloadConnection mConn = DownloadFacade.downloadWithConnection(true, 0, url, null);
                    if (mConn == null) {
                        // Returning here stores nothing, yet the then stage still runs.
                        return null;
                    }
                    is = new BufferedInputStream(mConn.getInputStream());
                    // Marking with an unbounded limit lets reset rewind to the start after the
                    // bounds pass, at the cost of buffering the whole stream.
                    is.mark(Integer.MAX_VALUE);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first decode only fills in the image size, producing no pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(is, null, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    // The target is a 60 dp square; at density 3 that is 180 px, and a 512x400
                    // image then gets a sample size of 2.
                    int px = PackageUtils.dipToPx(DownloadSdk.getContext(), 60.0F);
                    options.inSampleSize = calculateSampleSize(px, px, options);
                    options.inJustDecodeBounds = false;
                    is.reset();
                    Bitmap result = BitmapFactory.decodeStream(is, null, options);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.putOpt(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        jsonObject.putOpt(StringDecoder.decode("", ""), width);
                        jsonObject.putOpt(StringDecoder.decode("", ""), height);
                        // The byte count is -1 when the second decode returns no bitmap.
                        jsonObject.putOpt(StringDecoder.decode("", ""),
                                result == null ? -1 : result.getByteCount());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    AdEventReporter.getInstance().sendEventById(StringDecoder.decode("", ""), jsonObject, eventId);
                    // The bitmap is stored only after the event is sent; an exception above skips
                    // the put and is only reported.
                    put(id, result);
                } catch (Exception e) {
                    Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
                } finally {
                    DownloadUtils.closeQuietly(new Closeable[]{is});
                }
                return null;
            }
        }, null).then(new AsyncTasks.Function<Object, Object>() {
            @Override
            public Object apply(Object o) {
                // Runs after the load whether or not a bitmap was stored, passing whatever the
                // cache now holds for id to the pending callback and removing it.
                SoftReference<IconCallback> callback =
                        callbacks.remove(id);
                if (callback != null && callback.get() != null) {
                    callback.get().onLoaded(get(id));
                }
                return null;
            }
        }).start();
    }

    /**
     * Returns 1 when both sides already fit; otherwise it rounds each side's ratio and keeps the
     * smaller, so 512x400 against 180 gives min(3, 2) = 2 and 100x400 gives min(1, 2) = 1, keeping
     * neither side far below the target.
     */
    private static int calculateSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        final int width = options.outWidth;
        if (width <= reqWidth && options.outHeight <= reqHeight) {
            return 1;
        }
        // 取宽、高缩放比例中较小的一个作为采样率
        return Math.min(Math.round((float) width / reqWidth),
                Math.round((float) options.outHeight / reqHeight));
    }

    public interface IconCallback {
        void onLoaded(Bitmap bitmap);
    }

    public static class InstanceHolder {
        /**
         * The single instance is built when this holder class is initialized.
         */
        private static IconCache instance = new IconCache();

        public static IconCache getInstance() {
            return instance;
        }
    }
}
