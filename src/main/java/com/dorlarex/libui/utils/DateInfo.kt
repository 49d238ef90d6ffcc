package com.dorlarex.libui.utils

/**
 * 日期及其上应显示的图标资源
 */
data class DateInfo(val number: Int
                    , val isToday: Boolean = false
                    , val isYesterday: Boolean = false
                    , val drawableInt: Int = 0
                    , val date: Long
)
