/*
 * Marker interface that adds no members beyond those of JsonEvent.
 */
package app.telemetry;

public interface TrackingHook extends JsonEvent {
}
