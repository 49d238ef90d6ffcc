package app.exposure

import org.json.JSONObject

/** What an exposure event of a view carries: its name, its properties, and the view's settings. */
data class ExposureData<T>(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    val extra: T? = null
)
