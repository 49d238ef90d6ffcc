package app.log;

/** A named logger as the servlet pieces use it. */
public interface Logger {

    boolean isDebugEnabled();

    void debug(String message, Object... args);

    void warn(String message, Object... args);
}
