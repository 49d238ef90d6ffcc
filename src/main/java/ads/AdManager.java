package ads;

import android.app.Activity;

/**
 * The tool screens' ads: a full-screen video ad shown through {@link FullScreenAdManager}, its outcome told to an
 * {@link AdCallback}. A reward ad is the same video ad (the app has no reward-video manager).
 */
public class AdManager {
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean isAdReady() {
        return FullScreenAdManager.getInstance().isReady();
    }

    public void showAd(String scene, Activity activity, AdCallback callback) {
        FullScreenAdManager.getInstance().showAd(activity, new FullScreenAdManager.FullScreenAdCallback() {
            @Override
            public void close() {
                callback.close();
            }

            @Override
            public void fail() {
                callback.onFail();
            }

            @Override
            public void show() {
                callback.show();
            }
        });
    }

    public void showRewardAd(String scene, Activity activity, AdCallback callback) {
        showAd(scene, activity, callback);
    }

    /** Each screen overrides what it needs; an ad that fails to load or show is told as onFail, then onError. */
    public interface AdCallback {
        default void show() {
        }

        default void close() {
        }

        default void onFail() {
            onError();
        }

        default void onError() {
        }

        default void onLoad() {
        }

        default void onClick() {
        }

        default void onReward() {
        }

        default void onAdComplete() {
        }
    }
}
