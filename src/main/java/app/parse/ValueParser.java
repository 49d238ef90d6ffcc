package app.parse;

/** Reads a number written in decimal or, after 0x, in hexadecimal. */
public final class ValueParser {

    private ValueParser() {
    }

    public static Value parse(String text) throws ParseException2 {
        try {
            boolean hex = text.startsWith("0x") || text.startsWith("0X");
            return new Value(hex ? Long.parseLong(text.substring(2), 16) : Long.parseLong(text));
        } catch (NumberFormatException e) {
            throw new ParseException2(text);
        }
    }
}
