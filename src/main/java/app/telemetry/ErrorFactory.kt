package app.telemetry

/** The message of a failed link request. */
object ErrorFactory {
    operator fun invoke(message: String?): String = message ?: "link request failed"
}
