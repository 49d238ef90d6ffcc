package app.parse;

/** Text that can't be read as a value. */
public class ParseException2 extends Exception {

    public ParseException2(String message) {
        super(message);
    }
}
