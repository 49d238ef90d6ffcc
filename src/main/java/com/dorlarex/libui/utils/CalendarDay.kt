/*
 * Holds one calendar grid cell, where day 0 marks a blank filler cell. The helper methods read
 * fields of the stored date through a default Calendar, so their results follow the device's time
 * zone and locale.
 */
package com.dorlarex.libui.utils

import java.util.Calendar
import java.util.Date

/**
 * 表示日历中的一天数据实体类
 *
 * 支持空白补位，并提供日期属性访问与关键判断逻辑
 */
data class CalendarDay(
    val day: Int,                       // 显示的数字（如 1~30 或空白为 0）
    val isToday: Boolean = false,          // 是否为今天
    val isYesterday: Boolean = false,      // 是否为昨天
    val drawableInt: Int = 0,              // 可选：日期图标资源 ID
    val isOtherMonth: Boolean = false,    // 是否为空白位
    val date: Date                         // 对应完整日期
) {
    /**
     * 返回当前日期的星期索引（1-7，周日~周六）
     */
    fun getDayOfWeek(): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * 返回当前日期在其所属月份中的“周数”
     */
    fun getWeekOfMonth(): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        // The week number depends on the locale's first day of the week, so the same date can fall
        // in different weeks on different devices.
        return cal.get(Calendar.WEEK_OF_MONTH)
    }

    /**
     * 判断该日期是否不晚于当前时间（即过去或今天）
     *
     * @return true 表示非未来日期或空白位，false 表示未来日期
     */
    fun isNotFuture(): Boolean {
        // Blank cells (day 0) short-circuit to true. Otherwise the date is compared to the current
        // instant, so a date later today counts as future.
        return (day == 0 || date <= Date())
    }

}
