package com.dorlarex.libui.utils

// 每日汇总数据类
data class DailySummary(
    val accountRecords: List<AccountRecord>,  // 当日账目记录列表
    val dateWeekInfo: String,         // 日期星期信息
    val totalExpenses: Double,        // 当日总支出
    val totalIncome: Double,          // 当日总收入
    val date: Long                    // 日期时间戳
)
