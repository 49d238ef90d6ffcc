package com.dorlarex.libui.utils

data class AccountRecord (
    val recordName: String,
    val recordAmount: Double,
    val recordTime: String,
    val recordDate: Long,
    val expenseType: Int
)
