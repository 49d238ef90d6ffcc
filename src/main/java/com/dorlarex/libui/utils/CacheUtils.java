/*
 * Measures and deletes the app's cache directories. The internal cache is always included; the
 * external cache is included only when the external storage state equals the decoded value. Sizes
 * are summed by walking the tree and adding file lengths. Deletion removes children depth-first,
 * before their parent.
 */
package com.dorlarex.libui.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import strings.StringDecoder;

public class CacheUtils {
    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(
                StringDecoder.decode("", ""))) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }
    /**
     * Children go first because File.delete removes only empty directories. The first child that
     * fails stops the walk and returns false, leaving the remaining entries in place.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    // 获取系统缓存大小（目录大小）
    public static Long getCacheSize(Context context) throws Exception {
        long cacheSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                StringDecoder.decode("", "")))
        {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    /**
     * Recurses into subdirectories and adds the lengths of plain files. If listing fails, the
     * exception is caught and the size gathered so far is returned.
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        try {
        File flist[] = file.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSize(flist[i]);

            } else {
                size = size + flist[i].length();

            }
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * Integer division truncates: 1536 bytes gives "1", and anything under 1024 gives "0".
     */
    public static String formatSizeKb(long size) {
        long kb = size / 1024;
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + kb);
        return ""+kb;
    }
    /**
     * Same total as getCacheSize, returned as whole kilobytes in text.
     */
    public static String getCacheSizeText(Context context) throws Exception {
        long cacheSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                StringDecoder.decode("", "")))
        {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return formatSizeKb(cacheSize);
    }
}
