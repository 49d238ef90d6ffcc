package app.common;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorlarex.libui.utils.WifiHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Wi-Fi 工具: the current connection, the devices on the network, connecting (handed on to {@link WifiHelper})
 */
public class WifiUtils {

    /**
     * The kernel's neighbour (ARP) table: a header line, then one line per address:
     * IP address, HW type, flags, HW address, mask, device.
     */
    public static File arpTable = new File("/proc/net/arp");

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    public static WifiInfo getConnectionInfo(Context context) {
        return getWifiInfo(context);
    }

    /**
     * 连接设备数: this phone and each resolved address of the neighbour table
     */
    public static int getConnectedDeviceCount(Context context) {
        int count = 1;
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length >= 4 && !"0x0".equals(fields[2]) && !"00:00:00:00:00:00".equals(fields[3])) {
                    count++;
                }
            }
        } catch (IOException e) {
            // no table to read: this phone alone
        }
        return count;
    }

    public static void connect(Activity activity, String ssid, String password) {
        WifiHelper.getInstance(activity).connect(ssid, password);
    }
}
