/*
 * Static hooks that take a FullScreenAdManager2.AdCallback; every method body is empty, so calling
 * them has no effect.
 */
package ads;

public final class AdCallbackUtils {

    public static void bindCallback(FullScreenAdManager2.AdCallback callback){

    }

    public static void unbindCallback(FullScreenAdManager2.AdCallback callback){

    }

    public static void dispatchCallback(FullScreenAdManager2.AdCallback callback) {

    }

}
