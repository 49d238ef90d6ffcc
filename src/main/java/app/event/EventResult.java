package app.event;

public enum EventResult {
    ACCEPT,
    REJECT
}
