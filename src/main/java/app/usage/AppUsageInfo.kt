/*
 * Holds one app's usage summary: display strings, raw duration, open count and the list of
 * open/close sessions behind it. Equality and hashing are written out by hand over all nine
 * properties, so two instances match only when every field matches, including each UsageEvent in
 * order.
 */
package app.usage

import android.graphics.drawable.Drawable

data class AppUsageInfo(
    val appName: String,
    val appIcon: Drawable,
    val timeUsageStr: String,
    val timeUsage: Long,
    var progress: Int,
    val lastUsedTime: String = "",
    val totalOpenCount: Int = 0,
    val packageName: String,
    val openEventList: List<UsageEvent>
) {
    /**
     * Returns false at the first property that differs. openEventList uses List equality, so both
     * lists must hold equal UsageEvent objects in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUsageInfo) return false

        if (appName != other.appName) return false
        if (appIcon != other.appIcon) return false
        if (timeUsageStr != other.timeUsageStr) return false
        if (timeUsage != other.timeUsage) return false
        if (progress != other.progress) return false
        if (lastUsedTime != other.lastUsedTime) return false
        if (totalOpenCount != other.totalOpenCount) return false
        if (packageName != other.packageName) return false
        if (openEventList != other.openEventList) return false

        return true
    }

    /**
     * Folds each property in as 31 * result + hash, so a progress of 40 adds 40 at its step.
     * Because progress is a var, changing it after the object is stored in a HashSet or used as a
     * map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + appIcon.hashCode()
        result = 31 * result + timeUsageStr.hashCode()
        result = 31 * result + timeUsage.hashCode()
        result = 31 * result + progress
        result = 31 * result + lastUsedTime.hashCode()
        result = 31 * result + totalOpenCount
        result = 31 * result + packageName.hashCode()
        result = 31 * result + openEventList.hashCode()
        return result
    }

    /**
     * Writes the properties in declaration order and closes with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(h4.a_2.a("", ""))
        builder.append(appName).append("").append("")
        builder.append(appIcon)
        builder.append(h4.a_2.a("", ""))
        builder.append(timeUsageStr).append("").append("")
        builder.append(timeUsage).append("").append("")
        builder.append(progress).append("").append("")
        builder.append(lastUsedTime).append("").append("")
        builder.append(totalOpenCount).append("").append("")
        builder.append(packageName).append("").append("")
        return builder.append(openEventList).append(')').toString()
    }
}
