package com.dorlarex.libui.utils

/** The build's settings for the tab host: channel, app type (1: Wi-Fi, else cleaner), tab extra, product key. */
object AppConfig {
    var channel = KeyConstants.CHANNEL_MAIN
    var appType = 1
    var extraTab = "extra_tab"
    var currentKey = ""
}
