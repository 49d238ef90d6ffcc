package report;

import errors.ErrorCodes;

/** A failure of a load, with its code. */
public class ErrorInfo extends Exception {

    public final ErrorCodes code;

    public ErrorInfo(ErrorCodes code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
