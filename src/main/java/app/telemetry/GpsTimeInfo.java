package app.telemetry;

/** A time fix with its zone, as the app hands it to the SDK. */
public class GpsTimeInfo {

    public final long time;
    public final String zoneName;
    public final int zoneOffset;

    public GpsTimeInfo(long time, String zoneName, int zoneOffset) {
        this.time = time;
        this.zoneName = zoneName;
        this.zoneOffset = zoneOffset;
    }
}
