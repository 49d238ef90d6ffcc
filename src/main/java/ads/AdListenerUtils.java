/*
 * Static hooks that take an AdManager.AdCallback to bind, unbind, dispatch or notify; every body
 * is empty, so calls have no effect.
 */
package ads;

public final class AdListenerUtils {

    public static void bindListener(AdManager.AdCallback listener) {


    }

    public static void unbindListener(AdManager.AdCallback listener) {


    }

    public static void dispatchListener(AdManager.AdCallback listener) {

    }

    public static void notifyListener(AdManager.AdCallback listener) {

    }

}
