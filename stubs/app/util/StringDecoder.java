// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back the text it is given.
package app.util;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }
}
