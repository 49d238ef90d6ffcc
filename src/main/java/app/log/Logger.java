package app.log;

/** A named logger as the servlet pieces use it. */
public interface Logger {

    boolean isDebugEnabled();

    void debug(String str, Object... objArr);

    void warn(String str, Object... objArr);
}
