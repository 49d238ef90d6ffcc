package com.dorlarex.libui.utils

/** The release channels that pick the tab bar's look. */
object KeyConstants {
    const val CHANNEL_MAIN = "main"
    const val CHANNEL_OTHER = "other"
}
