package app.exposure

import com.bytedance.applog.exposure.ViewExposureParam

/**
 * When a view counts as exposed: the share of it that must show, for how long; whether it is highlighted while
 * tracked; and a checker that may still hold the event back.
 */
data class ExposureConfig(
    val threshold: Float? = null,
    val highlight: Boolean? = null,
    val durationMillis: Long? = null,
    val checker: (ViewExposureParam) -> Boolean = { true }
)
