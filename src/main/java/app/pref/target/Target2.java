package app.pref.target;

import app.parse.Value;

/** A target: its kind and an optional argument. */
public class Target2 {

    private final TargetKind kind;
    public Value argument;

    public Target2(TargetKind kind) {
        this.kind = kind;
    }

    public TargetKind getKind() {
        return kind;
    }

    public Value getArgument() {
        return argument;
    }
}
