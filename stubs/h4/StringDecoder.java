// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back the text it is given.
package h4;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String a(String text, String key) {
        return text;
    }
}
