package app.traffic

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import java.util.Calendar

/** Reads an app's network traffic, by uid, over the current day, week and month, from the system's network stats. */
class TrafficReader(context: Context, private val now: Long = System.currentTimeMillis()) {

    private val statsManager: NetworkStatsManager? =
        runCatching { context.getSystemService(NetworkStatsManager::class.java) }.getOrNull()

    val dayPeriod: LongRange = periodFrom(Calendar.DAY_OF_MONTH)
    val weekPeriod: LongRange = periodFrom(Calendar.DAY_OF_WEEK)
    val monthPeriod: LongRange = periodFrom(Calendar.MONTH)

    /** From the start of the current day, week or month until now. */
    private fun periodFrom(field: Int): LongRange {
        val start = Calendar.getInstance().apply {
            timeInMillis = now
            when (field) {
                Calendar.DAY_OF_WEEK -> set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                Calendar.MONTH -> set(Calendar.DAY_OF_MONTH, 1)
            }
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return start.timeInMillis..now
    }

    /** Bytes the uid received and sent over Wi-Fi and mobile networks within the period; 0 without network stats. */
    fun getTraffic(period: LongRange, uid: Int): Long {
        val manager = statsManager ?: return 0L
        return listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE).sumOf { type ->
            val stats = try {
                manager.queryDetailsForUid(type, null, period.first, period.last, uid)
            } catch (e: SecurityException) {
                return 0L
            }
            val bucket = NetworkStats.Bucket()
            var bytes = 0L
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket)
                bytes += bucket.rxBytes + bucket.txBytes
            }
            stats.close()
            bytes
        }
    }
}
