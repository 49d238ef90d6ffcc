package app.log;

import java.util.List;

/** The logger interface that the SDK and the id readers write to; DefaultLogger implements it. */
public interface Logger2 extends Logger {

    void logTagsAlert(List<String> list, String str, Object... objArr);

    void logLevelThrowable(int i, String str, Throwable th, Object... objArr);

    void info(String str, Object... objArr);

    void verbose(String str, Object... objArr);

    void logLevelTags(int i, List<String> list, String str, Object... objArr);

    void logLevel(int i, String str, Object... objArr);

    void logLevelAlt(int i, String str, Object... objArr);

    void error(String str, Throwable th, Object... objArr);

    void logLevelTagsAlt(int i, List<String> list, String str, Object... objArr);

    void logTagsInfo(List<String> list, String str, Object... objArr);

    void logLevelTagsThird(int i, List<String> list, String str, Object... objArr);

    void logTagsWarn(List<String> list, String str, Object... objArr);

    void logLevelFourth(int i, String str, Object... objArr);

    void logLevelTagsFourth(int i, List<String> list, String str, Object... objArr);

    void logTagsThrowable(List<String> list, String str, Throwable th, Object... objArr);

    void logLevelFifth(int i, String str, Object... objArr);

    void logTagsVerbose(List<String> list, String str, Object... objArr);

    void errorWithThrowable(String str, Throwable th, Object... objArr);

    void logLevelTagsFifth(int i, List<String> list, String str, Object... objArr);

    void warning(String str, Object... objArr);

    void logLevelTagsThrowable(int i, List<String> list, String str, Throwable th, Object... objArr);

    void logLevelSixth(int i, String str, Object... objArr);

    void logTagsDebug(List<String> list, String str, Object... objArr);

}
