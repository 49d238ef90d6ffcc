package com.ss.android.socialbase.appdownloader.security;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;

import java.lang.reflect.Field;

import org.json.JSONObject;

/** The install guide's device rules and the package it installs as. */
public class RuleMatcher {
    /** Settings of a rule: the lowest and highest Android API it applies to. */
    public static final String MIN_SDK = "min_sdk";
    public static final String MAX_SDK = "max_sdk";

    /** Whether an install candidate applies to this device (its API level within the rule's bounds). */
    public static boolean isRuleMatched(JSONObject item) {
        if (item == null) {
            return false;
        }
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= item.optInt(MIN_SDK, 0) && sdk <= item.optInt(MAX_SDK, Integer.MAX_VALUE);
    }

    /** Makes activities started through the context come from the given package; false if the context can't. */
    public static boolean setContextField(JSONObject settings, Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        Context base = context;
        while (base instanceof ContextWrapper && ((ContextWrapper) base).getBaseContext() != null) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        try {
            Field field = base.getClass().getDeclaredField("mBasePackageName");
            field.setAccessible(true);
            field.set(base, packageName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** The installed package of that name, or null. */
    public static PackageInfo findRule(String packageName) {
        Context context = DownloadFacade.getAppContext();
        if (context == null || packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Throwable e) {
            return null;
        }
    }
}
