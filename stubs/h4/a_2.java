// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back the text it is given.
package h4;

public final class a_2 {

    private a_2() {
    }

    public static String a(String text, String key) {
        return text;
    }
}
