/*
 * Holds the mutable exposure state of one view, which starts inactive, in INITIAL mode, with no
 * delay.
 */
package app.telemetry

import app.exposure.ExposureConfig
import app.exposure.ExposureData

class ViewExposureState(
    val listener: ExposureData<ExposureConfig>,
    var active: Boolean = false,
    var mode: ExposureStatus = ExposureStatus.INITIAL,
    var delayMillis: Long = 0L
)
