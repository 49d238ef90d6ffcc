/*
 * Static helpers for a file download engine. They turn failures into numbered BaseException codes
 * and decide whether to retry, read response headers to get lengths and file names, and build
 * range request headers. They also choose and create directories and files, check and move a
 * finished temporary file into place, and identify the current process and network state.
 * performDownload is the central flow: it marks a task id in runningTasks, checks digest status
 * through FileDigest, and moves the temp file with moveFile, copyFileSafely and
 * copyFileWithChannel. It then frees the id through notifyListenersAndClear, which also answers
 * listeners queued by overlapping calls. Failures converge on handleDownloadError and
 * convertIoException, which always throw, while process name, main-process flags,
 * ConnectivityManager and patterns are cached in static fields on first use.
 */
package com.ss.android.socialbase.downloader.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.camera.camera2.internal.d1_2;

import builder.StringBuilders;

import com.ss.android.digest.FileDigest;
import com.ss.android.socialbase.downloader.constants.ConnectionMode;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.depend.DownloadTaskListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.HttpStatusException;
import com.ss.android.socialbase.downloader.exception.RetryableException;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.network.DownloadResponse;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import text.MessageBuilder;

import strings.StringDecoder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import net.InvalidResponseException;

/**
 * Holds only static members; the two SparseArray fields carry state between performDownload calls,
 * and the remaining static fields are per-process caches filled on first use.
 */
