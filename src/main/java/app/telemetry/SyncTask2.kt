package app.telemetry

import app.exposure.ExposureConfig
import exposure.ExposureListener

class SyncTask2(
    val listener: ExposureListener<ExposureConfig>,
    var active: Boolean = false,
    var mode: ExposureStatus = ExposureStatus.INITIAL,
    var delayMillis: Long = 0L
)
