/*
 * Builds a PackageData from the app's version name, read through PackageManager, and a channel
 * read from InstallIdStore, both using the Context held by ContextLocal. A missing channel becomes
 * an empty string, while failing to find the app's own package raises a RuntimeException.
 */
package com.evtelin.connect.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evtelin.connect.cache.ContextLocal;
import com.evtelin.connect.vo.PackageData;

import StringKeys.StringDecoder;

import store.InstallIdStore;

@SuppressWarnings("NullableProblems")
public class CommonPackageUtil {

    /**
     * 获取渠道
     */
    private static String getChannel() {
        // InstallIdStore is read with the application context and a null second argument. A null
        // or empty result is normalized to "".
        String channel = InstallIdStore.read(ContextLocal.getContext().getApplicationContext(), null);
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        return channel;
    }

    /**
     * 获取软件包信息
     */
    public static PackageData getPackageData() {
        PackageData packageData = new PackageData();
        packageData.setVersion(getVersion());
        packageData.setChannel(getChannel());
        return packageData;
    }

    /**
     * 获取应用版本名
     */
    private static String getVersion() {
        Context context = ContextLocal.getContext();
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            // Flag 0 asks only for basic package info, which is enough to get versionName.
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The NameNotFoundException is not attached to the thrown exception; only a decoded
            // message is kept.
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        if (info != null) {
            // versionName can itself be null, and it is returned as is.
            return info.versionName;
        }
        return "";
    }

}
