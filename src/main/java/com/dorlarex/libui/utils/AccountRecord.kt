package com.dorlarex.libui.utils

// 单条账目记录
data class AccountRecord(
    val recordName: String,           // 记录名称
    val recordAmount: Double,         // 金额
    val recordTime: String,           // 时间
    val recordDate: Long,            // 日期
    val expenseType: Int             // 收支类型
)
