package errors;

/** Why a load failed. */
public enum ErrorCodes {
    LOAD_FAILED
}
