package app.flags;

public final class PermissionFlags {

    private PermissionFlags() {
    }

    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }
}
