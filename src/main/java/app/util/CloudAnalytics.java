/*
 * Switches analytics tracking on or off from remote cloud configuration. fetchCloudConfig asks
 * ConnectProduct for cloud entries through CloudCallback.INSTANCE, whose ok method passes the list
 * to onCloudConfigs and on to applyCloudConfig. applyCloudConfig picks entries whose code matches
 * a fixed key, parses their JSON content as AnalyticsConfig and sets the TDAnalytics track status
 * to NORMAL or PAUSE from analyticsOpen. startScheduler repeats the fetch every hour on a single
 * thread.
 */
package app.util;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import app.util.StringKeys.StringDecoder;

import cn.thinkingdata.analytics.TDAnalytics;

import com.blankj.utilcode.util.GsonUtils;
import com.evtelin.connect.ConnectProduct;
import com.evtelin.connect.vo.response.ProductCloudResponse;
import com.zenberia.rmon.utils.AnalyticsConfig;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CloudAnalytics {
    public static final String TAG;
    public static ScheduledExecutorService scheduler;

    static {
        TAG = StringDecoder.decode("", "");
    }

    public static void applyCloudConfig(List<ProductCloudResponse> productCloudResponses) {
        // Every matching entry is applied in order, so the last one with content decides the
        // status.
        Iterator<ProductCloudResponse> it = productCloudResponses.iterator();
        while (true) {
            if (it.hasNext()) {
                ProductCloudResponse next = it.next();
                if (TextUtils.equals(next.getCloudCode(), StringDecoder.decode("", ""))) {
                    // An entry with empty content leaves the tracking status unchanged.
                    if (!TextUtils.isEmpty(next.getContent())) {
                        AnalyticsConfig analyticsConfig = GsonUtils.fromJson(next.getContent(), AnalyticsConfig.class);
                        Log.d(TAG, StringDecoder.decode("", "") + analyticsConfig.analyticsOpen);
                        if (analyticsConfig.analyticsOpen) {
                            TDAnalytics.setTrackStatus(TDAnalytics.TDTrackStatus.NORMAL);
                        } else {
                            TDAnalytics.setTrackStatus(TDAnalytics.TDTrackStatus.PAUSE);
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    public static void fetchCloudConfig() {
        Log.d(TAG, StringDecoder.decode("", ""));
        ConnectProduct.getClouds(CloudCallback.INSTANCE);
    }

    public static void startScheduler(Application application) {
        // Stopping first means repeated calls keep a single scheduler.
        stopScheduler();
        // 3600 seconds; with a fixed delay the first fetch runs an hour after start, and each
        // later one an hour after the previous one finishes.
        long seconds = TimeUnit.HOURS.toSeconds(1L);
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public final void run() {
                CloudAnalytics.fetchCloudConfig();
            }
        }, seconds, seconds, TimeUnit.SECONDS);
    }

    public static void stopScheduler() {
        ExecutorService executorService = scheduler;
        if (executorService != null) {
            // Clearing the field lets a later startScheduler build a fresh executor.
            executorService.shutdown();
            scheduler = null;
        }
    }

    public static void onCloudConfigs(List<ProductCloudResponse> productCloudResponses) {
        applyCloudConfig(productCloudResponses);
    }
}
