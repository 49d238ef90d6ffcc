/*
 * Converts a Target2 to and from text made of a kind name, optionally followed by a space and an
 * argument. parse resolves the first space-separated part through TargetKind.fromName and the
 * second through ValueParser.parse, and ignores any further parts. format writes the kind name
 * and, when an argument exists, a space and its formatted form. The two-part form therefore
 * round-trips.
 */
package app.pref.types;

import static app.util.StringKeys.decode;

import app.parse.ParseException2;
import app.parse.ValueParser;
import app.pref.target.Target2;
import app.pref.target.TargetKind;
import app.validate.ValidationException;

public class TargetCodec extends ValueCodec<Target2> {

    @Override
    public void parse(String s) throws ValidationException {

        if(s.length() != 0) {
            // Splitting on single spaces means "a b c" gives three parts, and "c" is dropped.
            // Input made only of spaces splits to an empty array and falls through to the final
            // throw.
            String[] parts = s.split(" ");
            if(parts.length > 0) {
                try {
                    final Target2 value = new Target2(TargetKind.fromName(parts[0]));
                    if(parts.length > 1) {
                        value.argument = ValueParser.parse(parts[1]);
                    }
                    setValue(value);
                    return;
                } catch(ParseException2 ex) {
                    // A ParseException2 from either the kind lookup or the argument parse is
                    // rewrapped with the full input and the original message.
                    throw new ValidationException(decode("", "") + s + decode("", "") + ex.getMessage());
                }
            }
        }
        // Reached for empty input and for input that split into no parts.
        throw new ValidationException(decode("", "") + s);
    }

    @Override
    public String format() {
        final Target2 target = getValue();
        final String kindName = target.getKind().getName();
        return target.getArgument() != null
            ? new StringBuilder(kindName)
                .append(" ")
                .append(target.getArgument().format(true))
                .toString()
            : kindName;
    }

    /**
     * The no-argument constructor leaves the value unset, so format would fail until a value is
     * stored.
     */
    public TargetCodec(Target2 target) {
        this();
        setValue(target);
    }

    public TargetCodec() {}
}
