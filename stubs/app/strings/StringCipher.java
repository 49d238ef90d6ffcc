// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back the text it is given.
package app.strings;

public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String text, String key) {
        return text;
    }
}
