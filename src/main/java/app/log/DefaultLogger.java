/*
 * Maps every convenience method onto the six-argument log method, which subclasses such as
 * AndroidLogger implement. Each tagged variant fixes the type argument (0 to 5) and passes its
 * level through. Every method without a level parameter passes level 0. The methods chain through
 * one another, so a method's name does not tell the level or type that reaches log.
 */
package app.log;

import java.util.List;

public class DefaultLogger extends AbstractLogger {

    /**
     * The compute override builds an EventLogger; getLogger returns whatever this factory's get
     * yields.
     */
    public static final LazyValue<Logger2> factory = new LazyValue() {
        @Override
        public Object compute(Object[] args) {
            return new EventLogger();
        }

        public Logger2 create(Object... logEntry) {
            return new EventLogger();
        }
    };

    public static Logger2 getLogger() {
        return factory.get();
    }

    @Override
    public void logTagsAlert(List<String> tags, String message, Object... args) {
        logLevelTagsFourth(0, tags, message, args);
    }

    @Override
    public void logLevelThrowable(int level, String message, Throwable throwable, Object... args) {
        logLevelTagsThrowable(level, null, message, throwable, args);
    }

    /**
     * Ends in log(0, 3, ...) through logTagsVerbose and logLevelTagsAlt.
     */
    @Override
    public void debug(String message, Object... args) {
        logTagsVerbose(null, message, args);
    }

    /**
     * Traced: info calls logTagsWarn, which calls logLevelTagsFifth with level 0, which calls
     * log(0, 1, ...); AndroidLogger writes that with Log.v.
     */
    @Override
    public void info(String message, Object... args) {
        logTagsWarn(null, message, args);
    }

    /**
     * Ends in log(0, 2, ...) through logTagsDebug and logLevelTagsThird.
     */
    @Override
    public void verbose(String message, Object... args) {
        logTagsDebug(null, message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        // Passes no throwable; through error and logTagsThrowable it ends in log(0, 4, ...).
        error(message, null, args);
    }

    @Override
    public void logLevelTags(int level, List<String> tags, String message, Object... args) {
        logLevelTagsThrowable(level, tags, message, null, args);
    }

    @Override
    public void logLevel(int level, String message, Object... args) {
        logLevelTagsThird(level, null, message, args);
    }

    @Override
    public void logLevelAlt(int level, String message, Object... args) {
        logLevelTagsFifth(level, null, message, args);
    }

    @Override
    public void error(String message, Throwable throwable, Object... args) {
        logTagsThrowable(null, message, throwable, args);
    }

    @Override
    public void logLevelTagsAlt(int level, List<String> tags, String message, Object... args) {
        // Fixes type 3; debug, logTagsVerbose and logLevelSixth end here.
        log(level, 3, tags, null, message, args);
    }

    @Override
    public void logTagsInfo(List<String> tags, String message, Object... args) {
        logTagsThrowable(tags, message, null, args);
    }

    @Override
    public void logLevelTagsThird(int level, List<String> tags, String message, Object... args) {
        // Fixes type 2; verbose, logTagsDebug and logLevel end here.
        log(level, 2, tags, null, message, args);
    }

    @Override
    public void logTagsWarn(List<String> tags, String message, Object... args) {
        logLevelTagsFifth(0, tags, message, args);
    }

    @Override
    public void logLevelFourth(int level, String message, Object... args) {
        logLevelTags(level, null, message, args);
    }

    @Override
    public void logLevelTagsFourth(int level, List<String> tags, String message, Object... args) {
        // Fixes type 0; warning, logTagsAlert and logLevelFifth end here.
        log(level, 0, tags, null, message, args);
    }

    @Override
    public void logTagsThrowable(List<String> tags, String message, Throwable throwable, Object... args) {
        logLevelTagsThrowable(0, tags, message, throwable, args);
    }

    @Override
    public void logLevelFifth(int level, String message, Object... args) {
        logLevelTagsFourth(level, null, message, args);
    }

    @Override
    public void logTagsVerbose(List<String> tags, String message, Object... args) {
        logLevelTagsAlt(0, tags, message, args);
    }

    @Override
    public void errorWithThrowable(String message, Throwable throwable, Object... args) {
        // The only path to type 5, always at level 0 with no tags.
        log(0, 5, null, throwable, message, args);
    }

    @Override
    public void logLevelTagsFifth(int level, List<String> tags, String message, Object... args) {
        // Fixes type 1; info, logTagsWarn and logLevelAlt end here.
        log(level, 1, tags, null, message, args);
    }

    @Override
    public void warning(String message, Object... args) {
        logTagsAlert(null, message, args);
    }

    @Override
    public void logLevelTagsThrowable(int level, List<String> tags, String message, Throwable throwable, Object... args) {
        // Fixes type 4 and is the only tagged method that passes a throwable on. warn, error,
        // logTagsInfo, logTagsThrowable, logLevelTags, logLevelFourth and logLevelThrowable end
        // here.
        log(level, 4, tags, throwable, message, args);
    }

    @Override
    public void logLevelSixth(int level, String message, Object... args) {
        logLevelTagsAlt(level, null, message, args);
    }

    @Override
    public void logTagsDebug(List<String> tags, String message, Object... args) {
        // Level 0 again, so this gives log(0, 2, ...), the same call that verbose makes.
        logLevelTagsThird(0, tags, message, args);
    }
}
