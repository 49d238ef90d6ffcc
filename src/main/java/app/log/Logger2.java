/*
 * Declares the full logging surface on top of Logger. It has tag-list variants, level variants,
 * throwable variants and plain shortcuts, each taking a format string and varargs. The parameters
 * match what AbstractLogger.log takes apart from its type argument. AbstractLogger, which claims
 * this interface, supplies only isDebugEnabled and log itself.
 */
package app.log;

import java.util.List;

/** The logger interface that the SDK and the id readers write to; DefaultLogger implements it. */
public interface Logger2 extends Logger {

    void logTagsAlert(List<String> tags, String message, Object... args);

    /**
     * The throwable sits before the varargs, so it is never taken as a format argument.
     */
    void logLevelThrowable(int level, String message, Throwable throwable, Object... args);

    void info(String message, Object... args);

    void verbose(String message, Object... args);

    void logLevelTags(int level, List<String> tags, String message, Object... args);

    void logLevel(int level, String message, Object... args);

    void logLevelAlt(int level, String message, Object... args);

    void error(String message, Throwable throwable, Object... args);

    void logLevelTagsAlt(int level, List<String> tags, String message, Object... args);

    void logTagsInfo(List<String> tags, String message, Object... args);

    void logLevelTagsThird(int level, List<String> tags, String message, Object... args);

    void logTagsWarn(List<String> tags, String message, Object... args);

    void logLevelFourth(int level, String message, Object... args);

    void logLevelTagsFourth(int level, List<String> tags, String message, Object... args);

    /**
     * The tags and the throwable travel separately from args, so neither is consumed by the format
     * string.
     */
    void logTagsThrowable(List<String> tags, String message, Throwable throwable, Object... args);

    void logLevelFifth(int level, String message, Object... args);

    void logTagsVerbose(List<String> tags, String message, Object... args);

    void errorWithThrowable(String message, Throwable throwable, Object... args);

    void logLevelTagsFifth(int level, List<String> tags, String message, Object... args);

    void warning(String message, Object... args);

    /**
     * This is the widest form, with level, tags, message, throwable and args, the same set
     * AbstractLogger.log accepts except for its type.
     */
    void logLevelTagsThrowable(int level, List<String> tags, String message, Throwable throwable, Object... args);

    void logLevelSixth(int level, String message, Object... args);

    void logTagsDebug(List<String> tags, String message, Object... args);

}
