/*
 * Collects attribution setup steps in a static list and runs them in insertion order when run() is
 * called, but only on Android 7.0 (API 24) and above. injectionFuseOceanengine sets the
 * attribution way to FUSE and queues a step that posts AppMonitor setup to the main thread. The
 * Boolean each step returns is ignored, and the list is never cleared, so a second run() repeats
 * every step.
 */
package com.evtelin.connect.register;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.evtelin.connect.cache.ContextLocal;
import com.evtelin.connect.enums.AttributionParamWayEnum;
import com.evtelin.connect.util.ConnectLogUtil;

import app.monitor.AppMonitor;
import app.settings.DisplayOptions;

import StringKeys.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * 归因参数前置
 *
 */
public class AttributionAccurateBeforeRegister {
    private final static List<Supplier<Boolean>> ASSEMBLY_LINE = new ArrayList<>();
    public static AttributionParamWayEnum attributionWayEnum = AttributionParamWayEnum.LOCAL;

    /**
     * 沿 ContextWrapper 链查找 Activity
     */
    private static Activity getActivityFromContext(Context context) {
        // Recurses through getBaseContext until it finds an Activity; a context that is neither an
        // Activity nor a ContextWrapper stops the search with an exception.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (!(context instanceof ContextWrapper)) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        return getActivityFromContext(((ContextWrapper) context).getBaseContext());
    }

    public static void injectionFuseOceanengine() {
        attributionWayEnum = AttributionParamWayEnum.FUSE;
        ASSEMBLY_LINE.add(() -> {
            try {
                // 在主线程中初始化
                new Handler(Looper.getMainLooper()).post(() -> {
                    Context context = ContextLocal.getContext();
                    DisplayOptions options = new DisplayOptions();
                    options.setEnabled(false);
                    // The cast needs ContextLocal to hold the Application context, not an
                    // Activity.
                    AppMonitor.instance.init((Application) context, options);
                });
                return Boolean.TRUE;
            } catch (Exception e) {
                ConnectLogUtil.output(e, StringDecoder.decode("", ""));
                return Boolean.FALSE;
            }
        });
    }

    public static void run() {
        // 只针对安卓 >= 7.0 (24)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        for (Supplier<Boolean> supplier : ASSEMBLY_LINE) {
            supplier.get();
        }
    }

    /**
     * 注入自定义归因
     */
    public static void injectionCustom(Supplier<Boolean> callable) {
        ASSEMBLY_LINE.add(callable);
    }
}
