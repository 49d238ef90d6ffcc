/*
 * Declares the interstitial remote config items as static fields. Each item is built from a
 * decoded key and a default that applies until ConfigManager supplies a value. Most int items
 * default to 0, the show mode to 1, the max duration to 999 and the max count to 3, and the
 * fast-close flag defaults to false.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import textcodec.StringDecoder;

/**
 * 插屏相关配置项
 */
public final class InterstitialConfigs {

    public static IntConfigItem interstitialCacheSwitch = new IntConfigItem(
            StringDecoder.decode("", ""),
            0
    );

    public static IntConfigItem interstitialPreloadSwitch = new IntConfigItem(
            StringDecoder.decode("", ""),
            0
    );

    public static IntConfigItem interstitialShowMode = new IntConfigItem(StringDecoder.decode("", ""), 1);

    public static IntConfigItem interstitialCloseDelay = new IntConfigItem(
            StringDecoder.decode("", ""),
            0
    );

    public static IntConfigItem interstitialMaxDuration = new IntConfigItem(StringDecoder.decode("", ""), 999);

    public static IntConfigItem interstitialSkipEnabled = new IntConfigItem(StringDecoder.decode("", ""), 0);

    public static BooleanConfigItem interstitialFastClose =
            new BooleanConfigItem(StringDecoder.decode("", ""), false);

    public static IntConfigItem interstitialLandingPage =
            new IntConfigItem(StringDecoder.decode("", ""), 0);

    public static IntConfigItem interstitialMaxCount =
            new IntConfigItem(StringDecoder.decode("", ""), 3);

    /**
     * The body is empty. Calling it from ConfigManager's initConfigList loads this class, which
     * runs the static initializers and so creates every item above.
     */
    @InvokeBy(
            invokerClass = ConfigManager.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
