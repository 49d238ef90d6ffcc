package com.zenberia.rmon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evtelin.connect.ConnectAppUser;
import com.evtelin.connect.ConnectApplication;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.enums.ServeEnum;
import com.evtelin.connect.vo.response.AttributionRoughResponse;
import com.syraria.SdkDataReporter;

import app.ads.AdSdkManager;
import app.common.PrefsStore;
import app.config.AnalyticsInit;
import app.util.CloudAnalytics;
import h4.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    public static Context context;

    /** The live activities, oldest first, kept by the activity lifecycle callbacks. */
    public static final List<Activity> activities = new ArrayList<>();

    public static boolean autoAgree;

    /** The app's id at its backend (the client's AppParam). */
    public static final String CONNECT_APP_ID = "rmon";

    /** Starts what may only run once the user has accepted the agreement: the ad SDK, the stats beacon. */
    public static void initAfterAgreement() {
        AdSdkManager.getInstance().init(context);
        SdkDataReporter.start(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ARouter.init(this);
        ConnectApplication.starter(this).setApp(ServeEnum.AD, CONNECT_APP_ID);
        CloudAnalytics.fetchCloudConfig();
        CloudAnalytics.startScheduler(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // a later launch: the agreement was accepted before
        if (PrefsStore.getBoolean(StringDecoder.decode("", ""), false)) {
            AnalyticsInit.initAnalytics(this);
            initAfterAgreement();
        }
    }

    /** Asks the backend for the app user's (rough) attribution; the callback runs on the main thread. */
    public static void requestAttribution(Callback<AttributionRoughResponse> callback) {
        ConnectAppUser.attributionRough(callback);
    }
}
