package app.callback;

/**
 * The callback for the second id, of the same shape as {@link PrimaryInterface}.
 */
public class SecondaryInterface extends PrimaryInterface {
}
