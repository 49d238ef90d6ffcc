package app.log;

import java.util.List;

public class DefaultLogger extends AbstractLogger {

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
    public void logTagsAlert(List<String> list, String str, Object... objArr) {
        logLevelTagsFourth(0, list, str, objArr);
    }

    @Override
    public void logLevelThrowable(int i, String str, Throwable th, Object... objArr) {
        logLevelTagsThrowable(i, null, str, th, objArr);
    }

    @Override
    public void debug(String str, Object... objArr) {
        logTagsVerbose(null, str, objArr);
    }

    @Override
    public void info(String str, Object... objArr) {
        logTagsWarn(null, str, objArr);
    }

    @Override
    public void verbose(String str, Object... objArr) {
        logTagsDebug(null, str, objArr);
    }

    @Override
    public void warn(String str, Object... objArr) {
        error(str, null, objArr);
    }

    @Override
    public void logLevelTags(int i, List<String> list, String str, Object... objArr) {
        logLevelTagsThrowable(i, list, str, null, objArr);
    }

    @Override
    public void logLevel(int i, String str, Object... objArr) {
        logLevelTagsThird(i, null, str, objArr);
    }

    @Override
    public void logLevelAlt(int i, String str, Object... objArr) {
        logLevelTagsFifth(i, null, str, objArr);
    }

    @Override
    public void error(String str, Throwable th, Object... objArr) {
        logTagsThrowable(null, str, th, objArr);
    }

    @Override
    public void logLevelTagsAlt(int i, List<String> list, String str, Object... objArr) {
        log(i, 3, list, null, str, objArr);
    }

    @Override
    public void logTagsInfo(List<String> list, String str, Object... objArr) {
        logTagsThrowable(list, str, null, objArr);
    }

    @Override
    public void logLevelTagsThird(int i, List<String> list, String str, Object... objArr) {
        log(i, 2, list, null, str, objArr);
    }

    @Override
    public void logTagsWarn(List<String> list, String str, Object... objArr) {
        logLevelTagsFifth(0, list, str, objArr);
    }

    @Override
    public void logLevelFourth(int i, String str, Object... objArr) {
        logLevelTags(i, null, str, objArr);
    }

    @Override
    public void logLevelTagsFourth(int i, List<String> list, String str, Object... objArr) {
        log(i, 0, list, null, str, objArr);
    }

    @Override
    public void logTagsThrowable(List<String> list, String str, Throwable th, Object... objArr) {
        logLevelTagsThrowable(0, list, str, th, objArr);
    }

    @Override
    public void logLevelFifth(int i, String str, Object... objArr) {
        logLevelTagsFourth(i, null, str, objArr);
    }

    @Override
    public void logTagsVerbose(List<String> list, String str, Object... objArr) {
        logLevelTagsAlt(0, list, str, objArr);
    }

    @Override
    public void errorWithThrowable(String str, Throwable th, Object... objArr) {
        log(0, 5, null, th, str, objArr);
    }

    @Override
    public void logLevelTagsFifth(int i, List<String> list, String str, Object... objArr) {
        log(i, 1, list, null, str, objArr);
    }

    @Override
    public void warning(String str, Object... objArr) {
        logTagsAlert(null, str, objArr);
    }

    @Override
    public void logLevelTagsThrowable(int i, List<String> list, String str, Throwable th, Object... objArr) {
        log(i, 4, list, th, str, objArr);
    }

    @Override
    public void logLevelSixth(int i, String str, Object... objArr) {
        logLevelTagsAlt(i, null, str, objArr);
    }

    @Override
    public void logTagsDebug(List<String> list, String str, Object... objArr) {
        logLevelTagsThird(0, list, str, objArr);
    }
}
