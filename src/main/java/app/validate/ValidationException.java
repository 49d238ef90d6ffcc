package app.validate;

/** Text that does not hold a valid value. */
public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
