package app.pref.target;

import app.parse.ParseException2;

/** The kind of a target, known by a one-word name. */
public final class TargetKind {

    private final String name;

    private TargetKind(String name) {
        this.name = name;
    }

    public static TargetKind fromName(String name) throws ParseException2 {
        if (!name.matches("\\w+")) {
            throw new ParseException2(name);
        }
        return new TargetKind(name);
    }

    public String getName() {
        return name;
    }
}
