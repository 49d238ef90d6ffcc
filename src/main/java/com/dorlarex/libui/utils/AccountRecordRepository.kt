/*
 * Persists expense and income records as one JSON list in preferences, then builds per-day
 * summaries for the current month. saveRecord and loadGroupedRecords both read the whole list with
 * Gson from a preference key obtained through StringDecoder, so each save rewrites the full list.
 * Loading keeps only this month's records, groups them under a month-day-week text key, totals
 * each group, sorts its records by time of day, and returns the days newest first.
 */
package com.dorlarex.libui.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import decoder.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AccountRecordRepository {
    fun saveRecord(context: Context, record: AccountRecord) {
        val savedRecordString =
            PrefsUtils.getString(context, StringDecoder.decode("", ""), "")
        // Gson yields null for empty or blank input, which is what the empty default gives before
        // anything is saved, so the list falls back to a new ArrayList.
        val savedRecordList: MutableList<AccountRecord> =
            GSON.fromJson(savedRecordString, object : TypeToken<ArrayList<AccountRecord>>() {}.type)
                ?: ArrayList()
        // A record is added only when no stored record matches it on date, amount, name, type and
        // time all at once, so saving the same record twice leaves the list unchanged.
        savedRecordList.find {
            it.recordDate == record.recordDate
                    && it.recordAmount == record.recordAmount
                    && it.recordName.equals(record.recordName)
                    && it.expenseType == record.expenseType
                    && it.recordTime.equals(record.recordTime)
        } ?: savedRecordList.add(record)
        PrefsUtils.put(
            context,
            StringDecoder.decode("", ""),
            GSON.toJson(savedRecordList)
        )
    }

    private val GSON = Gson()

    /**
     * Never throws: a null parse result or any parse exception returns the current time instead.
     */
    fun parseDate(recordDateString: String): Date {
        val sdf = SimpleDateFormat(StringDecoder.decode("", ""), Locale.US)
        return try {
            sdf.parse(recordDateString) ?: Date()
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
    }

    /**
     * 读取所有保存的账单记录并按【日】分组
     */
    fun loadGroupedRecords(context: Context): List<DailySummary> {
        val savedRecordString =
            PrefsUtils.getString(context, StringDecoder.decode("", ""), "")
        val savedRecordList: MutableList<AccountRecord> =
            GSON.fromJson(savedRecordString, object : TypeToken<ArrayList<AccountRecord>>() {}.type)
                ?: ArrayList()

        /**
         * 关键：只保留【本月】的数据
         */
        val currentMonthRecords = savedRecordList.filter { record ->
            isInCurrentMonth(record.recordDate)
        }

        /**
         * 关键：按「月 + 日」分组
         */
        val groupedByDay = currentMonthRecords.groupBy { record ->
            val calendar = Calendar.getInstance()
            // The key joins the month, the day and the week label. March 5 in week 2 gives "3"
            // then "5", then the decoded separator and weekLabel(2). Every record here is already
            // in the current month, so records with the same key share a calendar day.
            calendar.time = Date(record.recordDate)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val week = calendar.get(Calendar.WEEK_OF_MONTH)
            // Calendar.MONTH counts from 0, so the +1 makes January 1.
            val month = calendar.get(Calendar.MONTH) + 1
            "$month" + "" + "$day" +
                    StringDecoder.decode("", "") + weekLabel(week)
        }

        return groupedByDay.map { (dayKey, records) ->
            val recordDate = records.firstOrNull()?.recordDate ?: Date().time
            // Type 0 counts as expense and type 1 as income. Records of any other type are listed
            // but not added to either total.
            val totalExpenses = records
                .filter { it.expenseType == 0 }
                .sumOf { it.recordAmount }

            val totalIncome = records
                .filter { it.expenseType == 1 }
                .sumOf { it.recordAmount }

            /**
             * 同一天内按时间升序
             */
            val sortedRecords = records.sortedWith { a, b ->
                val timeA = a.recordTime.split(StringDecoder.decode("", ""))
                    .let { it[0].toInt() * 60 + it[1].toInt() }
                // recordTime must split into at least two integer parts, hours then minutes, or
                // this comparator throws. Hour 9 and minute 30 give 9 * 60 + 30 = 570.
                val timeB = b.recordTime.split(StringDecoder.decode("", ""))
                    .let { it[0].toInt() * 60 + it[1].toInt() }
                timeA.compareTo(timeB)
            }

            // date comes from the group's first record and is only used to sort days, with the
            // latest day first.
            DailySummary(
                dateWeekInfo = dayKey,
                totalExpenses = totalExpenses,
                totalIncome = totalIncome,
                accountRecords = sortedRecords,
                date = recordDate
            )
        }.sortedWith { o1, o2 -> o2.date.compareTo(o1.date) }
    }

    /**
     * 判断是否是【本月】记录
     */
    fun isInCurrentMonth(recordDate: Long): Boolean {
        // Both calendars use the default time zone, so a record near midnight on a month boundary
        // can fall on either side.
        val recordCal = Calendar.getInstance().apply {
            timeInMillis = recordDate
        }
        val nowCal = Calendar.getInstance()
        return recordCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH)
                && recordCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
    }

    /**
     * Weeks 1 to 4 each get their own label. Any other value, such as 0, 5 or 6, gets the shared
     * fallback label.
     */
    fun weekLabel(week: Int): String {
        return when (week) {
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }
}
