package com.syraria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import org.json.JSONObject;

import text.StringResolver;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public long lastReceiveTime = 0;

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = StringResolver.decode("", "");
        JSONObject jsonObject = null;
        try {
            if (!action.equals(intent.getAction())) {
                return;
            }
            if (!NetworkProbe.hasPermission(context, StringResolver.decode("", ""))) {
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringResolver.decode("", ""));
            // 0: nothing connected, 1: wifi only, 2: mobile only, 3: wifi and mobile
            int state = 1;
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            String wifiSsid;
            String wifiBssid;
            String networkDescription;
            String mobileDetail;
            if (wifiInfo.isConnected() && mobileInfo != null && mobileInfo.isConnected()) {
                // Ignore broadcasts arriving within 500 ms of the previous one
                if (this.lastReceiveTime >= 0 && System.currentTimeMillis() - this.lastReceiveTime <= 500) {
                    return;
                }
                this.lastReceiveTime = System.currentTimeMillis();
                Log.i(StringResolver.decode("", ""), StringResolver.decode("", ""));
                if (SdkDataReporter.sendStatsEnabled) {
                    String[] wifiSsidAndBssid = NetworkProbe.getWifiSsidAndBssid(context);
                    wifiSsid = wifiSsidAndBssid[0];
                    wifiBssid = wifiSsidAndBssid[1];
                } else {
                    wifiBssid = null;
                    wifiSsid = null;
                }
                networkDescription = NetworkProbe.describeNetwork(mobileInfo);
                mobileDetail = NetworkProbe.getMobileDetail(context);
                state = 3;
            } else if (!wifiInfo.isConnected() && mobileInfo != null && mobileInfo.isConnected()) {
                Log.i(StringResolver.decode("", ""), StringResolver.decode("", ""));
                state = 2;
                networkDescription = NetworkProbe.describeNetwork(mobileInfo);
                mobileDetail = NetworkProbe.getMobileDetail(context);
                wifiBssid = null;
                wifiSsid = null;
            } else if (wifiInfo.isConnected() && (mobileInfo == null || !mobileInfo.isConnected())) {
                if (this.lastReceiveTime >= 0 && System.currentTimeMillis() - this.lastReceiveTime <= 500) {
                    return;
                }
                this.lastReceiveTime = System.currentTimeMillis();
                Log.i(StringResolver.decode("", ""), StringResolver.decode("", ""));
                if (SdkDataReporter.sendStatsEnabled) {
                    String[] wifiSsidAndBssid = NetworkProbe.getWifiSsidAndBssid(context);
                    wifiSsid = wifiSsidAndBssid[0];
                    wifiBssid = wifiSsidAndBssid[1];
                } else {
                    wifiBssid = null;
                    wifiSsid = null;
                }
                networkDescription = null;
                mobileDetail = null;
            } else {
                Log.i(StringResolver.decode("", ""), StringResolver.decode("", ""));
                networkDescription = null;
                wifiBssid = null;
                wifiSsid = null;
                mobileDetail = null;
                state = 0;
            }
            try {
                jsonObject = new JSONObject();
                jsonObject.put(StringResolver.decode("", ""), state);
                if (!TextUtils.isEmpty(wifiSsid) && !TextUtils.isEmpty(wifiBssid)) {
                    jsonObject.put(StringResolver.decode("", ""), wifiSsid);
                    jsonObject.put(StringResolver.decode("", ""), wifiBssid);
                }
                if (!TextUtils.isEmpty(networkDescription) && !TextUtils.isEmpty(mobileDetail)) {
                    jsonObject.put(StringResolver.decode("", ""), networkDescription);
                    jsonObject.put(StringResolver.decode("", ""), mobileDetail);
                }
                jsonObject.put(StringResolver.decode("", ""), System.currentTimeMillis());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } catch (Throwable th) {
            return;
        }
        if (jsonObject != null) {
            String tag = StringResolver.decode("", "");
            try {
                Log.d(tag, jsonObject.toString());
                try {
                    final JSONObject payload = jsonObject;
                    AppExecutors.submit(new Runnable() {
                        @Override
                        public void run() {
                            NetworkProbe.writeFile(new File(android.support.v4.media.c_2.a(new StringBuilder()
                                    .append(context.getCacheDir().getPath()), File.separator, "", "")),
                                    (payload.toString() + "\n").getBytes(), true);
                        }
                    });
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } catch (Throwable th) {
            }
        }
    }
}
