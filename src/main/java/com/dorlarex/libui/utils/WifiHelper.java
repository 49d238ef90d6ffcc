package com.dorlarex.libui.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;
import java.util.List;

public class WifiHelper {
    public static final String TAG = StringKeys.StringDecoder.decode("", "");

    public static WifiHelper INSTANCE = null;

    public WifiManager wifiManager;

    public interface ConnectCallback {
        void onConnected();
        void onFailed(String ssid);
    }

    public interface WifiToggleListener {
        void onOpen();
        void onClose();
    }

    public ConnectCallback connectCallback;

    public final Context context;

    public final WifiStateReceiver receiver = new WifiStateReceiver();

    public static void invokeConfigMethod(WifiManager wifiManager, WifiConfiguration config) {
        if (wifiManager == null) {
            return;
        }

        try {
            Class<? extends WifiManager> aClass = wifiManager.getClass();
            Method declaredMethod = aClass.getDeclaredMethod(StringKeys.StringDecoder.decode("", ""), WifiConfiguration.class, Class.forName(StringKeys.StringDecoder.decode("", "")));
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(wifiManager, config, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class WifiStateReceiver extends BroadcastReceiver {
        // 缓存待连接的SSID
        public String pendingSsid = null;

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(StringKeys.StringDecoder.decode("", ""))) {
                intent.getExtras();
                NetworkInfo info = intent.getParcelableExtra(StringKeys.StringDecoder.decode("", ""));
                Log.d(StringKeys.StringDecoder.decode("", ""), info.toString());
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringKeys.StringDecoder.decode("", ""));

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ssid = wifiInfo.getSSID();
                int networkId = wifiInfo.getNetworkId();
                String bssid = wifiInfo.getBSSID();
                Log.d(StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", "") + ssid + StringKeys.StringDecoder.decode("", "") + networkId + StringKeys.StringDecoder.decode("", "") + bssid);

                NetworkInfo.DetailedState state = info.getDetailedState();
                boolean isConnected = info.isConnected();
                int wifiState = wifiManager.getWifiState();

                // 连接时缓存SSID
                if (state == NetworkInfo.DetailedState.CONNECTING) {
                    String cleanSsid = ssid;
                    if (cleanSsid.indexOf(StringKeys.StringDecoder.decode("", "")) == 0 && cleanSsid.lastIndexOf(StringKeys.StringDecoder.decode("", "")) == cleanSsid.length() - 1) {
                        cleanSsid = cleanSsid.substring(1, cleanSsid.length() - 1);
                    }
                    pendingSsid = cleanSsid;
                }

                Log.d(StringKeys.StringDecoder.decode("", ""),
                        StringKeys.StringDecoder.decode("", "") + wifiState + StringKeys.StringDecoder.decode("", "") + isConnected);
                Log.d(StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", "") + state);
                wifiManager.getWifiState();

                NetworkInfo.State state1 = info.getState();
                String reason = info.getReason();
                boolean isFailover = info.isFailover();

                Log.d(StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", "") + reason + StringKeys.StringDecoder.decode("", "") + state1.name() + StringKeys.StringDecoder.decode("", "") + isFailover);

                if (networkId == -1 && pendingSsid != null && connectCallback != null) {
                    // 连接失败时回调
                    connectCallback.onFailed(pendingSsid);
                    pendingSsid = null;
                }

                if (isConnected) {
                    pendingSsid = null;
                }

                if (isConnected && connectCallback != null) {
                    connectCallback.onConnected();
                }
                /**
                 * 根据ConnectivityManager判断当前wifi状态
                 */
                NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null) {
                    String stateString = networkInfo.getState().toString();
                    Log.d(StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", "") + stateString);
                } else {
                    Log.d(StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", ""));
                }
            } else if (intent.getAction().equals(StringKeys.StringDecoder.decode("", ""))) {
                int wifiState = intent.getIntExtra(StringKeys.StringDecoder.decode("", ""), 0);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    if (toggleListener != null)
                        toggleListener.onClose();
                } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    if (toggleListener != null)
                        toggleListener.onOpen();
                }
            } else if (intent.getAction().equals(StringKeys.StringDecoder.decode("", ""))) {
                if (stateListener != null) {
                    Log.d(StringKeys.StringDecoder.decode("", "" +
                            ""), StringKeys.StringDecoder.decode("", "") + isLocationEnabled(context));
                    stateListener.onStateChanged(isLocationEnabled(context));
                }
            }
        }
    }

    public final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringKeys.StringDecoder.decode("", ""));
        return locationManager.isProviderEnabled(StringKeys.StringDecoder.decode("", ""));
    }

