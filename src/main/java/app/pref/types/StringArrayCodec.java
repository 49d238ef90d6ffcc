/*
 * Stores a string array as one delimited string; the default is an empty array. parse rejects
 * empty input, trims one trailing suffix and splits on a decoded pattern. format joins the
 * elements with a decoded separator.
 */
package app.pref.types;

import static app.util.StringKeys.decode;

import app.validate.ValidationException;

public class StringArrayCodec extends ValueCodec<String[]> {

    @Override
    public void parse(String s) throws ValidationException {

        if(s.length() == 0)
            throw new ValidationException(decode("", "") + s);

        if(s.endsWith(decode("", ""))) {
            // Exactly one character is cut here, whatever the length of the matched suffix.
            s = s.substring(0, s.length() - 1);
        }

        setValue(s.split(decode("", "")));
    }

    @Override
    public String format() {
        final String[] s = getValue();
        String sb = "";
        // An empty array formats to the empty string. Otherwise the first element is written
        // without a leading separator, and each later element is written after one.
        if(s.length > 0)
            sb = s[0];
        for(int i = 1; i < s.length; i++) {
            sb = new StringBuilder(sb)
                .append(decode("", ""))
                .append(s[i])
                .toString()
            ;
        }
        return sb;
    }

    public StringArrayCodec() {
        setValue(new String[0]);
    }
}
