/*
 * Wraps two platform network checks: one takes a reference-counted multicast lock, and the other
 * reports whether the active connection runs over Wi-Fi. Both look up a system service by name and
 * cast the result, throwing when the service is absent. acquireMulticastLock turns any failure
 * into a logged null, while isWifiConnected lets the exception propagate to the caller.
 */
package app.note

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import stringkeys.StringDecoder

/**
 * 网络工具类
 */
object NetworkUtils {
    @JvmField
    val logTag: String = StringDecoder.decode("", "")

    /**
     * 获取多播锁
     * @param context 上下文
     * @return 多播锁对象，失败时返回 null
     */
    fun acquireMulticastLock(context: Context): WifiManager.MulticastLock? {
        return try {
            val wifi = context.applicationContext
                .getSystemService(StringDecoder.decode("", ""))
                ?: throw NullPointerException(StringDecoder.decode("", ""))

            val lock = (wifi as WifiManager).createMulticastLock(StringDecoder.decode("", ""))
            // With reference counting, each acquire must be matched by a release before the lock
            // is actually dropped; a freshly created lock is not yet held, so the isHeld check
            // passes here.
            lock.setReferenceCounted(true)

            if (!lock.isHeld) {
                lock.acquire()
                Log.d(logTag, StringDecoder.decode("", ""))
            }
            lock
        } catch (e: Exception) {
            Log.e(logTag, StringDecoder.decode("", "") + e.message)
            null
        }
    }

    /**
     * 检查 Wi-Fi 是否已连接
     * @param context 上下文
     * @return true 表示已连接 Wi-Fi
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(StringDecoder.decode("", ""))
            ?: throw NullPointerException(StringDecoder.decode("", ""))
        val cm = connectivityManager as ConnectivityManager

        // API 23 and later inspect the active network's capabilities; older releases fall back to
        // the NetworkInfo connection state and type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } else {
            val networkInfo = cm.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected &&
                    networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
