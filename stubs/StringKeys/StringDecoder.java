// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back the text it is given.
package StringKeys;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String de(String text, String key) {
        return text;
    }

    public static String lookup(String text, String key) {
        return text;
    }

    public static String read(String text, String key) {
        return text;
    }

    public static String DEC(String text, String key) {
        return text;
    }

    public static String a(String text, String key) {
        return text;
    }
}
