/*
 * Assembles a JSON report of app and device identifiers, build details, carrier, network codes,
 * network type, battery readings and any cached entries, then posts it and handles the reply.
 * buildReport fills the top-level object first and nests network, battery and cache data in a
 * second step; a failure in either step is printed and whatever was already added is still
 * returned. uploadReport stores a value from the reply in shared preferences. When cached entries
 * were sent, it also marks the current date on a zero result code and deletes the cache file.
 */
package com.syraria;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import StringKeys.StringDecoder;

import app.config.ConfigHelper;

import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.utils.UMUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportUtil {
    public static ConfigHelper settings;
    public static boolean enabled;

    public static JSONObject buildReport(Context context, BatteryInfo batteryInfo, JSONArray cache) {
        JSONObject appInfo = null;
        try {
            appInfo = new JSONObject();
            appInfo.put(StringDecoder.decode("", ""), UMUtils.getAppkey(context));
            // Identifiers that come back null are written as empty strings, so their keys are
            // still present.
            if (UMUtils.getUMId(context) == null) {
                appInfo.put(StringDecoder.decode("", ""), "");
            } else {
                appInfo.put(StringDecoder.decode("", ""), UMUtils.getUMId(context));
            }
            // The active-user value is used only from a two-element array, taking its second
            // element.
            if (UMUtils.getActiveUser(context) == null || UMUtils.getActiveUser(context).length != 2) {
                appInfo.put(StringDecoder.decode("", ""), "");
            } else {
                appInfo.put(StringDecoder.decode("", ""), UMUtils.getActiveUser(context)[1]);
            }
            if (DeviceConfig.getAndroidId(context) == null) {
                appInfo.put(StringDecoder.decode("", ""), "");
            } else {
                appInfo.put(StringDecoder.decode("", ""), DeviceConfig.getAndroidId(context));
            }
            if (UMUtils.getZid(context) == null) {
                appInfo.put(StringDecoder.decode("", ""), "");
            } else {
                appInfo.put(StringDecoder.decode("", ""), UMUtils.getZid(context));
            }
            appInfo.put(StringDecoder.decode("", ""), DeviceConfig.getOaid(context));
            appInfo.put(StringDecoder.decode("", ""), DeviceConfig.getIdfa(context));
            appInfo.put(StringDecoder.decode("", ""), Build.BRAND);
            appInfo.put(StringDecoder.decode("", ""), Build.MODEL);
            appInfo.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            appInfo.put(StringDecoder.decode("", ""), Build.VERSION.RELEASE);
            appInfo.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            appInfo.put(StringDecoder.decode("", ""), DeviceConfig.getAppVersionName(context));
            appInfo.put(StringDecoder.decode("", ""), UMUtils.getChannel(context));
            appInfo.put(StringDecoder.decode("", ""), System.currentTimeMillis());
            appInfo.put(StringDecoder.decode("", ""), DeviceConfig.getPackageName(context));

            SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
            String carrier = preferences.getString(StringDecoder.decode("", ""),"");
            // The carrier entry is added only when the stored value is non-empty.
            if (!TextUtils.isEmpty(carrier)) {
                appInfo.put(StringDecoder.decode("", ""), carrier);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // reportData stays null only when appInfo is null, which happens only if creating it
        // fails; an exception later in the first block still leaves a partly filled object.
        JSONObject reportData = null;
        if (appInfo != null) {
            try {
                JSONObject batteryJson = new JSONObject();
                // Without battery data the nested battery object is simply empty.
                if (batteryInfo != null) {
                    batteryJson.put(StringDecoder.decode("", ""), batteryInfo.level);
                    batteryJson.put(StringDecoder.decode("", ""), batteryInfo.scale);
                    batteryJson.put(StringDecoder.decode("", ""), batteryInfo.voltage);
                    batteryJson.put(StringDecoder.decode("", ""), batteryInfo.status);
                    batteryJson.put(StringDecoder.decode("", ""), batteryInfo.plugType);
                    batteryJson.put(StringDecoder.decode("", ""), batteryInfo.timestamp);
                }

                JSONObject networkJson = new JSONObject();

                String mcc;
                try {
                    Configuration configuration = context.getResources().getConfiguration();
                    // If reading the configuration fails, the MCC is sent as an empty string.
                    mcc = String.valueOf(configuration.mcc);
                } catch (Throwable ignored) {
                    mcc = "";
                }
                networkJson.put(StringDecoder.decode("", ""), mcc);

                // Single-digit MNC values are formatted separately; on failure the MNC stays empty
                String mnc = "";
                try {
                    Configuration configuration = context.getResources().getConfiguration();
                    int mncInt = configuration.mnc;
                    // Values of 10 and above are sent as plain decimals; anything lower, including
                    // 0, goes through the decoded format pattern.
                    if (mncInt >= 10) {
                        mnc = String.valueOf(mncInt);
                    } else {
                        mnc = String.format(StringDecoder.decode("", ""), mncInt);
                    }
                } catch (Throwable ignored) {
                }
                networkJson.put(StringDecoder.decode("", ""), mnc);

                // Only the first element of the returned pair is sent.
                networkJson.put(StringDecoder.decode("", ""), NetworkProbe.getNetworkTypeAndSubtype(context)[0]);

                networkJson.put(StringDecoder.decode("", ""), batteryJson);
                // Cached entries are attached only when the array is non-empty.
                if (cache != null && cache.length() != 0) {
                    networkJson.put(StringDecoder.decode("", ""), cache);
                }

                appInfo.put(StringDecoder.decode("", ""), networkJson);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Returned even if the second block failed part way, so nested fields may be missing.
            reportData = appInfo;
        }

        return reportData;
    }

    public static void uploadReport(Context context, JSONObject reportData, boolean hasCache) {
        // A null report is only logged; nothing is sent.
        if (reportData == null) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            String content = reportData.toString();
            String result = HttpUploader.sendRequest(context, StringDecoder.decode("", ""), content);
            // The log line holds both the raw reply and the full report text.
            String msg = StringDecoder.decode("", "") + result + StringDecoder.decode("", "") + reportData;
            Log.d(StringDecoder.decode("", ""), msg);
            // A null reply skips all reply handling, so the cache file is kept for a later run.
            if (result != null) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if (resultJson.has(StringDecoder.decode("", ""))) {
                        // Overwrites any previously stored value with the reply's string for this
                        // key.
                        String newGuid = resultJson.optString(StringDecoder.decode("", ""));
                        SharedPreferences guidPrefs = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
                        guidPrefs.edit().putString(StringDecoder.decode("", ""), newGuid).apply();
                    }

                    // Reports built without cached entries stop here, leaving the date marker and
                    // the cache file untouched.
                    if (!hasCache) {
                        return;
                    }

                    // has() guards the key, so a missing code is not read as optInt's default of
                    // 0; only a code that optInt reads as 0 marks today's date key as true.
                    if (resultJson.has(StringDecoder.decode("", "")) && resultJson.optInt(StringDecoder.decode("", "")) == 0) {
                        SharedPreferences dataPrefs = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
                        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault());
                        String currentDate = sdf.format(new Date());
                        dataPrefs.edit().putBoolean(currentDate, true).apply();
                    }

                    // The cache file is deleted whenever the reply parsed and cached entries were
                    // sent, whether or not the code was 0; a reply that is not valid JSON throws
                    // before this point and keeps the file.
                    String cachePath = context.getCacheDir() + File.separator + StringDecoder.decode("", "");
                    NetworkProbe.deleteRecursively(new File(cachePath));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
