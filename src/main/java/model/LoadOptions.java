package model;

/** How the loaded entries are sorted. */
public class LoadOptions {

    public final boolean ascending;

    public final String property;

    public LoadOptions(boolean ascending, String property) {
        this.ascending = ascending;
        this.property = property;
    }
}
