/*
 * Keeps a JSON list of per-date icon entries in preferences, where each date appears at most once.
 * Entries whose icon is 0 are dropped whenever the list is loaded.
 */
package com.dorlarex.libui.utils

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import decoder.StringDecoder

object DateInfoRepository {
    fun saveDateInfo(context: Context, dateInfo: DateInfo) {

        val saved = loadDateInfos(context).toMutableList()
        // Matching uses exact millisecond equality, so a new entry replaces any entry with the
        // same date value.
        val index = saved.indexOfFirst { it.date == dateInfo.date }
        if (index == -1) {
            saved.add(dateInfo)
        } else {
            saved[index] = dateInfo
        }
        PrefsUtils.put(context, StringDecoder.decode("", ""), GSON.toJson(saved))
    }

    fun loadDateInfos(context: Context): List<DateInfo> {
        val saved = PrefsUtils.getString(context, StringDecoder.decode("", ""), "")
        val list: MutableList<DateInfo> = GSON.fromJson(saved, object : TypeToken<ArrayList<DateInfo>>() {}.type) ?: ArrayList()
        // Because saving starts from this filtered list, saving an entry with icon 0 removes it on
        // the next load. Any earlier 0-icon entries are dropped on the next save.
        return list.filter { it.drawableInt != 0 }
    }

    @DrawableRes
    fun getDrawableForDate(context: Context, date: Long): Int {
        // Returns 0 when no entry has exactly this millisecond value.
        return loadDateInfos(context).toMutableList().find { it.date == date }?.drawableInt ?: 0
    }

    private val GSON = Gson()
}
