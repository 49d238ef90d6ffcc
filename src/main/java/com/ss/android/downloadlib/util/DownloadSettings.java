/*
 * Resolves download configuration for models and ad entries, and reads single switches and numbers
 * from it. Each getter obtains a DownloadConfig from a model's JSON, a config type, the SDK
 * settings or the global default, then reads one key, mostly with a default of 0. resolveConfig
 * sets the lookup order used by isAdEnabled and isDownloadEnabled.
 */
package com.ss.android.downloadlib.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import org.json.JSONObject;

/**
 * 从{@link DownloadModel}获取需要的配置数据
 */

public class DownloadSettings {

    @NonNull
    public static DownloadConfig toDownloadConfig(DownloadModel downloadModel) {
        return DownloadConfig.obtain(getDownloadSettings(downloadModel));
    }

    /**
     * 传入model，返回广告/广告设置和属性中的配置
     */
    public static JSONObject getDownloadSettings(DownloadModel downloadModel) {
        if (downloadModel == null) {
            return null;
        }

        if (downloadModel.isAd()) {
            // 广告
            return PackageUtils.mergeJsonArray(new JSONObject[]{
                    DownloadSdk.getSettings(),
                    downloadModel.getDownloadSettings()});
        } else {
            // 普通
            return downloadModel.getDownloadSettings();
        }
    }

    public static int getIntSetting(@NonNull DownloadConfig downloadConfig) {
        return downloadConfig.getInt(StringDecoder.decode("", ""), 0);
    }

    public static long getLongSetting(int currentConfigType) {
        return DownloadConfig.obtain(currentConfigType).getLong(StringDecoder.decode("", ""), 0);
    }

    public static double getDoubleSetting(int currentConfigType) {
        return DownloadConfig.obtain(currentConfigType).getDouble(StringDecoder.decode("", ""),
                0);
    }

    /**
     * A null config counts as disabled, and only the exact value 1 enables it.
     */
    public static boolean isEnabled(DownloadConfig downloadConfig) {
        return downloadConfig != null && downloadConfig.getInt(StringDecoder.decode("", ""),
                0) == 1;
    }

    public static boolean isSettingEnabled(int currentConfigType) {
        return DownloadConfig.obtain(currentConfigType).getLong(StringDecoder.decode("", ""),
                0) == 1;
    }

    public static int getModelConfigInt(@NonNull DownloadModel downloadModel) {
        return getIntSetting(toDownloadConfig(downloadModel));
    }

    public static boolean isConfigFlagSet(int currentConfigType) {
        return DownloadConfig.obtain(currentConfigType).getLong(StringDecoder.decode("", ""),
                0) == 1;
    }

    /**
     * Falls back to 800 when the key is missing, instead of the 0 used by the other getters.
     */
    public static long getLongSettingDefault800(int currentConfigType) {
        return DownloadConfig.obtain(currentConfigType).getLong(StringDecoder.decode("", ""),
                800);
    }

    /**
     * 返回广告settings作为download config
     */
    @Nullable
    public static JSONObject getAdSettings() {
        // Null when the nested object is absent or not an object.
        return DownloadSdk.getSettings().optJSONObject(StringDecoder.decode("", ""));
    }

    @NonNull
    public static DownloadConfig resolveConfig(AdEntry adEntry) {
        DownloadConfig config;
        if (adEntry == null) {
            config = DownloadConfig.getGlobal();
        } else {
            if (adEntry.getPosition() != 0) {
                config = DownloadConfig.obtain(adEntry.getPosition());
            } else if (adEntry.getIsAd()) {
                config = DownloadConfig.obtain(getAdSettings());
            } else {
                if (adEntry.getEmptyJson() == null) {
                    config = DownloadConfig.getGlobal();
                } else {
                    config = DownloadConfig.obtain(adEntry.getEmptyJson());
                }
            }
        }
        return config;
    }

    /**
     * The entry is read only after the config key equals 1, because && short-circuits.
     */
    public static boolean isAdEnabled(AdEntry mAdEntry) {
        DownloadConfig config = resolveConfig(mAdEntry);
        return config.getInt(StringDecoder.decode("", ""),
                0) == 1 && mAdEntry.getNewActivity();
    }

    public static boolean isFeatureEnabled() {
        return DownloadSdk.getSettings().optInt(StringDecoder.decode("", "")) == 1;
    }

    public static boolean isOptionEnabled(int currentConfigType) {
        return DownloadConfig.obtain(currentConfigType).getInt(StringDecoder.decode("", ""), 0) == 1;
    }


    /**
     * Same rule as isAdEnabled: a key from the resolved config must equal 1 and the new-activity
     * flag must be set.
     */
    public static boolean isDownloadEnabled(AdEntry downloadModel) {
        DownloadConfig config = resolveConfig(downloadModel);
        return config.getInt(StringDecoder.decode("", ""),
                0) == 1 && downloadModel.getNewActivity();
    }

    public static boolean isSwitchOn(int currentConfigType) {
        return DownloadConfig.obtain(currentConfigType).getInt(StringDecoder.decode("", ""), 0) == 1;
    }

    public static boolean isDefaultConfigEnabled() {
        if (DownloadConfig.getGlobal().getBoolean(StringDecoder.decode("", ""))) {
            return true;
        }
        return false;
    }

    /**
     * optLong gives 0 for a missing key, so 0 selects five minutes (300000 ms); any other value,
     * even a negative one, is returned as is.
     */
    public static long getDefaultWaitMs() {
        long defaultWaitMiniSec = DownloadSdk.getSettings().optLong(StringDecoder.decode("", ""));
        long minute = 60 * 1000L;
        return defaultWaitMiniSec == 0 ? 5 * minute : defaultWaitMiniSec;
    }

    /**
     * Same scheme with a ten-second default, so 0 gives 10000 ms.
     */
    public static long getShortWaitMs() {
        long startWaitMiniSec = DownloadSdk.getSettings().optLong(StringDecoder.decode("", ""));
        long seconds = 1000L;
        return startWaitMiniSec == 0 ? 10 * seconds : startWaitMiniSec;
    }
}
