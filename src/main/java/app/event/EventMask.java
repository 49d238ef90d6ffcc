package app.event;

public final class EventMask {

    private EventMask() {
    }

    public static boolean hasFlag(int mask, int flag) {
        return (mask & flag) == flag;
    }
}
