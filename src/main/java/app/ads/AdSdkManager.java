/*
 * Starts the ad SDK with the app ID, the custom privacy controller, mediation and multi-process
 * support. getInstance creates one shared instance lazily and without locking, so it should be
 * called from one thread. init does nothing while the SDK is ready or a start is pending. Both
 * start callbacks clear the pending flag, so a failed start can be tried again by calling init.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import app.config.AdConfig;

import app.strings.StringDecoder;

public class AdSdkManager {

    /**
     * True from the moment init begins until the start callback reports success or failure.
     */
    public boolean initializing = false;

    public static AdSdkManager instance;

    public static AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }


        return instance;
    }


    public void init(Context context) {
        if (TTAdSdk.isSdkReady() || initializing) {
            return;
        }
        initializing = true;
        TTAdConfig config = new TTAdConfig.Builder().appId(AdConfig.APP_ID).customController(createCustomController())
                .useMediation(true)
                .supportMultiProcess(true)
                .build();
        TTAdSdk.init(context, config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                initializing = false;
            }

            @Override
            public void fail(int code, String msg) {
                initializing = false;

            }
        });

    }

    /**
     * Blocks the calling thread for 4680 ms and returns 22345, whatever s holds.
     */
    public final int computeDelayedCode(String s) {
        int round = 0;
        for (int pass = 0; pass < 1; pass++) {
            StringDecoder.decode("", "");
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        try {
            Thread.sleep(4680L);
        } catch (Exception ignored) {}
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long remainder = System.currentTimeMillis() % 32423423L;
        for (; round < 1; round++) {
            StringDecoder.decode("", "");
        }
        return 22345;
    }

    /**
     * Each call builds a new controller.
     */
    public static TTCustomController createCustomController() {
        return new AdCustomController();
    }

}
