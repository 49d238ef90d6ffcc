package app.telemetry

/** A metric the monitor always records. */
interface RequiredEvent
