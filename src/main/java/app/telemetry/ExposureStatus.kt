package app.telemetry

/** Where a tracked view is in its exposures; code goes with each exposure event. */
enum class ExposureStatus(val code: Int) {
    INITIAL(0),
    HIDDEN(1),
    FIRST(2),
    REPEATED(3),
    RETURNED(4),
    RESUMED(5)
}
