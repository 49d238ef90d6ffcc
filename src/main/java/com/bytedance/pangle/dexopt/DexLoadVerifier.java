/*
 * Optimizes a plugin by loading each of its files with DexFile.loadDex, giving an output path
 * inside the plugin's opt directory. The APK path string is split on a decoded pattern, each entry
 * is loaded in turn until one fails, and the elapsed time and result are logged.
 */
package com.bytedance.pangle.dexopt;

import androidx.annotation.NonNull;

import com.bytedance.pangle.abi.StoragePaths;
import com.bytedance.pangle.log.ZeusLogger;

import dalvik.system.DexFile;

import decoder.StringDecoder;

import java.io.File;
import java.io.IOException;

public final class DexLoadVerifier implements DexOptScheduler.DexOptStrategy {
    @Override
    public final boolean optimize(String pluginId, int pluginVersion) {
        String apkPath = StoragePaths.getApkPath(pluginId, pluginVersion);
        String dexOpt = StoragePaths.getPluginOptDir(pluginId, pluginVersion);

        // String.split takes a regular expression; with no match it yields a one-element array, so
        // one load is attempted.
        String[] apks = apkPath.split(StringDecoder.decode("", ""));
        ZeusLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + apkPath);
        long startTime = System.currentTimeMillis();

        // Succeeds only if at least one dex was loaded and none failed.
        boolean result = false;
        for (String apk : apks) {
            // Each output goes into the opt directory under the name getFileName derives from that
            // entry.
            String oat = new StringBuilder(dexOpt).append(File.separator).append(DexFileHelper.getFileName(apk)).toString();
            if (!tryLoadDex(apk, oat)) {
                result = false;
                break;
            }
            ZeusLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            result = true;
        }

        ZeusLogger.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(System.currentTimeMillis() - startTime).append(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }

    /**
     * Flags 0 passes no options; only IOException counts as failure, and other exceptions
     * propagate to the scheduler.
     */
    private static boolean tryLoadDex(@NonNull String src, @NonNull String oat) {
        try {
            DexFile.loadDex(src, oat, 0);
        } catch (IOException e) {
            return false;
        }
        return true;
    }
}
