package app.telemetry;

/** Why a new session was started without a launch event. */
public final class LaunchParams {

    public final String reason;

    public LaunchParams(String reason) {
        this.reason = reason;
    }
}
