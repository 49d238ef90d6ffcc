package app.pref.types;

import app.validate.ValidationException;

/**
 * A preference value that is read from and written to its text form.
 *
 * @param <T> value type
 */
public abstract class ValueCodec<T> {

    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /** Reads the value from its text form. */
    public abstract void parse(String text) throws ValidationException;

    /** The text form of the value. */
    public abstract String format();
}
