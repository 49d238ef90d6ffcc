/*
 * Static hooks to bind, unbind or reset a full-screen ad callback; each body is empty, so a call
 * has no effect.
 */
package ads;

public final class AdCallbacks {
    public static void bindCallback(FullScreenAdManager.FullScreenAdCallback callback) {}

    public static void unbindCallback(FullScreenAdManager.FullScreenAdCallback callback) {}

    public static void resetCallback(FullScreenAdManager.FullScreenAdCallback callback) {}
}
