package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadIdGenerator;

/** A task's id from its key (task key or URL) and its save path: the same download always gets the same id. */
public class DefaultDownloadIdGenerator implements DownloadIdGenerator {
    @Override
    public int generate(String key, String savePath) {
        if (key == null || savePath == null) {
            return 0;
        }
        int id = (key + '\n' + savePath).hashCode();
        return id == 0 ? 1 : id;
    }
}
