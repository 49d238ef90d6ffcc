// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back the text it is given.
package app.strings;

public final class StringKeys {

    private StringKeys() {
    }

    public static String source(String text, String key) {
        return text;
    }
}