    public static synchronized WifiHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new WifiHelper(context);
        }

        return INSTANCE;
    }

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringKeys.StringDecoder.decode("", ""));
        this.context = context;
    }

    public void registerReceiver() {
        Log.d(StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", ""));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringKeys.StringDecoder.decode("", "" +
                ""));
        intentFilter.addAction(StringKeys.StringDecoder.decode("", ""));
        intentFilter.addAction(StringKeys.StringDecoder.decode("", "" +
                ""));
        intentFilter.addAction(StringKeys.StringDecoder.decode("", "" +
                "" +
                ""));
        context.registerReceiver(receiver, intentFilter);

        this.receiverUnregistered = false;
    }

    public void unregisterReceiver() {
        try {
            if (receiver != null) {
                Log.d(StringKeys.StringDecoder.decode("",""), StringKeys.StringDecoder.decode("",""));
            }
            context.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    public void connect(String ssid, String pwd) {
        // 先禁用当前连接的网络
        wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());

        int networkId = wifiManager.addNetwork(buildConfiguration(ssid, pwd, true));
        wifiManager.enableNetwork(networkId, false);
    }

    public boolean connectWithResult(String ssid, String pwd) {
        // 先禁用当前连接的网络
        wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());

        int networkId = wifiManager.addNetwork(buildConfiguration(ssid, pwd, true));
        return wifiManager.enableNetwork(networkId, false);
    }

    public void checkCurrentNetworkConfigured() {
        WifiManager wifiManager = getWifiManager();
        String string = wifiManager.getConnectionInfo().getSSID().replace(StringKeys.StringDecoder.decode("", ""), "");
        boolean flag = false;
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return;
        }
        for (WifiConfiguration config : configuredNetworks) {
            String string2 = config.SSID.replace(StringKeys.StringDecoder.decode("", ""), "");
            if (string2.equals(string)) {
                flag = true;
                break;
            }
        }
        if (flag) {
            Log.d(StringKeys.StringDecoder.decode("",""), StringKeys.StringDecoder.decode("",""));
        } else {
            Log.d(StringKeys.StringDecoder.decode("",""), StringKeys.StringDecoder.decode("",""));
        }
    }

    public int getIpAddress() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return 0;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return 0;
        }
        return wifiInfo.getIpAddress();
    }

    public String getBssid() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        }
        Log.d(TAG, StringKeys.StringDecoder.decode("","") + wifiInfo.toString());
        return wifiInfo.getBSSID();
    }

    public WifiInfo getConnectionInfoIfConnected() {
        if (isConnectedToWifi(wifiManager)) {
            return wifiManager.getConnectionInfo();
        }
        return null;
    }

    public String getSsid() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        }
        Log.d(TAG, StringKeys.StringDecoder.decode("","") + wifiInfo.toString());
        return wifiInfo.getSSID();
    }

    public int getRssi() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return 0;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return 0;
        }
        return wifiInfo.getRssi();
    }

    public final WifiConfiguration buildConfiguration(String ssid, String password, boolean isEncrypt) {
        WifiConfiguration conf = new WifiConfiguration();
        conf.SSID = StringKeys.StringDecoder.decode("","") + ssid + StringKeys.StringDecoder.decode("","");
        conf.allowedAuthAlgorithms.clear();
        conf.allowedGroupCiphers.clear();
        conf.allowedKeyManagement.clear();
        conf.allowedPairwiseCiphers.clear();
        conf.allowedProtocols.clear();
        WifiConfiguration tempConfig = findConfiguration(ssid);
        if (tempConfig != null) {
            wifiManager.removeNetwork(tempConfig.networkId);
        }
        if (isEncrypt) {
            conf.preSharedKey = StringKeys.StringDecoder.decode("","") + password + StringKeys.StringDecoder.decode("","");
            conf.hiddenSSID = true;
            conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.status = WifiConfiguration.Status.ENABLED;
        } else {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return conf;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public int getDownstreamSpeed(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringKeys.StringDecoder.decode("", ""));
        Network activeNetwork = cm.getActiveNetwork();
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);

        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            int bandwidthKbps = capabilities.getLinkDownstreamBandwidthKbps();
            int tmp = bandwidthKbps / 1000 / 5;
            Log.d(StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", "") + tmp);
            return tmp;
        }

        return 0;
    }

    public String getCurrentSsid() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return StringKeys.StringDecoder.decode("","");
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return StringKeys.StringDecoder.decode("","");
        }

        String ssid = wifiInfo.getSSID();
        if (ssid.equals(StringKeys.StringDecoder.decode("",""))) {
            return StringKeys.StringDecoder.decode("","");
        }

        return ssid.replace(StringKeys.StringDecoder.decode("",""), "");
    }

    //已经没有连接
    public boolean isDisconnectedWithoutNetwork() {
        boolean isDisconnected = false;
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null || !getWifiManager().isWifiEnabled()) {
            return isDisconnected;
        }

        WifiInfo connectionInfo = getWifiManager().getConnectionInfo();
        Log.d(TAG, StringKeys.StringDecoder.decode("","") + connectionInfo.toString());
        if (connectionInfo.getSupplicantState() == SupplicantState.DISCONNECTED
                && connectionInfo.getNetworkId() == -1) {
            isDisconnected = true;
        }

        return isDisconnected;
    }

    public boolean isConnectedToWifi(WifiManager wifiManager) {
        if (wifiManager == null) {
            return false;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return false;
        }

        String ssid = wifiInfo.getSSID();
        return SupplicantState.COMPLETED == wifiInfo.getSupplicantState()
                && !TextUtils.isEmpty(ssid) && !ssid.equalsIgnoreCase(StringKeys.StringDecoder.decode("",""))
                && !StringKeys.StringDecoder.decode("","").equals(ssid);
    }

    public boolean isWifiActive(Context context) {
        ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(StringKeys.StringDecoder.decode("", ""));
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public final WifiConfiguration findConfiguration(String ssid) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return null;
        }
        for (WifiConfiguration configuration: configuredNetworks) {
            if (configuration.SSID.equals(StringKeys.StringDecoder.decode("","") + ssid + StringKeys.StringDecoder.decode("",""))) {
                return configuration;
            }
        }

        return null;
    }

    public boolean isAssociated() {
        WifiInfo connectionInfo = getWifiManager().getConnectionInfo();
        int networkId = connectionInfo.getNetworkId();
        Log.d(StringKeys.StringDecoder.decode("",""), StringKeys.StringDecoder.decode("","") + networkId);
        return this.getWifiManager() != null && this.getWifiManager().getConnectionInfo().getNetworkId() != -1;
    }

    public void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    public boolean receiverUnregistered = true;

    public interface StateListener {
        void onStateChanged(boolean isOpen);
    }

    public StateListener stateListener;

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public WifiToggleListener toggleListener;

    public void setToggleListener(WifiToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void startScan() {
        wifiManager.startScan();
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    public boolean isWifiEnabled() {
        return getWifiManager() != null && getWifiManager().isWifiEnabled();
    }

    public boolean disconnect(WifiManager wifiManager) {
        return wifiManager != null && wifiManager.disconnect();
    }

    @SuppressLint("MissingPermission")
    public List<ScanResult> getScanResults() {
        return wifiManager.getScanResults();
    }
}
