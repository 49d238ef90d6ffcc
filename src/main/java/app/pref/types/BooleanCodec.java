/*
 * Reads and writes a Boolean preference whose default is false. parse first checks the text
 * against a case-insensitive decoded pattern. It then sets true only when the text equals one
 * decoded string exactly, and that equals check does take case into account.
 */
package app.pref.types;

import static app.util.StringKeys.decode;

import app.validate.ValidationException;
import java.util.regex.Pattern;

public class BooleanCodec extends ValueCodec<Boolean> {

    public static final Pattern PATTERN = Pattern.compile(decode("", ""), Pattern.CASE_INSENSITIVE);

    @Override
    public void parse(String value) throws ValidationException {
        if(!PATTERN.matcher(value).matches()) {
            throw new ValidationException(decode("", "") + value);
        }
        setValue(value.equals(decode("", "")));
    }

    @Override
    public String format() {
        // The output is one of two decoded strings, chosen by the stored value.
        return getValue() ? decode("", "") : decode("", "");
    }

    public BooleanCodec() {
        setValue(false);
    }
}
