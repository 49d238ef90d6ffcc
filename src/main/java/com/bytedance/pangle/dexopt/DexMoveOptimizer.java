/*
 * Optimizes a plugin by running an external dexopt command in secondary mode that writes into the
 * plugin's opt directory. It then renames the produced file, and a companion file if present, to
 * their final names, and checks the final file. Success needs the command to exit with zero and
 * the renamed file to exist and pass DexFileChecker.
 */
package com.bytedance.pangle.dexopt;

import android.os.Build;

import androidx.annotation.NonNull;

import com.bytedance.pangle.abi.StoragePaths;
import com.bytedance.pangle.log.ZeusLogger;

import decoder.StringDecoder;

import java.io.File;

public final class DexMoveOptimizer implements DexOptScheduler.DexOptStrategy {
    @Override
    public final boolean optimize(String pluginId, int pluginVersion) {
        String src = StoragePaths.getApkPath(pluginId, pluginVersion);
        ZeusLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + src);
        String dexOpt = StoragePaths.getPluginOptDir(pluginId, pluginVersion);
        // The temporary output name is a decoded prefix plus getOatName(src), so it differs from
        // dst, which is built with getFileName(src); movePlugin moves one to the other.
        String oat = new StringBuilder(dexOpt).append(File.separator).append(StringDecoder.decode("", "")).append(DexFileHelper.getOatName(src)).toString();
        String dst = new StringBuilder(dexOpt).append(File.separator).append(DexFileHelper.getFileName(src)).toString();
        if (tryDexopt(src, oat)) {
            // renameTo results are ignored, so a failed move shows up only as verify finding no
            // valid file at dst.
            movePlugin(oat, dst);
            return verify(dst);
        }
        return false;
    }

    /**
     * Catching Exception turns runtime failures while building or running the command into false,
     * just like a nonzero exit.
     */
    private static boolean tryDexopt(@NonNull String src, @NonNull String oat) {
        try {
            return CommandExecutor.runCommand(DexFileHelper.buildDexoptCommand(src, oat, DexFileHelper.MODE_SECONDARY));
        } catch (Exception e) {
            return false;
        }
    }

    private static void movePlugin(String pathFrom, String pathTo) {
        File fOat = new File(pathFrom);
        if (fOat.exists()) {
            File downloadFile = new File(pathTo);
            fOat.renameTo(downloadFile);
        }

        // The companion's paths replace every occurrence of the output extension with another
        // decoded suffix; it is moved only if it exists, and a missing companion does not affect
        // the result.
        final String oatName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        fOat = new File(pathFrom.replace(oatName, StringDecoder.decode("", "")));
        if (fOat.exists()) {
            File downloadFile = new File(pathTo.replace(oatName, StringDecoder.decode("", "")));
            fOat.renameTo(downloadFile);
        }
    }

    /**
     * Both branches only log their own decoded message; the result is checkDexFilesValid on the
     * final path.
     */
    private static boolean verify(String pathDown) {
        boolean isValid = DexFileHelper.checkDexFilesValid(pathDown);
        if (isValid) {
            ZeusLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + String.valueOf(isValid));
        } else {
            ZeusLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + String.valueOf(isValid));
        }
        return isValid;
    }
}
