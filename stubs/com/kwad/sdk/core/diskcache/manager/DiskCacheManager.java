// Stand-in for the ad SDK's disk cache: one file per URL in the app's cache folder, filled by AdHttpDownloader.
package com.kwad.sdk.core.diskcache.manager;

import android.content.Context;

import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DiskCacheManager {
    private static final DiskCacheManager INSTANCE = new DiskCacheManager();

    public static DiskCacheManager getInstance() {
        return INSTANCE;
    }

    public File getCacheFile(String url) {
        Context context = ServiceProvider.getContext();
        if (context == null || url == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "ksad_cache");
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public boolean download(String url, AdHttpDownloader.DownloadResult result) {
        File file = getCacheFile(url);
        if (file == null) {
            result.msg = "no cache folder";
            return false;
        }
        File part = new File(file.getPath() + ".tmp");
        OutputStream os = null;
        boolean ok;
        try {
            file.getParentFile().mkdirs();
            os = new FileOutputStream(part);
            ok = AdHttpDownloader.downloadUrl(url, os, result, -1, null);
        } catch (IOException e) {
            result.msg = e.getMessage();
            ok = false;
        } finally {
            IoUtils.closeQuietly(os);
        }
        ok = ok && part.renameTo(file);
        if (!ok) {
            part.delete();
        }
        return ok;
    }
}
