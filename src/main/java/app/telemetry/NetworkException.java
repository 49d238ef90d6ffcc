package app.telemetry;

/** A request that got an answer other than success, with its HTTP status. */
public class NetworkException extends Exception {

    public final int status;

    public NetworkException(int status, String message) {
        super(message);
        this.status = status;
    }
}
