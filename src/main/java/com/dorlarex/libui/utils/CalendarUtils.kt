/*
 * Builds lists of CalendarDay entries for month views and offers date and byte-size helpers. One
 * shared Calendar, calendar, acts as a month cursor: getPreviousMonthGrid and getNextMonthGrid
 * move it, then getCalendarGrid reads a clone of it, so repeated calls step through months. The
 * other list builders start from a fresh Calendar.getInstance() and ignore that cursor. Each
 * entry's flags come from the isToday and getStartOfDay extensions.
 */
package com.dorlarex.libui.utils

import decoder.StringDecoder
import java.util.Calendar
import java.util.Date

object CalendarUtils {
    /**
     * Month cursor set when the object loads; only the previous/next grid calls move it, and
     * getCurrentTimeMillis reports it.
     */
    private var calendar = Calendar.getInstance()

    /**
     * Walks a fresh calendar from the 1st through the month's actual length, one entry per day
     * dated at local midnight; a leap-year February yields 29 entries.
     */
    fun getCurrentMonthDays(): MutableList<CalendarDay> {
        val cal = Calendar.getInstance()
        val days = mutableListOf<CalendarDay>()

        cal.set(Calendar.DAY_OF_MONTH, 1)

        for (i in 0 until cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            days.add(
                CalendarDay(
                    day = cal.get(Calendar.DAY_OF_MONTH),
                    isToday = cal.isToday(),
                    date = Date(cal.getStartOfDay())
                ),
            )
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    fun getCurrentMonthDaysWithPadding(): MutableList<CalendarDay> {
        val cal = Calendar.getInstance()
        val days = mutableListOf<CalendarDay>()

        cal.set(Calendar.DAY_OF_MONTH, 1)

        // 当月1号之前用占位日期填充
        val firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        // With Sunday as DAY_OF_WEEK 1, a month starting on Wednesday (4) gets three leading
        // entries with day values 32, 33 and 34, dated at the current moment.
        for (i in 1 until firstDayOfWeek) {
            days.add(
                CalendarDay(
                    day = i + 31,
                    isToday = false,
                    isOtherMonth = true,
                    date = Date()
                ),
            )
        }

        for (i in 0 until cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            days.add(
                CalendarDay(
                    day = cal.get(Calendar.DAY_OF_MONTH),
                    isToday = cal.isToday(),
                    isOtherMonth = false,
                    date = Date(cal.getStartOfDay())
                ),
            )
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /**
     * Builds a fixed 42-cell, six-week grid for the cursor's month: trailing previous-month days,
     * the whole month, then next-month days. Working on a clone leaves the shared cursor
     * untouched.
     */
    fun getCalendarGrid(): MutableList<CalendarDay> {
        val days = mutableListOf<CalendarDay>()
        val tempCalendar = calendar.clone() as Calendar
        with(tempCalendar) {
            set(Calendar.DAY_OF_MONTH, 1)

            // 1. 获取当月1号是星期几
            val firstDayOfWeek = get(Calendar.DAY_OF_WEEK)

            // 2. 添加上月日期
            val previousMonth = tempCalendar.clone() as Calendar
            // Example: with a 30-day previous month and the 1st on Wednesday (4), the start day is
            // 30 - 3 + 1 = 28, giving 28, 29 and 30.
            previousMonth.add(Calendar.MONTH, -1)
            // 将日历设置为上月需要显示的第一天
            previousMonth.set(
                    Calendar.DAY_OF_MONTH,
                    previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - (firstDayOfWeek - 1) + 1
            )
            // 取上月的后几天
            for (i in 1 until firstDayOfWeek) {
                days.add(
                    CalendarDay(
                        day = previousMonth.get(Calendar.DAY_OF_MONTH),
                        isToday = previousMonth.isToday(),
                        isOtherMonth = true,
                        date = Date(previousMonth.getStartOfDay())
                    ),
                )
                previousMonth.add(Calendar.DAY_OF_MONTH, 1)
            }
            // 3. 添加当月日期
            for (i in 0 until getActualMaximum(Calendar.DAY_OF_MONTH)) {
                days.add(
                    CalendarDay(
                        day = get(Calendar.DAY_OF_MONTH),
                        isToday = isToday(),
                        isOtherMonth = false,
                        date = Date(getStartOfDay())
                    ),
                )
                add(Calendar.DAY_OF_MONTH, 1)
            }

            // 4. 使用剩余天数从下月开始填充
            val expectedDays = 42
            // The month loop leaves tempCalendar on the 1st of the next month. With 3 leading and
            // 31 month days, 42 - 34 = 8 cells follow, numbered 1 to 8.
            val remainingDays = expectedDays - days.size
            for (i in 1..remainingDays) {
                days.add(
                    CalendarDay(
                        day = get(Calendar.DAY_OF_MONTH),
                        isToday = isToday(),
                        isOtherMonth = true,
                        date = Date(getStartOfDay())
                    ),
                )
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return days
    }

    fun getPreviousMonthGrid(): MutableList<CalendarDay> {
        // Moves the shared cursor before building, so each call goes one month further back.
        calendar.add(Calendar.MONTH, -1)
        return getCalendarGrid()
    }

    fun getNextMonthGrid(): MutableList<CalendarDay> {
        calendar.add(Calendar.MONTH, 1)
        return getCalendarGrid()
    }

    fun getCurrentTimeMillis(): Long {
        return calendar.timeInMillis
    }

    /**
     * Picks the unit by powers of 1024 and formats the scaled value, e.g. 1536 is scaled to 1.5.
     * The text is then split back into number and unit, and the number is formatted again
     * depending on whether it is whole and on isOneDecimal.
     */
    fun formatFileSize(size: Long, isOneDecimal: Boolean = false): String {
        val formatSize: String = when {
            size < 1024 -> {
                "$size" + StringDecoder.decode("", "")
            }

            size < 1024 * 1024 -> {
                String.format(StringDecoder.decode("", ""), size / 1024f) +
                        StringDecoder.decode("", "")
            }

            size < 1024 * 1024 * 1024 -> {
                String.format(StringDecoder.decode("", ""), size / (1024f * 1024f)) +
                        StringDecoder.decode("", "")
            }

            else -> {
                String.format(StringDecoder.decode("", ""), size / (1024f * 1024f * 1024f)) +
                        StringDecoder.decode("", "")
            }
        }
        val data = formatSize.split(StringDecoder.decode("", ""))

        return if (data[0].toDouble() % 1 == 0.0) {
            String.format(StringDecoder.decode("", ""), data[0].toDouble()) + data[1]
        } else {
            if (isOneDecimal) {
                String.format(StringDecoder.decode("", ""), data[0].toDouble()) + data[1]
            } else {
                String.format(StringDecoder.decode("", ""), data[0].toDouble()) + data[1]
            }
        }
    }

    /**
     * Same walk as getCurrentMonthDays, but for the given year and zero-based Calendar month, so
     * month 1 is February.
     */
    fun getMonthDays(year: Int, month: Int): MutableList<CalendarDay> {
        val cal = Calendar.getInstance()
        val days = mutableListOf<CalendarDay>()

        cal.set(year, month, 1)

        for (i in 0 until cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            days.add(
                CalendarDay(
                day = cal.get(Calendar.DAY_OF_MONTH),
                isToday = cal.isToday(),
                date = Date(cal.getStartOfDay())
                ),
            )
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /**
     * Returns startDate - 1 blank entries with day 0, so 3 gives two. A startDate of 7 returns an
     * empty list, and 1 or less yields none.
     */
    fun getPlaceholderDays(startDate: Int): List<CalendarDay> {
        if (startDate==7) {
            return emptyList()
        }
        val days = mutableListOf<CalendarDay>()
        //endDate恒为7
        for (i in 1 until startDate) {
            days.add(
                CalendarDay(day = 0, date = Date()),
            )
        }
        return days
    }

    /**
     * Compares year, month and day of month with a new Calendar.getInstance() on each call, so the
     * time of day is ignored.
     */
    fun Calendar.isToday(): Boolean {
        val today = Calendar.getInstance()
        return get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Works on a copy, so the receiver, often a calendar still being advanced in a loop, keeps its
     * time.
     */
    fun Calendar.getStartOfDay(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this.timeInMillis // 设置为传入的Calendar实例的时间
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Counterpart to getStartOfDay: returns the last millisecond, 23:59:59.999, of the local day
     * containing timeMillis.
     */
    fun getEndOfDay(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }
}
