/*
 * Converts a FlagPair to and from a two-character text form. parse checks the whole text against a
 * decoded case-insensitive pattern and then reads only its first two characters. format picks one
 * decoded string for each flag and joins the two in order.
 */
package app.pref.types;

import static app.util.StringKeys.decode;

import app.pref.target.FlagPair;
import app.validate.ValidationException;
import java.util.regex.Pattern;

public class FlagPairCodec extends ValueCodec<FlagPair> {

    public static final Pattern PATTERN = Pattern.compile(decode("", ""), Pattern.CASE_INSENSITIVE);

    @Override
    public void parse(String text) throws ValidationException {
        if(!PATTERN.matcher(text).matches())
            throw new ValidationException(decode("", "") + text);
        // Each flag is true exactly when its character is '0'; for example "01" gives first true
        // and second false.
        setValue(new FlagPair(text.charAt(0) == '0', text.charAt(1) == '0'));
    }

    @Override
    public String format() {
        final FlagPair p = getValue();
        return new StringBuilder()
            .append(decode(p.first() ? "" : "", p.first() ? "" : ""))
            .append(decode(p.second() ? "" : "", p.second() ? "" : ""))
            .toString();
    }
}
