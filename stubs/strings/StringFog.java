// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back the text it is given.
package strings;

public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(String text, String key) {
        return text;
    }
}
