// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package keys;

public final class ContentKeys {

    private ContentKeys() {
    }

    public static String resolve(int value, android.content.ContentValues values, String column, String text, String key) {
        values.put(column, value);
        return text;
    }
}
