/*
 * The install plan is allowed only when every check below passes in order; any Android Q or later
 * device always gets false.
 */
package com.ss.android.downloadlib.handler;

import android.os.Build;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.socialbase.appdownloader.security.RomUtils;

import StringKeys.StringDecoder;

/**
 * 根据设备ROM、系统版本及下发配置判断是否可启用安装方案
 */
public class InstallPlanGate {

    public static boolean canUseInstallPlan(@NonNull AdEntry adEntry) {
        // Short-circuit order matters: the null check on the download callback comes before its
        // second fetch and the isEnabled call.
        return RomUtils.isRomKeyMatched()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && DownloadSdk.getDownloadCallback() != null
                && DownloadSdk.getDownloadCallback().isEnabled()
                && DownloadSettings.resolveConfig(adEntry).getInt(StringDecoder.a("", "")) == 1 &&
                adEntry.getNewActivity();
    }
}
