/*
 * The three bind methods take an AdEventCallback and have empty bodies, so passing one has no
 * effect.
 */
package app.ads;

/**
 * 广告一些回调处理
 */
public final class AdCallbacks {

    public static void bindShow(FullScreenAdManager.AdEventCallback callback) {
    }

    public static void bindClose(FullScreenAdManager.AdEventCallback callback) {
    }

    public static void bindError(FullScreenAdManager.AdEventCallback callback) {
    }
}
