package app.telemetry

/** A metric the monitor records even when it is not debugging. */
interface EssentialEvent