public class DownloadUtils {
    private static final String TAG = "";
    /**
     * Set by getCachedProcessName; a null or empty value is not treated as cached, so each call
     * then repeats every lookup.
     */
    private static String cachedProcessName = null;
    /**
     * Compiled on first use by matchFileName and reused; the second pattern is consulted only when
     * this one finds nothing.
     */
    private static Pattern filenamePattern = null;
    private static Pattern filenameStarPattern = null;
    /**
     * Answer of isMainProcessExact, computed once per process; isMainProcessByName keeps its own
     * answer in the next field because its test differs.
     */
    private static Boolean mainProcessCache = null;
    private static Boolean mainProcessFlagCache = null;
    /**
     * Filled by the first getConnectivityManager call from whatever Context it receives, then
     * returned to all later calls.
     */
    private static ConnectivityManager connectivityManager = null;
    /**
     * Task ids currently inside performDownload; this object is also the lock that guards both
     * this array and pendingListeners.
     */
    private static volatile SparseArray<Boolean> runningTasks = new SparseArray<>();
    /**
     * Listeners from performDownload calls that arrived while the same id was already running;
     * notifyListenersAndClear answers and drops them under the runningTasks lock.
     */
    private static volatile SparseArray<List<DownloadTaskListener>> pendingListeners =
            new SparseArray<>();
    /**
     * Lower-case digits, so toHexString output is always lower case.
     */
    private static final char[] HEX_DIGITS =
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                    'f'};
    private static final Pattern defaultPattern = Pattern.compile(StringDecoder.decode("", ""));

    /**
     * Derives a body length from a header holding two numbers: groups 1 and 2 are read as first
     * and last positions and both ends count, so 100 and 199 give 100. A null response, missing
     * header, no match or an unparsable number gives -1.
     */
    public static long getContentLength(DownloadResponse downloadResponse) {
        if (downloadResponse == null) {
            return -1L;
        }
        String rangeHeader = getHeaderCaseInsensitive(downloadResponse, StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(rangeHeader)) {
            return -1L;
        }

        StringDecoder.decode("", "");
        try {
            Matcher matcher = Pattern.compile(StringDecoder.decode("", "")).matcher(rangeHeader);
            if (matcher.find()) {
                long jParseLong = Long.parseLong(matcher.group(1));
                long jParseLong2 = Long.parseLong(matcher.group(2)) - jParseLong;
                return jParseLong2 + 1;
            }
        } catch (Exception e) {
            DownloadLogger.error(TAG,
                    StringDecoder.decode("", "") + e);
        }
        return -1L;
    }

    /**
     * Code 1006 always counts as retryable; codes 1023, 1039, 1040, 1054 and 1064 count only when
     * the message holds a decoded marker, and any other BaseException code does not. Other
     * IOExceptions count when their toString text holds a marker, and anything else does not.
     * convertIoException uses this to choose 1006 over 1023.
     */
    public static boolean isRetryableError(Throwable th) {
        if (th == null) {
            return false;
        }
        if (th instanceof BaseException) {
            BaseException baseException = (BaseException) th;
            int errorCode = baseException.getErrorCode();
            if (errorCode == 1006) {
                return true;
            }
            if (errorCode != 1023 && errorCode != 1039 && errorCode != 1040 && errorCode != 1054 && errorCode != 1064) {
                return false;
            }
            String errorMessage = baseException.getMessage();
            return !TextUtils.isEmpty(errorMessage) && errorMessage.contains(StringDecoder.decode("", ""));
        }
        if (!(th instanceof IOException)) {
            return false;
        }
        String message = getThrowableMessage(th);
        return !TextUtils.isEmpty(message) && message.contains(StringDecoder.decode("", ""));
    }

    /**
     * Logs the current thread, then removes the directory. File.delete only removes an empty
     * directory, so one that still holds files gives false; a non-directory path or empty string
     * also gives false without touching anything.
     */
    private static boolean deleteDirectory(String dirPath) {
        Log.w(TAG, StringDecoder.decode("", "") + Thread.currentThread());
        if (!TextUtils.isEmpty(dirPath)) {
            File file = new File(dirPath);
            if (file.isDirectory()) {
                if (!file.delete()) {
                    Log.w(TAG, StringDecoder.decode("", ""));
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Expiry is judged only when the info asks to delete its cache on a failed check or carries a
     * last-modified value; otherwise the answer is false. The comparison is strict, so a current
     * time equal to getCacheExpiredTime is not yet expired.
     */
    public static boolean isCacheExpired(DownloadInfo downloadInfo) {
        boolean expired = false;
        if (downloadInfo.isDeleteCacheIfCheckFailed() || !TextUtils.isEmpty(downloadInfo.getLastModified())) {
            DownloadLogger.debug(TAG,
                    StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "") + downloadInfo.getCacheExpiredTime());
            if (System.currentTimeMillis() > downloadInfo.getCacheExpiredTime()) {
                expired = true;
            }
        } else {
            DownloadLogger.debug(TAG, StringDecoder.decode("", ""));
        }
        DownloadLogger.debug(TAG, StringDecoder.decode("", "") + downloadInfo.getName() + StringDecoder.decode("", "") + expired);
        return expired;
    }

    /**
     * Last source for getCachedProcessName: opens a file whose path is built from decoded pieces
     * around this process id. It reads characters until a zero char or end of stream, so only text
     * before the first zero char is kept. Any failure closes the reader and returns null.
     */
    private static String readProcessCmdline() {
        BufferedReader bufferedReader = null;
        String string;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode("", "") + android.os.Process.myPid() + StringDecoder.decode("", "")), StringDecoder.decode("", "")));
            StringBuilder sb = new StringBuilder();
            while (true) {
                int ch = bufferedReader.read();
                if (ch <= 0) break;
                sb.append((char) ch);
            }
            if (DownloadLogger.isDebugEnabled()) {
                DownloadLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sb.toString());
            }
            string = sb.toString();
        } catch (Throwable unused) {
            closeQuietly(bufferedReader);
            return null;
        }
        closeQuietly(bufferedReader);
        return string;
    }

    /**
     * Returns group 1 of the first pattern that finds a match; null input, no match in either
     * pattern, or any regex failure gives null.
     */
    private static String matchFileName(String contentDisposition) {
        if (contentDisposition == null) {
            return null;
        }
        try {
            if (filenamePattern == null) {
                filenamePattern = Pattern.compile(StringDecoder.decode("", ""));
            }
            Matcher matcher = filenamePattern.matcher(contentDisposition);
            if (matcher.find()) {
                return matcher.group(1);
            }
            if (filenameStarPattern == null) {
                filenameStarPattern = Pattern.compile(StringDecoder.decode("", ""));
            }
            Matcher matcher2 = filenameStarPattern.matcher(contentDisposition);
            if (matcher2.find()) {
                return matcher2.group(1);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty name means no process constraint and matches; otherwise the current process name
     * must be known and equal, so an unknown current name gives false.
     */
    public static boolean isSameProcessName(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return true;
        }
        String currentProcessName = getCachedProcessName(DownloadFacade.getAppContext());
        return currentProcessName != null && currentProcessName.equals(processName);
    }

    /**
     * Formats a non-empty path with a decoded template; empty or null input gives null rather than
     * a formatted empty path.
     */
    public static String formatPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return String.format(StringDecoder.decode("", ""), path);
    }

    /**
     * Hashes the text with the algorithm and charset named by decoded strings and returns hex
     * through toHexString. Null or empty input, or any failure such as an unknown algorithm or
     * charset, gives null, so callers must handle null.
     */
    public static String md5Hex(String text) {
        if (text == null) {
            return null;
        }
        try {
            if (text.length() == 0) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("", ""));
            messageDigest.update(text.getBytes(StringDecoder.decode("", "")));
            return toHexString(messageDigest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps printable ASCII, codes 32 to 126, and sends every other char's code through a decoded
     * template; a tab (9) or a char above 126 is rewritten this way. A null text throws
     * NullPointerException at length().
     */
    public static String escapeControlChars(String text) {
        StringBuilder sb = new StringBuilder();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            if (ch > 31 && ch < 127) {
                sb.append(ch);
            } else {
                sb.append(String.format(StringDecoder.decode("", ""), Integer.valueOf(ch)));
            }
        }
        return sb.toString();
    }

    /**
     * Whole-array form of the three-argument toHexString; a null array is rejected with
     * NullPointerException before any work.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        return toHexString(bytes, 0, bytes.length);
    }

    /**
     * Deletes dirPath/fileName only when both parts are non-empty and the file exists; the delete
     * result is ignored.
     */
    public static void deleteFileIfExists(String dirPath, String fileName) {
        if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(fileName)) {
            File file = new File(dirPath, fileName);
            if (file.exists()) {
                Log.e(TAG, StringDecoder.decode("", "")
                        + dirPath + StringDecoder.decode("", "") + fileName);
                file.delete();
            }
        }
    }

    /**
     * Writes two hex digits per byte, high nibble first. Byte 0xAB masks to 171: 171 >> 4 = 10
     * gives 'a' and 171 & 15 = 11 gives 'b'; byte -1 masks to 255 and gives "ff". A negative
     * offset or a range past the array end throws IndexOutOfBoundsException.
     */
    public static String toHexString(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        int charCount = length * 2;
        char[] chars = new char[charCount];
        int charIndex = 0;
        for (int byteIndex = 0; byteIndex < length; byteIndex++) {
            // The mask maps negative bytes to 0 to 255 so the shift and the table index stay in
            // range.
            int value = bytes[byteIndex + offset] & 255;
            int nextCharIndex = charIndex + 1;
            char[] digits = HEX_DIGITS;
            chars[charIndex] = digits[value >> 4];
            // charIndex advances by two per byte: the high digit went to the old index and the low
            // digit goes to the next one.
            charIndex = nextCharIndex + 1;
            chars[nextCharIndex] = digits[value & 15];
        }
        return new String(chars, 0, charCount);
    }

    /**
     * Text match on the failure's toString; handleDownloadError turns a match into
     * HttpStatusException with status 416.
     */
    public static boolean isDiskFullError(Throwable th) {
        if (th == null) {
            return false;
        }
        String message = getThrowableMessage(th);
        return !TextUtils.isEmpty(message) && message.contains(StringDecoder.decode("", ""));
    }

    /**
     * StatFs reports a bad path with IllegalArgumentException, mapped to 1050; any other failure
     * becomes 1052. prepareLocalFile uses the result to choose between 1006 and 1030.
     */
    public static long getAvailableBytes(String path) throws BaseException {
        try {
            StatFs statFs = new StatFs(path);
            return statFs.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            throw new BaseException(1050, e);
        } catch (Throwable th) {
            throw new BaseException(1052, th);
        }
    }

    /**
     * Zero unless the info says breakpoints are available. With more than one chunk it sums
     * getRemainingBytes of the stored chunks, but only when the store holds exactly getChunkCount
     * chunks, otherwise zero. With one chunk or fewer it is getCurBytes, and a null info gives
     * zero.
     */
    public static long getDownloadedBytes(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return 0L;
        }
        List<DownloadChunk> downloadChunks = DownloadFacade.getTaskStore().getDownloadChunk(downloadInfo.getId());
        int chunkCount = downloadInfo.getChunkCount();
        boolean multiChunk = true;
        if (chunkCount <= 1) {
            multiChunk = false;
        }
        long downloadedBytes = 0;
        if (downloadInfo.isBreakpointAvailable()) {
            if (multiChunk) {
                if (downloadChunks != null && chunkCount == downloadChunks.size()) {
                    downloadedBytes = sumChunkDownloadedBytes(downloadChunks);
                }
            } else {
                downloadedBytes = downloadInfo.getCurBytes();
            }
        }
        return downloadedBytes;
    }

    /**
     * Third source in getCachedProcessName: scans the running processes for this pid. A missing
     * context or service, no matching entry, or any exception gives null; a null process list
     * fails in the loop and lands in the catch.
     */
    private static String getProcessNameFromActivityManager(Context context) {
        if (context == null) {
            return null;
        }
        try {
            int iMyPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
            if (activityManager != null) {
                for (ActivityManager.RunningAppProcessInfo next : activityManager.getRunningAppProcesses()) {
                    if (next.pid == iMyPid) {
                        if (DownloadLogger.isDebugEnabled()) {
                            DownloadLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + next.processName);
                        }
                        return next.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Second source: loads a class by decoded name through the Application class loader without
     * initializing it, then invokes a no-argument static method with access forced. Only a String
     * result is used; any failure is printed and gives null.
     */
    private static String getProcessNameByReflection() {
        String processName = null;
        try {
            Method declaredMethod = Class
                    .forName(StringDecoder.decode("", ""), false,
                            Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode("", ""));
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
                if (!TextUtils.isEmpty(processName) && DownloadLogger.isDebugEnabled()) {
                    DownloadLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + processName);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return processName;
    }

    /**
     * Delegates entirely to the network handler from DownloadFacade.
     */
    public static boolean isRetryableException(Throwable th) {
        return DownloadFacade.getTTNetHandler().isRetryableException(th);
    }

    /**
     * Passes the info's own force flag and expected digest to isFileAlreadyDownloaded.
     */
    public static boolean isDownloadedFileValid(DownloadInfo downloadInfo) {
        return isFileAlreadyDownloaded(downloadInfo, downloadInfo.isForce(),
                downloadInfo.getMd5());
    }

    /**
     * Returns the public Downloads directory only when the storage state equals a decoded
     * constant, otherwise null; the state stays an empty string when reading it throws.
     */
    public static File getExternalDownloadDir() {
        File publicDownloadDir;
        String externalStorageState = "";
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (Exception unused) {
        }
        if (StringDecoder.decode("", "").equals(externalStorageState)) {
            publicDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            publicDownloadDir = null;
        }
        return publicDownloadDir;
    }

    /**
     * Controlled by a global config integer: zero or less allows every path. When enabled, a
     * non-empty path is refused only if it neither starts with a decoded prefix nor contains a
     * decoded piece followed by the package name; a missing context or empty path is allowed.
     * performDownload uses the answer to decide whether files may be deleted.
     */
    public static boolean isPathAllowed(String path) {
        if (DownloadConfig.obtainGlobal().optInt(StringDecoder.decode("", "")) > 0) {
            Context appContext = DownloadFacade.getAppContext();
            if (appContext != null && !TextUtils.isEmpty(path) && !path.startsWith(StringDecoder.decode("", ""))
                    && !path.contains(StringDecoder.decode("", "") + appContext.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when FileDigest reports status 0 or 2 for dirPath/fileName against md5.
     */
    public static boolean isFileMd5Valid(String dirPath, String fileName, String md5) {
        return isValidMd5Status(verifyFileIntegrity(dirPath, fileName, md5));
    }

    /**
     * Splits on a decoded separator and parses the second piece, not the last: pieces "x", "42",
     * "7" give 42. Null input, fewer than two pieces, or an unparsable second piece gives -1.
     */
    public static long parseTrailingLong(String text) {
        if (text == null) {
            return -1L;
        }
        String[] parts = text.split(StringDecoder.decode("", ""));
        if (parts.length < 2) {
            return -1L;
        }
        try {
            return Long.parseLong(parts[1]);
        } catch (NumberFormatException e) {
            DownloadLogger.error(TAG, StringDecoder.decode("", "") + text);
            return -1L;
        }
    }

    /**
     * Both parts must be non-empty; otherwise false without touching the file system.
     */
    public static boolean isFileExists(String dirPath, String fileName) {
        if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(fileName)) {
            return new File(dirPath, fileName).exists();
        }
        return false;
    }

    /**
     * Codes retryable by number alone, regardless of message text. The list includes codes
     * convertIoException assigns to network failures, such as 1041, 1048, 1055 to 1061 and 1067,
     * plus 1011 and 1004 from handleDownloadError. It does not include 1006.
     */
    public static boolean isRetryableErrorCode(Throwable th) {
        if (!(th instanceof BaseException)) {
            return false;
        }
        int errorCode = ((BaseException) th).getErrorCode();
        return errorCode == 1055 || errorCode == 1023 || errorCode == 1041 || errorCode == 1022 || errorCode == 1048 || errorCode == 1056 || errorCode == 1057 || errorCode == 1058 || errorCode == 1059 || errorCode == 1060 || errorCode == 1061 || errorCode == 1067 || errorCode == 1049 || errorCode == 1047 || errorCode == 1051 || errorCode == 1004 || errorCode == 1011 || errorCode == 1002 || errorCode == 1013;
    }

    /**
     * First source: Application.getProcessName exists only from API 28, so older releases return
     * null at once.
     */
    private static String getProcessNameFromApi() {
        String processName;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        try {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName) && DownloadLogger.isDebugEnabled()) {
                DownloadLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            processName = null;
        }
        return processName;
    }

    /**
     * True when getContentLength finds no usable length, or, with flag 8 on, when a decoded header
     * equals a decoded value. A null response gives false.
     */
    public static boolean isRangeUnsupported(DownloadResponse downloadResponse) {
        if (downloadResponse == null) {
            return false;
        }
        if (DownloadFlags.isEnabled(8)) {
            return StringDecoder.decode("", "").equals(downloadResponse
                    .getResponseHeaderField(StringDecoder.decode("", "")))
                    || getContentLength(downloadResponse) == -1;
        }
        return getContentLength(downloadResponse) == -1;
    }

    /**
     * Reads pairs of hex digits into bytes and decodes them with a decoded charset. "4142" yields
     * bytes 65 and 66; an odd length drops the last digit, and a pair that fails to parse leaves
     * that byte 0. If decoding the bytes fails, the original input is returned.
     */
    public static String hexDecode(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            try {
                int charIndex = i * 2;
                bytes[i] = (byte) (Integer.parseInt(hex.substring(charIndex, charIndex + 2), 16) & 255);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            hex = new String(bytes, StringDecoder.decode("", ""));
            return hex;
        } catch (Exception e) {
            e.printStackTrace();
            return hex;
        }
    }

    /**
     * Adds the throttle value as a header only when it is positive; zero or negative adds nothing.
     */
    public static void addThrottleHeader(List<NameValuePair> list, DownloadInfo downloadInfo) {
        long throttleNetSpeed = downloadInfo.getThrottleNetSpeed();
        if (throttleNetSpeed > 0) {
            list.add(new NameValuePair(StringDecoder.decode("", ""), String.valueOf(throttleNetSpeed)));
        }
    }

    /**
     * Uses the global temp dir setting and passes false, so the public Downloads fallback of
     * getGlobalSaveDirPath is not tried.
     */
    public static String getGlobalTempDirPath() {
        return getDefaultDownloadDir(Downloader.getInstance(DownloadFacade.getAppContext()).getGlobalSaveTempDir(), false);
    }

    /**
     * Tries four sources in order, the API, reflection, ActivityManager, then a file read, and
     * stops at the first non-empty name. Each attempt overwrites the cache. Because an empty cache
     * is not trusted, a process whose name cannot be found repeats all four on every call. The
     * context matters only for the ActivityManager step.
     */
    public static String getCachedProcessName(Context context) {
        String processName = cachedProcessName;
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        String processNameFromApi = getProcessNameFromApi();
        cachedProcessName = processNameFromApi;
        if (!TextUtils.isEmpty(processNameFromApi)) {
            return cachedProcessName;
        }
        String processNameByReflection = getProcessNameByReflection();
        cachedProcessName = processNameByReflection;
        if (!TextUtils.isEmpty(processNameByReflection)) {
            return cachedProcessName;
        }
        String processNameFromActivityManager = getProcessNameFromActivityManager(context);
        cachedProcessName = processNameFromActivityManager;
        if (!TextUtils.isEmpty(processNameFromActivityManager)) {
            return cachedProcessName;
        }
        String strReadProcessCmdline = readProcessCmdline();
        cachedProcessName = strReadProcessCmdline;
        return strReadProcessCmdline;
    }

    /**
     * Parses group 1 of the first match of a decoded pattern. Empty text, no match, or a number
     * too large for a long gives 0.
     */
    public static long parseFirstNumber(String text) {
        long number = 0;
        if (TextUtils.isEmpty(text)) {
            return 0L;
        }
        Matcher matcher = Pattern.compile(StringDecoder.decode("", "")).matcher(text);
        if (matcher.find()) {
            try {
                number = Long.parseLong(matcher.group(1));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return number;
    }

    /**
     * Returns the value as an int when it is an Integer; any other type gives defaultValue.
     */
    public static int castToInt(Object value, int defaultValue) {
        try {
            return ((Integer) value).intValue();
        } catch (ClassCastException unused) {
            return defaultValue;
        }
    }

    /**
     * Non-String values give defaultValue; null passes the cast and is returned as null.
     */
    public static String castToString(Object value, String defaultValue) {
        try {
            return (String) value;
        } catch (ClassCastException unused) {
            return defaultValue;
        }
    }

    /**
     * Boolean values are unboxed; other types give defaultValue.
     */
    public static boolean castToBoolean(Object value, boolean defaultValue) {
        try {
            return (Boolean) value;
        } catch (ClassCastException unused) {
            return defaultValue;
        }
    }

    /**
     * Prefers second when it is non-empty and falls back to first, giving null only when both are
     * empty: ("a","") gives "a", ("a","b") gives "b", ("","") gives null.
     */
    public static String selectNonEmpty(String first, String second) {
        return (!TextUtils.isEmpty(first) || !TextUtils.isEmpty(second))
                ? !TextUtils.isEmpty(second) ? second : first
                : null;
    }

    /**
     * True only when the active network is connected and isWifiConnected says it is not Wi-Fi; a
     * Wi-Fi connection or a missing context gives false.
     */
    public static boolean isNetworkAvailable() {
        Context appContext = DownloadFacade.getAppContext();
        if (appContext == null) {
            return false;
        }
        return !isWifiConnected(appContext) && isNetworkConnected(appContext);
    }

    /**
     * Any failure, including a missing service or no active network, reads as not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager2 = getConnectivityManager(context);
            if (connectivityManager2 == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            return activeNetworkInfo.isConnected();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Text match on toString; handleDownloadError turns a match into HttpStatusException with
     * status 412.
     */
    public static boolean isServerErrorMessage(Throwable th) {
        if (th == null) {
            return false;
        }
        String message = getThrowableMessage(th);
        return !TextUtils.isEmpty(message) && message.contains(StringDecoder.decode("", ""));
    }

    /**
     * Adds getRemainingBytes of each chunk; an empty list gives 0 and a null list throws.
     */
    public static long sumChunkDownloadedBytes(List<DownloadChunk> list) {
        Iterator<DownloadChunk> it = list.iterator();
        long total = 0;
        while (it.hasNext()) {
            total += it.next().getRemainingBytes();
        }
        return total;
    }

    /**
     * If toString itself throws, a decoded fallback text is returned, so the message checks never
     * see that exception; null gives an empty string.
     */
    public static String getThrowableMessage(Throwable th) {
        if (th == null) {
            return "";
        }
        try {
            return th.toString();
        } catch (Throwable toStringError) {
            toStringError.printStackTrace();
            return StringDecoder.decode("", "");
        }
    }

    /**
     * Maps an ordinal back to PRIMARY or SECONDARY, and any other number to DEFAULT; a code equal
     * to SECONDARY.ordinal() returns SECONDARY.
     */
    public static ConnectionMode getConnectionModeByCode(int code) {
        ConnectionMode defaultMode = ConnectionMode.DEFAULT;
        ConnectionMode matchedMode = ConnectionMode.PRIMARY;
        if (code != matchedMode.ordinal()) {
            matchedMode = ConnectionMode.SECONDARY;
            if (code != matchedMode.ordinal()) {
                return defaultMode;
            }
        }
        return matchedMode;
    }

    /**
     * True when the current process name equals the package name plus a decoded suffix. The first
     * answer is stored in mainProcessCache and returned from then on, even if the name was unknown
     * when it was computed.
     */
    public static boolean isMainProcessExact() {
        Boolean bool = mainProcessCache;
        if (bool != null) {
            return bool;
        }
        String cachedProcessName2 = getCachedProcessName(DownloadFacade.getAppContext());
        if (cachedProcessName2 != null && cachedProcessName2.equals(DownloadFacade.getAppContext().getPackageName() + StringDecoder.decode("", ""))) {
            mainProcessCache = Boolean.TRUE;
        } else {
            mainProcessCache = Boolean.FALSE;
        }
        return mainProcessCache;
    }

    /**
     * First deletes a configured file name inside the save path. It then resolves the configured
     * directory template with resolveFileName for the title, or the name when the title is empty.
     * Then it removes matching trailing directories. Example: resolved "sub/app" with save path
     * "/x/dl/sub/app" deletes "/x/dl/sub/app", then "/x/dl/sub", and stops when the resolved path
     * has no parent.
     */
    public static void cleanupRedirectedSavePath(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        DownloadConfig dlConfig = DownloadConfig.obtain(downloadInfo.getId());
        JSONObject downloadDirConfig = dlConfig.optJSONObject(StringDecoder.decode("", ""));
        if (downloadDirConfig == null) {
            return;
        }
        String rawFilename = downloadDirConfig.optString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(rawFilename)) {
            deleteFileIfExists(downloadInfo.getSavePath(), rawFilename);
        }
        String title = downloadInfo.getTitle();
        String downloadFilename = resolveFileName(TextUtils.isEmpty(title) ? downloadInfo.getName() : title, dlConfig);
        String savePath = downloadInfo.getSavePath();
        if (TextUtils.isEmpty(downloadFilename) || TextUtils.isEmpty(savePath)) {
            return;
        }
        File targetFile = new File(downloadFilename);
        File saveDir = new File(savePath);
        // Walk upwards while the trailing path parts match and remove those directories
        while (true) {
            if (targetFile == null || saveDir == null) break;
            // Stops at the first level whose names differ or whose save side is not a directory,
            // so directories above the redirected part are kept.
            if (!saveDir.isDirectory() || !TextUtils.equals(targetFile.getName(), saveDir.getName())) break;
            deleteDirectory(saveDir.getPath());
            targetFile = targetFile.getParentFile();
            saveDir = saveDir.getParentFile();
        }
    }

    /**
     * Parses a length header as a plain number. When the header is absent and flag 1 is on, it
     * falls back to getContentLength; otherwise an absent or unparsable value gives -1, because
     * parseLong rejects it.
     */
    public static long getContentLengthOrFallback(DownloadResponse downloadResponse) {
        long contentLength = -1L;
        if (downloadResponse == null) {
            return -1L;
        }
        String contentLengthHeader = getHeaderCaseInsensitive(downloadResponse, StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(contentLengthHeader) && DownloadFlags.isEnabled(1)) {
            contentLength = getContentLength(downloadResponse);
        } else {
            try {
                contentLength = Long.parseLong(contentLengthHeader);
            } catch (NumberFormatException unused) {
            }
        }
        return contentLength;
    }

    /**
     * A single-chunk task reports getCurBytes. With more than one stored chunk it reports the
     * smallest position among unfinished chunks, or 0 when none qualifies. A multi-chunk task with
     * one or no stored chunk gives 0, and a null info gives -1.
     */
    public static long getChunkedDownloadedBytes(DownloadInfo downloadInfo) {
        long downloadedBytes;
        if (downloadInfo == null) {
            return -1L;
        }
        List<DownloadChunk> downloadChunks = DownloadFacade.getTaskStore().getDownloadChunk(downloadInfo.getId());
        if (downloadInfo.getChunkCount() == 1) {
            downloadedBytes = downloadInfo.getCurBytes();
        } else if (downloadChunks != null && downloadChunks.size() > 1) {
            downloadedBytes = getMinPendingStart(downloadChunks);
            if (downloadedBytes < 0) {
                return 0L;
            }
        } else {
            downloadedBytes = 0;
        }
        return downloadedBytes;
    }

    /**
     * Takes the file name from group 1 of a response header and falls back to md5Hex of md5Source;
     * that fallback is itself null for a null or empty source.
     */
    public static String getHeaderValue(DownloadResponse downloadResponse, String md5Source) {
        String fileName = matchFileName(downloadResponse.getResponseHeaderField(StringDecoder.decode("", "")));
        return TextUtils.isEmpty(fileName) ? md5Hex(md5Source) : fileName;
    }

    /**
     * Text match on toString; handleDownloadError turns a match into 1049.
     */
    public static boolean isConnectionReset(Throwable th) {
        if (th == null) {
            return false;
        }
        String message = getThrowableMessage(th);
        return !TextUtils.isEmpty(message) && message.contains(StringDecoder.decode("", ""));
    }

    /**
     * 获取全局保存目录
     * @return 返回全局保存目录的绝对路径
     */
    public static String getGlobalSaveDirPath() {
        return getDefaultDownloadDir(Downloader.getInstance(DownloadFacade.getAppContext()).getGlobalSaveDir(), true);
    }

    /**
     * True only on the thread bound to the main Looper; a thread with no Looper gives false.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Text match on toString; handleDownloadError turns a match into 1041.
     */
    public static boolean isSocketStateError(Throwable th) {
        if (th == null) {
            return false;
        }
        String message = getThrowableMessage(th);
        if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode("", ""))) {
            return true;
        }
        return false;
    }

    /**
     * Matches both forms an SSL handshake failure takes here: code 1011, which handleDownloadError
     * and convertIoException assign, or a wrapped SSLHandshakeException cause.
     */
    public static boolean isSslHandshakeFailure(BaseException baseException) {
        if (baseException == null) {
            return false;
        }
        if (baseException.getErrorCode() != 1011) {
            return baseException.getCause() != null && (baseException.getCause() instanceof SSLHandshakeException);
        }
        return true;
    }

    /**
     * 解析保存路径，如果保存路径不为空且不包含 md5Source 的 MD5 值，则在保存路径下追加以该 MD5 值命名的子目录。
     *
     * @param savePath  保存路径
     * @param md5Source 用于计算 MD5 的字符串
     * @return 返回修改后的保存路径
     */
    public static String resolveSavePath(String savePath, String md5Source) {
        if (!TextUtils.isEmpty(savePath)) {
            String md5Hex = md5Hex(md5Source);
            // The contains check keeps repeated calls stable: a path that already holds the hash,
            // such as an earlier result, comes back unchanged. deleteFiles later removes a save
            // path that holds the URL hash.
            if (!TextUtils.isEmpty(md5Hex) && !savePath.contains(md5Hex)) {
                savePath = new File(savePath, md5Hex).getAbsolutePath();
            }
        }
        return savePath;
    }

    /**
     * Ensures dirPath/fileName exists as a file and opens a BufferedFileWriter on it with
     * bufferSize. Empty arguments give 1021 and a directory at the target gives 1035. Directory
     * trouble gives 1031, 1030 or 1006, and an IOException while creating gives 1036. An existing
     * file is opened without being recreated.
     */
    public static BufferedFileWriter prepareLocalFile(DownloadInfo downloadInfo, String dirPath,
                                                      String fileName, int bufferSize) throws BaseException {

        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            throw new BaseException(1021,
                    new IOException(StringDecoder.decode("", "")));
        }

        File file =new File(dirPath, fileName);
        if (file.exists()&&file.isDirectory()){
            throw new BaseException(1035,new IOException(String.format(StringDecoder.decode("", ""),
                    dirPath,file.isDirectory())));
        }

        if (!file.exists()){
            try {
                File parentFile = new File(dirPath);
                if (!parentFile.exists()||!parentFile.isDirectory()){
                    // A non-directory holds the directory path: it is deleted and mkdirs is tried,
                    // and this branch ends in BaseException 1031 whichever way mkdirs goes.
                    if (parentFile.exists()){
                        parentFile.delete();
                        if (!parentFile.mkdirs()&&!parentFile.exists()){
                            throw new BaseException(1031, StringDecoder.decode(
                                    "", "") + dirPath);
                        }
                        throw new BaseException(1031, StringDecoder.decode(
                                "", "") + dirPath);
                    }else{
                        // A false mkdirs still counts as success when the directory exists
                        // afterwards, for example when another thread created it in between.
                        if (!parentFile.mkdirs()&&!parentFile.exists()){
                            DownloadConfig downloadConfig = DownloadConfig.obtain(downloadInfo);
                            // A per-task config value of 1 allows up to three more mkdirs tries 10
                            // ms apart; an interrupt during the wait stops retrying.
                            if (downloadConfig.optInt(StringDecoder.decode("", ""),0)==1){
                                int attempt = 0;
                                boolean created = false;
                                // Retry creating the directory a few times
                                while (!created && attempt<3){
                                    int nextAttempt =attempt + 1;
                                    try {
                                        Thread.sleep(10L);
                                    }catch (InterruptedException e){
                                        break;
                                    }
                                    created = parentFile.mkdirs();
                                    attempt=nextAttempt;
                                }

                                if (!created){
                                    // With less than 16384 bytes free on the save path the failure
                                    // is 1006, which isRetryableError and shouldRetryDownload
                                    // treat specially; otherwise it is 1030.
                                    if (getAvailableBytes(downloadInfo.getSavePath())< 16*1024){
                                        throw new BaseException(1006, StringDecoder.decode(
                                                "", "") + dirPath);
                                    }
                                    throw new BaseException(1030, StringDecoder.decode(
                                            "", "") + dirPath);
                                }

                            }else{
                                throw new BaseException(1030, StringDecoder.decode(
                                        "", "") + dirPath);
                            }

                        }

                    }

                }
                // Reached once the directory exists; an existing file of the same name is left as
                // it is.
                file.createNewFile();
            }catch (IOException e){
                throw new BaseException(1036, e);
            }
        }

        return new BufferedFileWriter(file, bufferSize);

    }

    /**
     * Smallest getCurrentBytes among non-null chunks whose position is at or below getTimestamp,
     * or whose getTimestamp is 0. appendRangeHeaders sends getTimestamp as the range end. Chunks
     * (50,100), (30,0) and (200,150) give 30, because the third is skipped. When nothing qualifies
     * the result is -1.
     */
    private static long getMinPendingStart(List<DownloadChunk> chunks) {
        long minStart = -1;
        if (chunks != null && !chunks.isEmpty()) {
            for (DownloadChunk downloadChunk : chunks) {
                if (downloadChunk != null && (
                        downloadChunk.getCurrentBytes() <= downloadChunk.getTimestamp() || downloadChunk.getTimestamp() == 0) && (
                        minStart == -1 || minStart > downloadChunk.getCurrentBytes())) {
                    minStart = downloadChunk.getCurrentBytes();
                }
            }
        }
        return minStart;
    }

    /**
     * Asks the network handler to convert the failure, then its cause. The first non-null result
     * is rethrown as a new RetryableException with the same code and extra info and a prefixed
     * message. If neither converts, it returns normally.
     */
    private static void rethrowAsDownloadException(Throwable th, String prefix) throws RetryableException {
        RetryableException retryableException = DownloadFacade.getTTNetHandler().convertToRetryableException(th, null);
        if (retryableException == null) {
            retryableException = DownloadFacade.getTTNetHandler().convertToRetryableException(th.getCause(), null);
        }
        if (retryableException != null) {
            throw new RetryableException(retryableException.getErrorCode(), buildErrorMessage(retryableException, prefix)).setExtraInfo(retryableException.getExtraInfo());
        }
    }

    public static long getElapsedTime(long startTime) {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * True when any pair has both name and value equal to the decoded constants; null entries and
     * entries with an empty name or value are skipped.
     */
    public static boolean containsHeader(List<NameValuePair> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (NameValuePair nameValuePair : list) {
            if (nameValuePair != null && !TextUtils.isEmpty(nameValuePair.getName()) && !TextUtils.isEmpty(nameValuePair.getValue())) {
                String name = nameValuePair.getName();
                if (StringDecoder.decode("", "").equals(name) && StringDecoder.decode("", "").equals(nameValuePair.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Status code from FileDigest for dirPath/fileName; isValidMd5Status decides which codes pass.
     */
    public static int verifyFileIntegrity(String dirPath, String fileName, String md5) {
        return FileDigest.checkFile(md5, new File(dirPath, fileName));
    }

    /**
     * Builds the text tag for a digest status used in performDownload failure messages. Codes 0 to
     * 6 and 99 each pass the base tag through one more step; any other code returns the base tag
     * as built.
     */
    public static String buildTagForCode(int code) {
        String tag = d1_2.a("", "", new StringBuilder(), code, "", "");
        if (code != 99) {
            switch (code) {
                case 0:
                    tag = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(tag));
                    break;
                case 1:
                    tag = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(tag));
                    break;
                case 2:
                    tag = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(tag));
                    break;
                case 3:
                    tag = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(tag));
                    break;
                case 4:
                    tag = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(tag));
                    break;
                case 5:
                    tag = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(tag));
                    break;
                case 6:
                    tag = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(tag));
                    break;
                default:
                    break;
            }
        } else {
            tag = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(tag));
        }
        return tag;
    }

    /**
     * Roots are keyed by getPriority, and a non-root finds its root through its getStatus value.
     * Non-roots seen before their root wait in the second array and are attached when the root
     * arrives, so list order does not matter. Only roots are returned, in ascending key order. A
     * later root with a used key replaces the earlier one, and with no roots the input list is
     * returned as is.
     */
    public static List<DownloadChunk> linkChunkParents(List<DownloadChunk> list) {
        SparseArray sparseArray = new SparseArray();
        SparseArray sparseArray2 = new SparseArray();
        for (DownloadChunk downloadChunk : list) {
            if (downloadChunk != null) {
                if (downloadChunk.isRoot()) {
                    sparseArray.put(downloadChunk.getPriority(), downloadChunk);
                    List list2 = (List) sparseArray2.get(downloadChunk.getPriority());
                    if (list2 != null) {
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            ((DownloadChunk) it.next()).setParent(downloadChunk);
                        }
                        downloadChunk.setSubChunks(list2);
                    }
                } else {
                    DownloadChunk downloadChunk2 = (DownloadChunk) sparseArray.get(downloadChunk.getStatus());
                    if (downloadChunk2 != null) {
                        List<DownloadChunk> subChunks = downloadChunk2.getSubChunks();
                        if (subChunks == null) {
                            subChunks = new ArrayList<>();
                            downloadChunk2.setSubChunks(subChunks);
                        }
                        downloadChunk.setParent(downloadChunk2);
                        subChunks.add(downloadChunk);
                    } else {
                        List list3 = (List) sparseArray2.get(downloadChunk.getStatus());
                        if (list3 == null) {
                            list3 = new ArrayList();
                            sparseArray2.put(downloadChunk.getStatus(), list3);
                        }
                        list3.add(downloadChunk);
                    }
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < sparseArray.size(); i++) {
            arrayList.add((DownloadChunk) sparseArray.get(sparseArray.keyAt(i)));
        }
        return arrayList.isEmpty() ? list : arrayList;
    }

    /**
     * Joins the parts with the platform separator through a decoded template; either part empty
     * gives null.
     */
    public static String joinPath(String dirPath, String fileName) {
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            return null;
        } else {
            return String.format(StringDecoder.decode("", ""), dirPath, File.separator, fileName);
        }
    }

    /**
     * Prefers dirPath and falls back to fallbackDirPath. An empty file name, or both directories
     * empty, gives null; otherwise the joined path is formatted through another decoded template.
     */
    public static String buildFilePath(String fallbackDirPath, String dirPath, String fileName) {
        if (TextUtils.isEmpty(fallbackDirPath) && TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            return null;
        }

        String joinPathStr;
        if (!TextUtils.isEmpty(dirPath)){
            joinPathStr = joinPath(dirPath, fileName);
        }else {
            joinPathStr = joinPath(fallbackDirPath, fileName);
        }
        if (TextUtils.isEmpty(joinPathStr)) {
            return null;
        }
        return String.format(StringDecoder.decode("", ""), joinPathStr);
    }

    public static void deleteDownloadFiles(DownloadInfo downloadInfo) {
        deleteFiles(downloadInfo, true);
    }

    /**
     * Removes the final file when deleteSavedFile is set, then the temp file and any redirected
     * directories. When deleteSavedFile is set, it also removes the save directory if its path
     * contains the URL hash that resolveSavePath adds. Any error is printed and swallowed, so
     * cleanup never throws.
     */
    public static void deleteFiles(DownloadInfo downloadInfo, boolean deleteSavedFile) {
        if (downloadInfo == null) {
            return;
        }
        try {
            if (deleteSavedFile) {
                deleteFileIfExists(downloadInfo.getSavePath(), downloadInfo.getName());
            }
            deleteFileIfExists(downloadInfo.getTempPath(), downloadInfo.getTempName());
            if (downloadInfo.isSavePathRedirected()) {
                cleanupRedirectedSavePath(downloadInfo);
            }
            if (deleteSavedFile) {
                String urlMd5 = md5Hex(downloadInfo.getUrl());
                if (!TextUtils.isEmpty(urlMd5) && !TextUtils.isEmpty(downloadInfo.getSavePath())
                        && downloadInfo.getSavePath().contains(urlMd5)) {
                    // deleteDirectory succeeds only if the directory is empty after the deletes
                    // above.
                    deleteDirectory(downloadInfo.getSavePath());
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && !TextUtils.isEmpty(permission) && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Force set, or a missing save path or name, gives false. Otherwise an existing file is
     * checked against md5 through FileDigest and a missing file gives false. An OutOfMemoryError
     * while hashing is printed and treated as not downloaded.
     */
    public static boolean isFileAlreadyDownloaded(DownloadInfo downloadInfo, boolean force, String md5) {
        if (!force && !TextUtils.isEmpty(downloadInfo.getSavePath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
            try {
                File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
                if (file.exists()) {
                    return isFileMd5Valid(downloadInfo.getSavePath(), downloadInfo.getName(), md5);
                }
                return false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 校验文件的 MD5 值。
     *
     * @param file 待校验的文件
     * @param md5  期望的 MD5 值
     * @return 返回校验状态码
     */
    public static int verifyFileMd5(File file, String md5) {
        return FileDigest.checkFile(md5, file);
    }

    /**
     * Finishes a task: it checks digests, moves the temp file to its save path, and reports to
     * listener and to listeners other callers queued for the same id. A second call for a running
     * id only queues its listener and returns, and that listener later hears the first call's
     * outcome. Every path below ends in notifyListenersAndClear, which frees the id.
     */
    public static void performDownload(DownloadInfo downloadInfo, DownloadStatusCallback downloadStatusCallback, DownloadTaskListener listener){
        DownloadLogger.debug(TAG, StringDecoder.decode("", "") +downloadInfo.getTargetFilePath());

        try {
            synchronized (runningTasks){
                // Identity comparison with Boolean.TRUE works because only Boolean.TRUE is ever
                // stored; an absent id gives null.
                if (runningTasks.get(downloadInfo.getId()) == Boolean.TRUE) {
                    DownloadLogger.debug(TAG, StringDecoder.decode("", ""));
                    if (listener !=null){
                        List<DownloadTaskListener> list = pendingListeners.get(downloadInfo.getId());
                        if (list == null) {
                            list = new ArrayList<>();
                            pendingListeners.put(downloadInfo.getId(),list);
                        }
                        list.add(listener);
                    }
                    return;
                }
                DownloadLogger.debug(TAG, StringDecoder.decode("", "") +downloadInfo.getId());
                runningTasks.put(downloadInfo.getId(),Boolean.TRUE);
            }

            File file =new File(downloadInfo.getTempPath(),downloadInfo.getTempName());
            File file1 =new File(downloadInfo.getSavePath(),downloadInfo.getName());
            // Existing files may be deleted only when isPathAllowed accepts the save path.
            boolean needDeleteFile = isPathAllowed(downloadInfo.getSavePath());

            boolean fileExists;
            if (file1.exists()){
                DownloadLogger.debug(TAG, StringDecoder.decode("", ""));
                // The final file already exists; a passing digest means the task is complete and
                // the temp file is left alone.
                int iVerifyFileMd5 = verifyFileMd5(file1, downloadInfo.getMd5());
                if (isValidMd5Status(iVerifyFileMd5)){
                    DownloadLogger.debug(TAG, StringDecoder.decode("", ""));
                    downloadInfo.setTTMd5CheckStatus(iVerifyFileMd5);
                    if (listener != null) {
                        listener.onSuccess();
                    }

                    notifyListenersAndClear(downloadInfo.getId(), true, null);
                    // False here skips the move step below.
                    fileExists = false;

                }else{
                    // A failing final file with no temp file to replace it is reported as 1005 at
                    // once; with a temp file present the flow goes on to the move.
                    if (!file.exists()){
                        BaseException baseException2 = new BaseException(1005, String.format(StringDecoder.decode(
                                "", ""),
                                downloadInfo.getTempPath(),downloadInfo.getTempName(),downloadInfo.getSavePath(),downloadInfo.getName(),
                                buildTagForCode(iVerifyFileMd5)));
                        if (listener!=null){
                            listener.onFailed(baseException2);
                        }
                        notifyListenersAndClear(downloadInfo.getId(),false,baseException2);
                        fileExists = false;
                    }else {
                        fileExists = true;
                    }
                    // A stale final file must go before the move. If it cannot be deleted and
                    // there is no temp file, the failure was already reported and only a 1038
                    // monitor event is sent; otherwise the task fails with 1037.
                    if (needDeleteFile&&!file1.delete()){
                        if (!fileExists){
                            if (downloadStatusCallback!=null){
                                DownloadMonitorUtils.sendDependMonitor(downloadStatusCallback,downloadInfo,
                                        new BaseException(1038, StringDecoder.decode("", "")), downloadInfo.getStatus());
                            }
                        }else{
                            BaseException baseException = new BaseException(1037, StringDecoder.decode(
                                    "", "")+buildTagForCode(iVerifyFileMd5));
                            if (listener!=null){
                                listener.onFailed(baseException);
                            }
                            notifyListenersAndClear(downloadInfo.getId(),false,baseException);
                            fileExists = false;
                        }
                    }

                }
            }else if (file.exists()){
                // Only the temp file exists, which is the usual case for a fresh download.
                fileExists = true;
            }else{
                BaseException baseException3 = new BaseException(1005, String.format(StringDecoder.decode(
                        "", ""),
                        downloadInfo.getTempPath(),downloadInfo.getTempName(),downloadInfo.getSavePath(),downloadInfo.getName()));
                if (listener!=null){
                    listener.onFailed(baseException3);
                }
                notifyListenersAndClear(downloadInfo.getId(),false,baseException3);
                fileExists = false;
            }
            if (fileExists){
                BaseException baseException5;
                boolean checkBaseException;
                try {

                    // Per-task check level, default 2. At 0 the temp file is not hashed, and at 1
                    // the status is recorded without failing. At 2 or more a bad status also fails
                    // the task with 1034 and deletes its files.
                    int md5CheckLevel = DownloadConfig.obtain(downloadInfo.getId()).optInt(StringDecoder.decode("", ""), 2);
                    if (md5CheckLevel > 0) {
                        int md5CheckStatus = verifyFileMd5(file, downloadInfo.getMd5());
                        downloadInfo.setTTMd5CheckStatus(md5CheckStatus);
                        if (md5CheckLevel >= 2 && !isValidMd5Status(md5CheckStatus)) {
                            BaseException baseException6 = new BaseException(1034, buildTagForCode(md5CheckStatus));

                            if (listener != null) {
                                listener.onFailed(baseException6);
                            }

                            notifyListenersAndClear(downloadInfo.getId(), false, baseException6);
                            // Passes needDeleteFile so the final file is removed only when
                            // isPathAllowed permitted it.
                            deleteFiles(downloadInfo, needDeleteFile);
                            return;
                        }
                    }
                    checkBaseException = !moveFile(file, file1);
                    baseException5 = null;
                } catch (BaseException e) {
                    baseException5 = e;
                    // A BaseException from moveFile counts as failure only when a per-task config
                    // flag is set; otherwise the task is reported as a success.
                    checkBaseException = DownloadConfig
                            .obtain(downloadInfo.getId()).optBoolean(StringDecoder.decode("", ""));
                }
                if (checkBaseException){
                    if (baseException5==null){
                        // moveFile returned false without throwing, so a 1038 error carrying both
                        // paths is built here.
                        baseException5 = new BaseException(1038, String.format(StringDecoder.decode(
                                "", ""),
                                downloadInfo.getTempPath(),downloadInfo.getTempName(),downloadInfo.getSavePath(),downloadInfo.getName()));
                    }

                    if (listener!=null){
                        listener.onFailed(baseException5);
                    }
                    notifyListenersAndClear(downloadInfo.getId(),false,baseException5);
                }else{
                    if (listener!=null){
                        listener.onSuccess();
                    }
                    notifyListenersAndClear(downloadInfo.getId(),true,null);
                }

            }
        }catch (Throwable th){
            DownloadLogger.debug(TAG, StringDecoder.decode("", "")+th.getMessage());
            // Any unexpected throwable, including one from a listener callback, fails the task
            // with 1038 and still frees the id.
            BaseException baseException = new BaseException(1038, buildErrorMessage(th, StringDecoder.decode("", "")));
            if (listener!=null){
                listener.onFailed(baseException);
            }
            notifyListenersAndClear(downloadInfo.getId(),false,baseException);
        }
    }

    /**
     * FileDigest status codes 0 and 2 count as a pass; every other code fails.
     */
    public static boolean isValidMd5Status(int checkResult) {
        return checkResult == 0 || checkResult == 2;
    }

    /**
     * True only when the path ends up as a directory: an existing plain file, a failed mkdirs or
     * an exception gives false.
     */
    public static boolean ensureDirectoryExists(File file) {
        if (file == null) {
            return false;
        }
        try {
            if (file.exists() || file.mkdirs()) {
                return file.isDirectory();
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Copies through FileChannel.transferFrom, then compares lengths and copies the modification
     * time when preserveLastModified is set. Each nested catch closes the resource opened at its
     * level and adds any close failure as suppressed before rethrowing, so the first error reaches
     * the caller.
     */
    @TargetApi(19)
    private static void copyFileWithChannel(File source, File target, boolean preserveLastModified) throws IOException {
        if (target.exists() && target.isDirectory()) {
            throw new IOException(StringDecoder.decode("", "")
                    + target + StringDecoder.decode("", ""));
        }
        try {
            FileInputStream inputStream;
            FileOutputStream outputStream;
            FileChannel sourceChannel;
            FileChannel dest;
            long size;
            inputStream = new FileInputStream(source);
            try {
                sourceChannel = inputStream.getChannel();
                try {
                    outputStream = new FileOutputStream(target);
                    try {
                        dest = outputStream.getChannel();
                        try {
                            size = sourceChannel.size();
                            long jTransferFrom;
                            // Transfer in pieces of at most 30 MB until done or nothing more is moved
                            for (long position = 0; position < size; position += jTransferFrom) {
                                long remaining = size - position;
                                // Example: a 70 MiB source moves as pieces of 30, 30 and 10 MiB,
                                // each at most 31457280 bytes.
                                jTransferFrom = dest.transferFrom(sourceChannel, position, remaining > 31457280 ? 31457280 : remaining);
                                // A zero transfer ends the loop rather than repeating it; the
                                // length check below then reports the short copy.
                                if (jTransferFrom == 0) {
                                    break;
                                }
                            }
                            if (dest != null) {
                                dest.close();
                            }
                            outputStream.close();
                            sourceChannel.close();
                            inputStream.close();
                            long sourceLength = source.length();
                            long targetLength = target.length();
                            // Catches any short copy, including one cut off by a zero transfer.
                            if (sourceLength != targetLength) {
                                throw new IOException(MessageBuilder.build("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(source).append(StringDecoder.decode("", "")).append(target).append(StringDecoder.decode("", "")).append(sourceLength), targetLength));
                            }
                            if (preserveLastModified) {
                                target.setLastModified(source.lastModified());
                                return;
                            }
                            return;
                        } catch (Throwable failure) {
                            try {
                                throw failure;
                            } catch (Throwable rethrown) {
                                if (dest != null) {
                                    try {
                                        dest.close();
                                    } catch (Throwable closeError) {
                                        failure.addSuppressed(closeError);
                                    }
                                }
                                throw rethrown;
                            }
                        }
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeError) {
                                failure.addSuppressed(closeError);
                            }
                            throw rethrown;
                        }
                    }
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } catch (Throwable rethrown) {
                        if (sourceChannel != null) {
                            try {
                                sourceChannel.close();
                            } catch (Throwable closeError) {
                                failure.addSuppressed(closeError);
                            }
                        }
                        throw rethrown;
                    }
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } catch (Throwable rethrown) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                    throw rethrown;
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Tries File.renameTo first. If that fails it copies with renameOrCopyFile, which either
     * returns or throws BaseException. When the copy returns, the source is deleted and the copy
     * result is returned.
     */
    public static boolean moveFile(File file, File file2) throws BaseException {
        Log.e(TAG, StringDecoder.decode("", "") + file.getPath() + StringDecoder.decode("", "") + file2.getPath());

        boolean result = file.renameTo(file2);
        if (!result) {
            result = renameOrCopyFile(file, file2);
            try {
                Log.e(TAG, StringDecoder.decode("", "") + file.getPath() + StringDecoder.decode("", "") + file2.getPath());
                file.delete();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return result;
    }

    /**
     * True when the active network is available and of type Wi-Fi; any failure reads as false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean wifiConnected = false;
        try {
            ConnectivityManager connectivityManager2 = getConnectivityManager(context);
            if (connectivityManager2 == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType()) {
                wifiConnected = true;
            }
            return wifiConnected;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * True only outside the process isMainProcessExact matches, with multi-process downloads on
     * and the dispatcher's service proxy alive.
     */
    public static boolean isDownloadAllowed() {
        return !isMainProcessExact() && DownloadFacade.isDownloadInMultiProcess() && DownloadDispatcher.getInstance().getProxy(true).isServiceAlive();
    }

    /**
     * An HttpStatusException with status 403 counts, as does any failure whose text holds a
     * decoded marker; handleDownloadError turns a match into 1047.
     */
    public static boolean isHttpForbidden(Throwable th) {
        if (th == null) {
            return false;
        }
        String message = getThrowableMessage(th);
        if (th instanceof HttpStatusException
                && (((HttpStatusException) th).getHttpStatusCode() == 403
                || !TextUtils.isEmpty(message) && message.contains(StringDecoder.decode("", "")))) {
            return true;
        }
        return !TextUtils.isEmpty(message) && message.contains(StringDecoder.decode("", ""));
    }

    /**
     * Matches the 412 and 416 statuses that handleDownloadError gives to text-matched failures, or
     * any other HttpStatusException with those statuses.
     */
    public static boolean isRangeOrPreconditionError(BaseException baseException) {
        if (!(baseException instanceof HttpStatusException)) {
            return false;
        }
        HttpStatusException httpStatusException = (HttpStatusException) baseException;
        return Integer.valueOf(httpStatusException.getHttpStatusCode()).intValue() == 412
                || Integer.valueOf(httpStatusException.getHttpStatusCode()).intValue() == 416;
    }

    /**
     * Without a prefix the plain toString text is returned; with one, the prefix, a decoded
     * separator and the text are joined.
     */
    public static String buildErrorMessage(Throwable th, String prefix) {
        if (prefix == null) {
            return getThrowableMessage(th);
        }
        return StringBuilders.of(prefix).append(StringDecoder.decode("", "")).append(getThrowableMessage(th)).toString();
    }

    /**
     * The protect timeout is sent only above 300; 300 or less adds no header.
     */
    public static void addProtectTimeoutHeader(List<NameValuePair> list, DownloadInfo downloadInfo) {
        long ttnetProtectTimeout = downloadInfo.getTtnetProtectTimeout();
        if (ttnetProtectTimeout > 300) {
            list.add(new NameValuePair(StringDecoder.decode("", ""), String.valueOf(ttnetProtectTimeout)));
        }
    }

    /**
     * Runs under the lock performDownload uses for its check, so no listener can be queued between
     * answering the queue and freeing the id. The finishing call's own listener is not in this
     * list; performDownload calls it directly.
     */
    private static void notifyListenersAndClear(int taskId, boolean success, BaseException baseException) {
        synchronized (runningTasks) {
            List<DownloadTaskListener> list = pendingListeners.get(taskId);
            if (list != null) {
                for (DownloadTaskListener downloadTaskListener : list) {
                    if (downloadTaskListener != null) {
                        if (success) {
                            downloadTaskListener.onSuccess();
                        } else {
                            downloadTaskListener.onFailed(baseException);
                        }
                    }
                }
            }
            DownloadLogger.debug(TAG, StringDecoder.decode("", "") + taskId);
            pendingListeners.remove(taskId);
            runningTasks.remove(taskId);
        }
    }

    /**
     * Looks up the header as given, then in lower case, then in upper case, and returns the first
     * non-empty value. A global config switch, on by default, limits the lookup to the exact name.
     * A null response or empty name gives null.
     */
    public static String getHeaderCaseInsensitive(DownloadResponse downloadResponse, String headerName) {
        if (downloadResponse == null || TextUtils.isEmpty(headerName)) {
            return null;
        }
        String headerValue = downloadResponse.getResponseHeaderField(headerName);
        if (!DownloadConfig.obtainGlobal().optBoolean(StringDecoder.decode("", ""), true)) {
            return headerValue;
        }
        if (TextUtils.isEmpty(headerValue)) {
            headerValue = downloadResponse.getResponseHeaderField(headerName.toLowerCase());
        }
        return TextUtils.isEmpty(headerValue) ? downloadResponse.getResponseHeaderField(headerName.toUpperCase()) : headerValue;
    }

    /**
     * Copies sourceName to the info's name in the save path and leaves the source file in place.
     * An empty or identical name does nothing. A non-writable existing target, or a copy that
     * returns false, gives 1001.
     */
    public static void renameDownloadFile(DownloadInfo downloadInfo, String sourceName) throws BaseException {
        if (downloadInfo == null || TextUtils.isEmpty(sourceName) || sourceName.equals(downloadInfo.getName())) {
            return;
        }
        File sourceFile = new File(downloadInfo.getSavePath(), sourceName);
        File targetFile = new File(downloadInfo.getSavePath(), downloadInfo.getName());
        Log.e(TAG, StringDecoder.decode("", "") + sourceFile.getPath() + StringDecoder.decode("", "") + targetFile.getPath());
        if (targetFile.exists() && !targetFile.canWrite()) {
            throw new BaseException(1001, StringDecoder.decode("", ""));
        }
        if (!renameOrCopyFile(sourceFile, targetFile)) {
            throw new BaseException(1001, String.format(StringDecoder.decode("", ""), downloadInfo.getSavePath(), sourceName, downloadInfo.getSavePath(), downloadInfo.getName()));
        }
    }

    /**
     * True when the info asks for Wi-Fi only, Wi-Fi is not active, and another network is
     * connected.
     */
    public static boolean isBlockedByWifiOnly(BaseException baseException, DownloadInfo downloadInfo) {
        return downloadInfo != null && downloadInfo.isOnlyWifi() && !isWifiConnected(DownloadFacade.getAppContext())
                && isNetworkConnected(DownloadFacade.getAppContext());
    }

    /**
     * Copies the file and keeps the source's modification time.
     */
    public static boolean renameOrCopyFile(File source, File target) throws BaseException {
        return copyFileSafely(source, target, true);
    }

    /**
     * Returns false without copying for a null or missing source, a directory source, or a target
     * with the same canonical path. A parent that cannot be made a directory gives 1053, and a
     * BaseException passes through unchanged. Any other failure goes to handleDownloadError, which
     * always throws, so a false result comes only from the early checks.
     */
    public static boolean copyFileSafely(File source, File target, boolean preserveLastModified) throws BaseException {
        try {
            if (source == null || target == null || !source.exists() || source.isDirectory() || source.getCanonicalPath().equals(target.getCanonicalPath())) {
                return false;
            }
            File parent = target.getParentFile();
            // mkdirs returns false when the parent already exists, so isDirectory decides whether
            // this is a failure.
            if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                throw new BaseException(1053, StringDecoder.decode("", "") + parent + StringDecoder.decode("", ""));
            }
            Log.e(TAG, StringDecoder.decode("", "") + source.getPath() + StringDecoder.decode("", "") + target.getPath());

            if (target.exists() && !target.canWrite()) {
                throw new IOException(StringDecoder.decode("", "") + target + StringDecoder.decode("", ""));
            }

            copyFileWithChannel(source, target, preserveLastModified);
            return true;
        } catch (BaseException e) {
            throw e;
        } catch (Throwable th) {
            handleDownloadError(th, StringDecoder.decode("", ""));
            return false;
        }
    }

    /**
     * With flag 16777216 only 206 or 1 pass. Otherwise any code of 400 or above fails, and below
     * that 206, 1, or a str equal to a decoded constant passes; 200 with a non-matching str fails.
     */
    public static boolean isValidResponseCode(int responseCode, String str) {
        if (DownloadFlags.isEnabled(16777216)) {
            return responseCode == 206 || responseCode == 1;
        } else if (responseCode >= 400) {
            return false;
        } else {
            return responseCode == 206 || responseCode == 1 || StringDecoder.decode("", "").equals(str);
        }
    }

    /**
     * The chunk's start position and getTimestamp become the range start and end.
     */
    public static List<NameValuePair> appendRangeHeaders(List<NameValuePair> extraHeaders, String eTag, DownloadChunk downloadChunk){
        return buildRangeHeaders(extraHeaders,eTag,downloadChunk.getStartPos(),downloadChunk.getTimestamp());
    }

    /**
     * Builds a new list from the non-null extra headers, an eTag header when given, a fixed
     * decoded pair, and a range header. An end of 0 or less formats the start alone, for example
     * 1024, with the one-value template; otherwise both start and end are formatted. The input
     * list is not changed.
     */
    public static List<NameValuePair> buildRangeHeaders(List<NameValuePair> extraHeaders, String eTag, long startOffset, long endOffset) {
        String range;
        ArrayList headers = new ArrayList();
        if (extraHeaders != null && extraHeaders.size() > 0) {
            for (NameValuePair nameValuePair : extraHeaders) {
                if (nameValuePair != null) {
                    headers.add(nameValuePair);
                }
            }
        }
        if (!TextUtils.isEmpty(eTag)) {
            headers.add(new NameValuePair(StringDecoder.decode("", ""), eTag));
        }
        headers.add(new NameValuePair(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        if (endOffset <= 0) {
            range = String.format(StringDecoder.decode("", ""), String.valueOf(startOffset)
            );
        } else {
            range = String.format(StringDecoder.decode("", ""), String.valueOf(startOffset), String.valueOf(endOffset));
        }
        headers.add(new NameValuePair(StringDecoder.decode("", ""), range));
        DownloadLogger.debug(TAG, StringDecoder.decode("", "") + startOffset + StringDecoder.decode("", "") + endOffset + StringDecoder.decode("", "") + range);
        return headers;
    }

    /**
     * True for a task recorded as SUCCEEDED whose file is gone; empty path parts also count as
     * missing.
     */
    public static boolean isFileMissingError(int status, String dirPath, String fileName) {
        return status == DownloadStatus.SUCCEEDED && !isFileExists(dirPath, fileName);
    }

    /**
     * The first Context passed decides the cached manager; a null context on that first call
     * throws, which isNetworkConnected and isWifiConnected catch.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
        }
        return connectivityManager;
    }

    /**
     * False when the name holds a decoded marker or is not exactly the package name; true only for
     * an exact match. The answer is cached in mainProcessFlagCache after the first call.
     */
    public static boolean isMainProcessByName() {
        Boolean bool = mainProcessFlagCache;
        if (bool != null) {
            return bool;
        }

        String cachedProcessName2 = getCachedProcessName(DownloadFacade.getAppContext());
        if (cachedProcessName2 != null && cachedProcessName2.contains(StringDecoder.decode("", ""))) {
            mainProcessFlagCache = Boolean.FALSE;
        } else if (cachedProcessName2 == null || !cachedProcessName2.equals(DownloadFacade.getAppContext().getPackageName())) {
            mainProcessFlagCache = Boolean.FALSE;
        } else {
            mainProcessFlagCache = Boolean.TRUE;
        }
        return mainProcessFlagCache;
    }

    /**
     * A SocketTimeoutException counts by type, other failures by either of two decoded markers in
     * their text; handleDownloadError turns a match into 1048.
     */
    public static boolean isTimeoutError(Throwable th) {
        if (th == null) {
            return false;
        }
        String message = getThrowableMessage(th);
        return (th instanceof SocketTimeoutException) || !TextUtils.isEmpty(message)
                && (message.contains(StringDecoder.decode("", ""))
                || message.contains(StringDecoder.decode("", "")));
    }

    public static boolean isDiskNotWritable(BaseException baseException) {
        return baseException != null && baseException.getErrorCode() == 1051;
    }

    /**
     * Always throws. A BaseException keeps its code and gets the prefix added to its message.
     * Other failures are tested in fixed order (SSL handshake, timeout, text matches, non-IO), and
     * the first match sets the code, so a SocketTimeoutException becomes 1048 here before
     * convertIoException sees it. Remaining IOExceptions go to the network handler and then to
     * convertIoException.
     */
    public static void handleDownloadError(Throwable th, String prefix) throws BaseException {
        String prefixOrEmpty;
        if (!TextUtils.isEmpty(prefix)) {
            prefixOrEmpty = prefix;
        } else {
            prefixOrEmpty = "";
        }
        if (th instanceof BaseException) {
            BaseException baseException = (BaseException) th;
            baseException.setErrorMsg(StringBuilders.of(prefixOrEmpty).append(StringDecoder.decode("", "")).append(baseException.getErrorMessage()).toString());
            throw baseException;
        }
        if (th instanceof SSLHandshakeException) {
            throw new BaseException(1011, buildErrorMessage(th, prefixOrEmpty));
        }
        if (isTimeoutError(th)) {
            throw new BaseException(1048, buildErrorMessage(th, prefixOrEmpty));
        }
        if (isServerErrorMessage(th)) {
            throw new HttpStatusException(1004, 412, buildErrorMessage(th, prefixOrEmpty));
        }
        if (isDiskFullError(th)) {
            throw new HttpStatusException(1004, 416, buildErrorMessage(th, prefixOrEmpty));
        }
        if (isHttpForbidden(th)) {
            throw new BaseException(1047, buildErrorMessage(th, prefixOrEmpty));
        }
        if (isConnectionReset(th)) {
            throw new BaseException(1049, buildErrorMessage(th, prefixOrEmpty));
        }
        if (isSocketStateError(th)) {
            throw new BaseException(1041, buildErrorMessage(th, prefixOrEmpty));
        }
        if (!(th instanceof IOException)) {
            throw new BaseException(1000, buildErrorMessage(th, prefixOrEmpty));
        }
        // The original prefix, possibly null, is passed on; the empty-string form above is used
        // only for messages built in this method.
        rethrowAsDownloadException(th, prefix);
        convertIoException((IOException) th, prefix);
    }

    /**
     * Always throws. Subclasses are tested before their parents: ConnectException (1041),
     * NoRouteToHostException and PortUnreachableException come before SocketException (1059).
     * SocketTimeoutException (1048) comes before InterruptedIOException (1064), so moving a parent
     * test earlier would change these codes. Anything unmatched becomes 1006 when isRetryableError
     * says so, else 1023.
     */
    public static void convertIoException(IOException iOException, String prefix) throws BaseException {
        if (prefix == null) {
            prefix = "";
        }
        String message = buildErrorMessage(iOException, prefix);
        if (iOException instanceof ConnectException) {
            throw new BaseException(1041, message);
        }
        if (iOException instanceof UnknownHostException) {
            throw new BaseException(1055, message);
        }
        if (iOException instanceof NoRouteToHostException) {
            throw new BaseException(1056, message);
        }
        if (iOException instanceof UnknownServiceException) {
            throw new BaseException(1057, message);
        }
        if (iOException instanceof PortUnreachableException) {
            throw new BaseException(1058, message);
        }
        if (iOException instanceof SocketTimeoutException) {
            throw new BaseException(1048, message);
        }
        if (iOException instanceof SocketException) {
            throw new BaseException(1059, message);
        }
        if (iOException instanceof HttpRetryException) {
            throw new BaseException(1060, message);
        }
        if (iOException instanceof ProtocolException) {
            throw new BaseException(1061, message);
        }
        if (iOException instanceof MalformedURLException) {
            throw new BaseException(1062, message);
        }
        if (iOException instanceof FileNotFoundException) {
            throw new BaseException(1063, message);
        }
        if (iOException instanceof InterruptedIOException) {
            throw new BaseException(1064, message);
        }
        if (iOException instanceof UnsupportedEncodingException) {
            throw new BaseException(1065, message);
        }
        if (iOException instanceof EOFException) {
            throw new BaseException(1066, message);
        }
        if (iOException instanceof InvalidResponseException) {
            throw new BaseException(1067, message);
        }
        if (iOException instanceof SSLException) {
            throw new BaseException(1011, message);
        }
        if (isRetryableError(iOException)) {
            throw new BaseException(1006, message);
        }
        throw new BaseException(1023, message);
    }

    /**
     * Codes 1000, 1008, 1020, 1026, 1027, 1032, 1033, 1034 and 1044 always allow a retry, and
     * 1049, 1055 and 1006 never do. Any other code retries only while fewer than 8388608 bytes (8
     * MiB) are downloaded: 1048 at 5 MiB retries, but not at 10 MiB. A null exception, or a null
     * info under the size rule, gives false.
     */
    public static boolean shouldRetryDownload(BaseException e, DownloadInfo downloadInfo) {
        if (e == null) {
            return false;
        }
        int errorCode = e.getErrorCode();
        if (errorCode != 1000 && errorCode != 1032 && errorCode != 1033 && errorCode != 1034 && errorCode != 1008
                && errorCode != 1026 && errorCode != 1027 && errorCode != 1044 && errorCode != 1020) {
            return errorCode != 1049 && errorCode != 1055 && errorCode != 1006 && downloadInfo != null
                    && downloadInfo.getCurBytes() < 8388608L;
        }
        return true;
    }

    /**
     * Copies every key and value; null input gives null and an empty array gives an empty map.
     */
    public static <K> HashMap<Integer, K> sparseArrayToMap(SparseArray<K> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        HashMap<Integer, K> map = new HashMap<>();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            map.put(Integer.valueOf(sparseArray.keyAt(i)), sparseArray.valueAt(i));
        }
        return map;
    }

    /**
     * Null keys in the map are skipped, and keys already in the array are overwritten.
     */
    public static <K> void fillSparseArray(SparseArray<K> sparseArray, Map<Integer, K> map) {
        if (map == null || sparseArray == null) {
            return;
        }
        for (Integer num : map.keySet()) {
            if (num != null) {
                sparseArray.put(num.intValue(), map.get(num));
            }
        }
    }

    /**
     * Compares the lists as sets after a size check, so order is ignored; relies on NameValuePair
     * equality and hashing.
     */
    public static boolean headersEqual(List<NameValuePair> list, List<NameValuePair> list2) {
        if (list == list2) {
            return true;
        }
        if (list == null || list2 == null) {
            return false;
        }
        if (list.size() != list2.size()) {
            return false;
        }
        return new HashSet(list).equals(new HashSet(list2));
    }

    /**
     * Closes each non-null entry and prints any failure without rethrowing, so one failure does
     * not stop the others from closing.
     */
    public static void closeQuietly(Closeable... closeableArr){
        if (closeableArr == null) {
            return;
        }
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

    }

    /**
     * Same handling as the Closeable form, for database cursors.
     */
    public static void closeQuietly(Cursor... cursorArr) {
        if (cursorArr == null) {
            return;
        }
        for (Cursor cursor : cursorArr) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the first maxLength chars: ("abcdef", 3) gives "abc". A maxLength of 0 gives an empty
     * string, and a null or shorter text is returned as is.
     */
    public static String truncateString(String text, int maxLength) {
        if (maxLength == 0) {
            return "";
        }
        return (TextUtils.isEmpty(text) || text.length() <= maxLength) ? text : text.substring(0, maxLength);
    }

    /**
     * Strips a leading decoded prefix from the configured template. A template containing a
     * decoded placeholder is filled with String.format, and a failed format keeps the template.
     * Results over 255 chars keep their last 255. A null config or missing template object gives
     * an empty string.
     */
    public static String resolveFileName(String fileName, DownloadConfig downloadConfig) {
        if (downloadConfig == null) {
            return "";
        }
        JSONObject downloadDirConfig = downloadConfig.optJSONObject(StringDecoder.decode("", ""));
        if (downloadDirConfig != null) {
            String rawDownloadDir = downloadDirConfig.optString(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(rawDownloadDir) && rawDownloadDir.startsWith(StringDecoder.decode("", ""))) {
                rawDownloadDir = rawDownloadDir.substring(1);
            }
            if (!TextUtils.isEmpty(rawDownloadDir)) {
                if (!rawDownloadDir.contains(StringDecoder.decode("", ""))) {
                    rawDownloadDir = androidx.concurrent.futures.a_2.a(rawDownloadDir, fileName);
                } else {
                    try {
                        rawDownloadDir = String.format(rawDownloadDir, fileName);
                    } catch (Throwable unused) {
                    }
                }
                // Keeping the tail preserves the file name part at the end of the path.
                if (rawDownloadDir.length() > 255) {
                    return rawDownloadDir.substring(rawDownloadDir.length() - 255);
                }
            }
            return rawDownloadDir;
        }
        return "";
    }

    /**
     * Picks the first usable directory, starting with the configured one. Under scoped storage
     * (API 29 and up, targeting 29 without legacy storage or targeting above 29), only the
     * app-specific Downloads dir is tried next. Otherwise the public Downloads dir is tried when
     * usePublicDir is set, then the app-specific one. The internal files dir is the final
     * fallback, and ensureDirectoryExists creates each candidate as it is tried.
     */
    private static String getDefaultDownloadDir(File externalDir, boolean usePublicDir) {
        Context appContext = DownloadFacade.getAppContext();
        if (ensureDirectoryExists(externalDir)) {
            return externalDir.getAbsolutePath();
        }
        int targetSdkVersion = appContext.getApplicationInfo().targetSdkVersion;
        // Scoped storage: only the app-specific directory is usable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && (targetSdkVersion == 29 && !Environment.isExternalStorageLegacy() || targetSdkVersion > 29)) {
            externalDir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (ensureDirectoryExists(externalDir)) {
                return externalDir.getAbsolutePath();
            }
        } else {
            if (usePublicDir) {
                externalDir = getExternalDownloadDir();
                if (ensureDirectoryExists(externalDir)) {
                    return externalDir.getAbsolutePath();
                }
            }
            externalDir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (ensureDirectoryExists(externalDir)) {
                return externalDir.getAbsolutePath();
            }
        }
        return appContext.getFilesDir().getAbsolutePath();
    }

    /**
     * -1 is the unknown-length value returned by getContentLength and getContentLengthOrFallback.
     */
    public static boolean isUnknownLength(long length) {
        return length == -1L;
    }

    public static boolean isHttpOkOrPartial(int responseCode) {
        return responseCode == 206 || responseCode == 200;
    }

    /**
     * Accepts 0 as well as 200 and 201.
     */
    public static boolean isHttpSuccessCode(int responseCode) {
        return responseCode == 200 || responseCode == 201 || responseCode == 0;
    }

    /**
     * Divides by 1048576, so 3145728 bytes give 3.0.
     */
    public static double bytesToMegabytes(long bytes) {
        return bytes / 1.048576E06;
    }
}
