/*
 * Builds an AppTrafficInfo for one installed app, taking its label and icon from the
 * PackageManager and its month, day and week traffic from the reader by the app's uid.
 */
package app.traffic

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

class LoadAppInfo(
    private val appInfo: ApplicationInfo,
    private val packageManager: PackageManager,
    private val reader : TrafficReader
) {
    fun load(): AppTrafficInfo {
        val appName = appInfo.loadLabel(packageManager).toString()
        val appIcon = appInfo.loadIcon(packageManager)
        val monthlyTraffic : Long = reader.getTraffic(reader.monthPeriod, appInfo.uid)
        val dailyTraffic : Long = reader.getTraffic(reader.dayPeriod, appInfo.uid)
        val weeklyTraffic : Long = reader.getTraffic(reader.weekPeriod, appInfo.uid)
        // progress and progressBytes keep their defaults, so named arguments are needed to set
        // packageName and weeklyTraffic after them.
        return AppTrafficInfo(appName, appIcon, dailyTraffic, monthlyTraffic, packageName = appInfo.packageName, weeklyTraffic = weeklyTraffic)
    }
}
