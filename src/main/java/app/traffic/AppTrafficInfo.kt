/*
 * Carries one app's label, icon and daily, weekly and monthly traffic totals; the last four fields
 * have defaults.
 */
package app.traffic

import android.graphics.drawable.Drawable

data class AppTrafficInfo(
    val appName: String,
    val appIcon: Drawable,
    val dailyTraffic: Long,
    val monthlyTraffic: Long,
    val progress: Double = 0.0,
    var progressBytes : String = "",
    var packageName : String = "",
    var weeklyTraffic : Long = 0L
)
