/*
 * Describes one session of an app from open to close: raw times, the duration as both text and
 * Long, and formatted open and close times. Equality and hashing cover all six properties, and
 * AppUsageInfo's comparison of its event lists relies on them.
 */
package app.usage

data class UsageEvent(
    val openTime: Long,
    val closeTime: Long,
    val usageTime: String,
    val usageTimeLong: Long,
    val openTimeFormatted: String,
    val closeTimeFormatted: String
) {
    /**
     * Compares the raw times and both duration forms, not just the displayed strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageEvent) return false

        if (openTime != other.openTime) return false
        if (closeTime != other.closeTime) return false
        if (usageTime != other.usageTime) return false
        if (usageTimeLong != other.usageTimeLong) return false
        if (openTimeFormatted != other.openTimeFormatted) return false
        if (closeTimeFormatted != other.closeTimeFormatted) return false

        return true
    }

    /**
     * Each Long goes through Long.hashCode, which XORs its upper and lower 32 bits, before the 31
     * * result + h step.
     */
    override fun hashCode(): Int {
        var result = openTime.hashCode()
        result = 31 * result + closeTime.hashCode()
        result = 31 * result + usageTime.hashCode()
        result = 31 * result + usageTimeLong.hashCode()
        result = 31 * result + openTimeFormatted.hashCode()
        result = 31 * result + closeTimeFormatted.hashCode()
        return result
    }

    // Only the formatted open/close times and the usage time are shown
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(h4.a_2.a("", ""))
        builder.append(openTimeFormatted).append("").append("")
        builder.append(closeTimeFormatted).append("").append("")
        return builder.append(usageTime).toString()
    }
}
