// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back the text it is given.
package app.crypt;

public final class StringKeyCrypt {

    private StringKeyCrypt() {
    }

    public static String decode(String text, String key) {
        return text;
    }
}
