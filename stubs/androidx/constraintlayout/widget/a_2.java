// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package androidx.constraintlayout.widget;

public final class a_2 {

    private a_2() {
    }

    public static StringBuilder a(Object value) {
        return new StringBuilder().append(value);
    }
}
