package app.telemetry;

/** The SDK's monitor: the store of its own metric records (EventDispatcher is the one the SDK runs). */
public interface EventRecord2 {
}
