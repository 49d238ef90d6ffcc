package app.parse;

/** A parsed number. */
public final class Value {

    private final long number;

    public Value(long number) {
        this.number = number;
    }

    /** The number in hexadecimal (with 0x) or in decimal. */
    public String format(boolean hex) {
        return hex ? "0x" + Long.toHexString(number) : Long.toString(number);
    }
}
