/*
 * Caches a key per download URL and lets a URL share its key with other URLs that have the same
 * file name. extractFileName accepts a URL only if its scheme and last path segment match fixed
 * values, and records the segment in fileNames. generateKey stores md5Hex(fileName + packageName)
 * in urlKeys. putMapping adds a mapping only if none exists, while getCachedName looks keys up and
 * removeByFileName drops them.
 */
package com.ss.android.downloadlib.addownload;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import text.StringBuilders;

import decoder.StringDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 负责进行downloadUrl和filename做区分的缓存类
 */
public class DownloadUrlCache {

    /**
     * Maps a download URL to the file name extracted from it; filled as a side effect of
     * extractFileName.
     */
    private final ConcurrentHashMap<String, String> fileNames = new ConcurrentHashMap<>();
    /**
     * Maps a download URL to its key.
     */
    private final ConcurrentHashMap<String, String> urlKeys = new ConcurrentHashMap<>();

    /**
     * The static field is initialized when the holder class is first loaded, giving one instance
     * without locking.
     */
    public static class InstanceHolder {
        private static DownloadUrlCache instance = new DownloadUrlCache();

        public static DownloadUrlCache getInstance() {
            return instance;
        }
    }

    public static DownloadUrlCache getInstance() {
        return InstanceHolder.getInstance();
    }

    private DownloadUrlCache() {

    }

    /**
     * The second argument is the map key (the URL) and the first is the stored key. The first
     * mapping wins, and empty arguments are ignored.
     */
    public void putMapping(String key, String value) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key) && !urlKeys.containsKey(value)) {
            urlKeys.put(value, key);
        }
    }

    /**
     * Returns null when the scheme or suffix does not match, or when parsing throws, for example
     * on a null URL or a missing last segment.
     */
    private String extractFileName(String downloadUrl) {
        try {
            Uri uri = Uri.parse(downloadUrl);
            String scheme = uri.getScheme();
            String lastPathSegment = uri.getLastPathSegment();
            if (TextUtils.equals(StringDecoder.decode("", ""), scheme) && lastPathSegment.endsWith(StringDecoder.decode("", ""))) {
                fileNames.put(downloadUrl, lastPathSegment);
                return lastPathSegment;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike putMapping, this overwrites any key already stored for the URL.
     */
    public String generateKey(DownloadModel downloadModel) {
        String extractFileName = extractFileName(downloadModel.getDownloadUrl());

        // Nothing is stored when no file name can be extracted.
        if (extractFileName == null || TextUtils.isEmpty(extractFileName)) {
            return null;
        }
        String key = StringBuilders.of(extractFileName).append(downloadModel.getPackageName()).toString();
        key = DownloadUtils.md5Hex(key);
        urlKeys.put(downloadModel.getDownloadUrl(), key);
        return key;
    }

    /**
     * Returns null unless the URL already has a key in urlKeys.
     */
    public String getCachedName(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }

        if (urlKeys.isEmpty()) {
            return null;
        }

        if (!urlKeys.containsKey(downloadUrl)) {
            return null;
        }

        String fileName = extractFileName(downloadUrl);

        // extractFileName has just recorded this URL, so a non-null file name is always found. A
        // match needs both the same file name and the same key as downloadUrl, so the returned key
        // equals urlKeys.get(downloadUrl).
        if (fileName != null && fileNames.containsValue(fileName)) {
            for (Map.Entry<String, String> entry : fileNames.entrySet()) {
                if (TextUtils.equals(entry.getValue(), fileName) && TextUtils.equals(urlKeys.get(entry.getKey()), urlKeys.get(downloadUrl))) {
                    String cached = urlKeys.get(entry.getKey());
                    // 遍历一次的结果作为cache，用户后续查找
                    urlKeys.put(downloadUrl, cached);
                    if (!fileNames.containsKey(downloadUrl)) {
                        fileNames.put(downloadUrl, fileName);
                    }
                    return cached;
                }
            }
        }

        return urlKeys.get(downloadUrl);
    }

    /**
     * Compares the argument with the stored keys, not with file names, and removes each matching
     * URL from both maps. ConcurrentHashMap iterators allow this removal during iteration.
     */
    public void removeByFileName(String filename) {
        Iterator<Map.Entry<String, String>> iterator = urlKeys.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (TextUtils.equals(entry.getValue(), filename)) {
                iterator.remove();
                fileNames.remove(entry.getKey());
            }
        }
    }
}
