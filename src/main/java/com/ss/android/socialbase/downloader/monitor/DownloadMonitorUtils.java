/*
 * Builds JSON monitoring payloads about download tasks and sends them to up to three receivers:
 * the task's own depend objects, the app-wide notifier from DownloadFacade, and the monitor
 * listener. reportStatus is the entry point for task statuses. It decides whether a status is
 * monitored, then calls the task depend, sendDependMonitor and sendSdkMonitor, and the last two
 * share buildMonitorJson for the common fields. reportDownloadError, reportDownloadFinish and
 * reportChunkResult build network-level events that are gated by per-task DownloadConfig values,
 * where a switch of 1 sends to the notifier, 2 to the monitor listener and 3 to both. Most methods
 * catch Throwable and print or drop it, so a failed report does not throw back into the download
 * flow.
 */
package com.ss.android.socialbase.downloader.monitor;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.IDownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.depend.ExtraMonitorDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.MonitorConfig;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryableException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.DefaultDownloadConnection;
import com.ss.android.socialbase.downloader.network.DownloadConnection;
import com.ss.android.socialbase.downloader.network.DownloadResponse;
import com.ss.android.socialbase.downloader.network.MonitorableConnection;
import com.ss.android.socialbase.downloader.segment.RangeProgress;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import strings.StringDecoder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static helpers; every method reads shared state only through DownloadFacade
 * and DownloadConfig.
 */
public class DownloadMonitorUtils {


    /**
     * 任务状态监控：需要监控的状态会回调业务侧的 depend，并上报 depend 监控与 sdk 监控
     */
    public static void reportStatus(DownloadTask downloadTask, BaseException baseException,
                                    int status) {
        // A null task or a task without DownloadInfo reports nothing at all, not even to the
        // depend callbacks.
        if (downloadTask == null) {
            return;
        }
        try {
            final DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
            if(downloadInfo == null){
                return;
            }
            final DownloadStatusCallback callback = downloadTask.getMonitorDepend();

            // The built-in monitored set is checked first, and the two extra lists are consulted
            // only when it says no, so a status from the built-in set is never filtered out by
            // them.
            boolean isNeedMonitor = DownloadStatus.isMonitorStatus(status);

            //先从 DownloadInfo中找，再从callback中找，如果callback是ExtraMonitorDepend的实现
            if(!isNeedMonitor){
                isNeedMonitor = containsStatus(downloadInfo.getExtraMonitorStatus(), status);
                if(!isNeedMonitor&&callback!=null){
                    // Callbacks that do not implement ExtraMonitorDepend add no extra statuses;
                    // they still receive onMonitor later if the status qualifies some other way.
                    if(callback instanceof ExtraMonitorDepend){
                        isNeedMonitor = containsStatus(((ExtraMonitorDepend)callback).getExtraMonitorStatus(), status);
                    }
                }
            }



            if(isNeedMonitor){
                // Own try block so that an onError that throws does not stop the callback JSON and
                // the SDK event from being sent.
                try {
                    //业务侧自行监控
                    IDownloadDepend iDepend = downloadTask.getDepend();
                    if (iDepend != null) {
                        iDepend.onError(downloadInfo, baseException, status);
                    }
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }

                // All three receivers get the same baseException, which may be null for statuses
                // that are not errors; buildMonitorJson then writes 0 and an empty message for it.
                sendDependMonitor(callback,downloadInfo,baseException, status);

                //上报到sdk的统计事件
                sendSdkMonitor(DownloadFacade.getDownloadNotifier(), downloadInfo, baseException, status);
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }


    }

    /**
     * Linear scan of an optional status list; a null or empty array means no match. For example
     * array {3, 11} with status 11 returns true on the second element.
     */
    private static boolean containsStatus(int[] array, int status){
        if(array == null){
            return false;
        }
        if(array.length<=0){
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            if (status == array[i]){
                return true;
            }
        }
        return false;
    }


    /**
     * 使用 DownloadStatusCallback 接收监控数据
     */
    public static void sendDependMonitor(DownloadStatusCallback callback,DownloadInfo downloadInfo,
                                          BaseException baseException, int status){
        // Without a callback there is no depend report. An empty event scene from the callback is
        // replaced with a fixed default scene, so the JSON always carries some scene.
        if(callback == null){
            return;
        }
        try {
            final String scene = callback.getEventScene();
            JSONObject jsonObject = buildMonitorJson(TextUtils.isEmpty(scene) ? StringDecoder.decode("", "") : scene, downloadInfo, baseException, status);
            // Guards onMonitor against receiving null; the callback always gets an object, even if
            // it holds only part of the fields.
            if(jsonObject == null){
                jsonObject = new JSONObject();
            }
            // Anything thrown by the callback is swallowed silently here, unlike the other paths,
            // which print the stack trace.
            callback.onMonitor(jsonObject);
        } catch (Throwable e) {
        }
    }


    public static void sendSdkMonitor(NotificationClickCallback iDownloadNotifier, DownloadInfo downloadInfo,
                                      BaseException baseException, int status) {
        if(iDownloadNotifier != null){
            // The SDK event needs three things: a notifier, the info flag isNeedSDKMonitor and a
            // non-empty monitor scene. Unlike sendDependMonitor, an empty scene here sends nothing
            // instead of using a default.
            if(downloadInfo.isNeedSDKMonitor()){
                final String monitorScene = downloadInfo.getMonitorScene();
                if(!TextUtils.isEmpty(monitorScene)){
                    try {
                        JSONObject jsonObject = buildMonitorJson(monitorScene, downloadInfo, baseException, status);
                        if(jsonObject == null){
                            jsonObject = new JSONObject();
                        }

                        // The FAILED branch reads baseException.getErrorCode(), so callers
                        // reporting FAILED must pass an exception. A null one ends in the catch
                        // below, and no event is sent.
                        if(status == DownloadStatus.FAILED){
                            jsonObject.put(StringDecoder.decode("", ""), baseException.getErrorCode());
                            iDownloadNotifier.sendEvent(StringDecoder.decode("", ""), jsonObject, null, null);
                        }else {
                            putStatusExtras(status, jsonObject, downloadInfo);
                            iDownloadNotifier.sendEvent(StringDecoder.decode("", ""), jsonObject, null, null);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Writes a status label for the non-failure statuses; any status not listed gets an empty
     * label. SUCCEEDED also adds the task's download speed.
     */
    private static void putStatusExtras(int status, JSONObject jsonObject,DownloadInfo downloadInfo) throws JSONException {
        String statusStr;
        switch (status){
            case DownloadStatus.INTERRUPTED:
                statusStr = StringDecoder.decode("", "");
                break;
            case DownloadStatus.CANCELED:
                statusStr = StringDecoder.decode("", "");
                break;
            case DownloadStatus.SUCCEEDED:
                statusStr = StringDecoder.decode("", "");
                double downloadSpeed = downloadInfo.getDownloadSpeed();
                // A negative speed is left out rather than reported, so consumers see the key only
                // for a measured value.
                if(downloadSpeed >= 0.0){
                    jsonObject.put(StringDecoder.decode("", ""), downloadSpeed);
                }
                break;
            case DownloadStatus.PAUSED:
                statusStr = StringDecoder.decode("", "");
                break;
            case DownloadStatus.INITIALIZE:
                statusStr = StringDecoder.decode("", "");
                break;
            case DownloadStatus.START:
                statusStr = StringDecoder.decode("", "");
                break;
            case DownloadStatus.FIRST_PROGRESS:
                statusStr = StringDecoder.decode("", "");
                break;
            default:
                statusStr = "";
                break;
        }
        // The label key is always written, even when the label is empty because of the default
        // branch.
        jsonObject.put(StringDecoder.decode("", ""), statusStr);
    }

    /**
     * 取纯数字 id 的最后两位（对 100 取模），否则返回空串
     */
    public static String tailDigits(String id){
        // Returns the number modulo 100 as a decimal string without padding. For example "123456"
        // gives "56" and "7" gives "7". Input that is not all digits, or that overflows a long, or
        // a null id, ends in the catch or the fall-through and returns "".
        try {
            if(TextUtils.isDigitsOnly(id)){
                final long valueMod = Long.valueOf(id) % 100;
                return String.valueOf(valueMod);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static JSONObject buildMonitorJson(String scene, DownloadInfo downloadInfo,
                                               BaseException baseException, int status) {
        // Fills the fields shared by the depend and SDK events: scene, app identity, status, many
        // DownloadInfo fields, the URL split into host, directory and last segment, and the
        // exception fields. A JSONException stops filling and returns the partly built object.
        // Other runtime exceptions propagate, and both callers catch them.
        JSONObject jsonObject = null;

        try {

            jsonObject = new JSONObject();


            MonitorConfig downloadMonitorConfig = DownloadFacade.getMonitorConfig();

            String appId = "";
            String appIdMod = "";
            String appName = "";
            int appVersionCode = 0;
            // Without a MonitorConfig the app fields keep their defaults of empty strings and
            // version 0.
            if(downloadMonitorConfig != null){
                appId = downloadMonitorConfig.getAppId();
                appIdMod = tailDigits(appId);
                appName = downloadMonitorConfig.getAppName();
                appVersionCode = downloadMonitorConfig.getAppVersionCode();
            }
            String baseExtra = "";
            // Only a RetryableException carries extra info; for any other exception or for null
            // the field is sent as "".
            if(baseException != null && baseException instanceof RetryableException){
                baseExtra = ((RetryableException)baseException).getExtraInfo();
            }

            jsonObject.put(StringDecoder.decode("", ""), scene);

            jsonObject.put(StringDecoder.decode("", ""), appName);
            jsonObject.put(StringDecoder.decode("", ""), appId);
            //取值最后两位
            jsonObject.put(StringDecoder.decode("", ""), appIdMod);


            jsonObject.put(StringDecoder.decode("", ""), appVersionCode);

            //任务的状态
            jsonObject.put(StringDecoder.decode("", ""), status);

            if(downloadInfo != null){

                // The per-task config is looked up by the task id, and one of its string values is
                // copied into the payload.
                DownloadConfig downloadConfig = DownloadConfig.obtain(downloadInfo.getId());
                jsonObject.put(StringDecoder.decode("", ""),downloadConfig.getString(StringDecoder.decode("", "")));

                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getId());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getName());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getUrl());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getSavePath());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getDownloadTime());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getCurBytes());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getTotalBytes());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getNetworkQuality());
                // Booleans are encoded as 1 or 0 throughout, so the payload holds only numbers and
                // strings.
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isOnlyWifi() ? 1:0);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isNeedHttpsToHttpRetry() ? 1:0);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isHttpsToHttpRetryUsed() ? 1:0);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getMd5() == null ? "" : downloadInfo.getMd5());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getChunkCount());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isForce() ? 1:0);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getRetryCount());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getCurRetryTime());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isNeedRetryDelay() ? 1:0);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isNeedReuseFirstConnection() ? 1:0);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isNeedDefaultHttpServiceBackUp() ? 1:0);

                // These status enums are sent by ordinal, so reordering their constants changes
                // the numbers reported for existing values.
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getRetryDelayStatus().ordinal());

                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isBackUpUrlUsed() ? 1:0);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getByteInvalidRetryStatus().ordinal());
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getAsyncHandleStatus().ordinal());


                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isNeedIndependentProcess() ? 1:0);
                //header异常信息
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getHeadConnectionException() != null ? downloadInfo.getHeadConnectionException() :"");

                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getExtra() != null ? downloadInfo.getExtra() : "");
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.isAddListenerToSameTask() ? 1 : 0);
                // When there is no backup URL list, the count is 0 and the current index is -1, so
                // -1 marks "no list", distinct from index 0.
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getBackUpUrls() != null ?
                        downloadInfo.getBackUpUrls().size() : 0);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getBackUpUrls() != null ?
                        downloadInfo.getCurBackUpUrlIndex() : -1);
                jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getForbiddenBackupUrls() != null ?
                        downloadInfo.getForbiddenBackupUrls().toString() : "");
                jsonObject.put(StringDecoder.decode("", ""),TextUtils.isEmpty(downloadInfo.getTaskId()) ? "" : downloadInfo.getTaskId());



                // Separate try so that a URL that cannot be parsed loses only the host, path and
                // tail fields, not the exception fields written after this block.
                try {
                    String host = "";
                    String path = "";
                    String tail = "";
                    String url = downloadInfo.getUrl();
                    if(!TextUtils.isEmpty(url)){
                        Uri uri = Uri.parse(url);
                        host = uri.getHost();
                        path = uri.getPath();
                        tail = uri.getLastPathSegment();

                        // If either the path or the last segment is empty, the path is sent whole.
                        // For example a path "/a/b.apk" with tail "b.apk" leaves "/a/".
                        if(!TextUtils.isEmpty(path)){
                            if(!TextUtils.isEmpty(tail)){
                                try {
                                    path = path.substring(0, path.length() - tail.length());
                                } catch (Throwable ignore) {
                                    ignore.printStackTrace();
                                }
                            }
                        }
                    }

                    //path 去掉最后一段，如 /file/123 -> path = /file/  tail = 123
                    jsonObject.put(StringDecoder.decode("", ""), host);
                    jsonObject.put(StringDecoder.decode("", ""), path);
                    jsonObject.put(StringDecoder.decode("", ""), tail);

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            // Exception fields fall back to code 0 and an empty message when the status carries no
            // exception.
            jsonObject.put(StringDecoder.decode("", ""), baseException != null ? baseException.getErrorCode() : 0);
            jsonObject.put(StringDecoder.decode("", ""), baseException != null ? baseException.getErrorMessage() : "");
            jsonObject.put(StringDecoder.decode("", ""), baseExtra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 下载过程中的网络异常上报，由配置决定上报到 notifier 和/或 MonitorListener
     */
    public static void reportDownloadError(@Nullable DownloadResponse response,
                                           String host,
                                           String ip,
                                           long totalBytes,
                                           String statusCode,
                                           int testHttpRangeSupport,
                                           IOException e,
                                           DownloadInfo info){

        // Nothing is reported without a task, with a switch value of zero or less, or with an
        // empty host.
        if(info == null){
            return;
        }
        DownloadConfig downloadConfig = DownloadConfig.obtain(info.getId());

        // The switch defaults to 0, so the report stays off unless the task's config sets it.
        int switchV = downloadConfig.optInt(StringDecoder.decode("", ""), 0);
        if(switchV<=0){
            return;
        }
        if (TextUtils.isEmpty(host)){
            return;
        }
        // The code starts at -1. If reading the response code fails or there is no response, it
        // stays -1, and that value counts as abnormal below.
        int code = -1;
        String connectionError = null;
        String exceptionExtra = "";
        try {
            if(response != null){
                try {
                    code = response.getResponseCode();
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }

                if(response instanceof MonitorableConnection){
                    connectionError = ((MonitorableConnection) response).getConnectionInfo();
                }
            }

            String bizError = null;

            // Only codes outside 200..399 are classified further; for example a 206 response skips
            // this block and the IOException is not examined.
            if(code<200 || code>=400){
                //重试时，若任务记录的 http 状态码也异常则不再上报
                if(info.getCurRetryTime() != 0){
                    int httpStatusCode = info.getHttpStatusCode();
                    if(httpStatusCode<200 || httpStatusCode>=400){
                        return;
                    }
                }
                if(e != null){
                    //无网络时记为 1049
                    if(!DownloadUtils.isNetworkConnected(DownloadFacade.getAppContext())){
                        code = 1049;
                    }else {
                        try {
                            // convertIoException is called only for the BaseException it throws,
                            // whose code, message and extra info replace the values here. If it
                            // does not throw, the code keeps its HTTP value or -1.
                            DownloadUtils.convertIoException(e, "");
                        } catch (BaseException baseException) {
                            code = baseException.getErrorCode();
                            bizError = baseException.getErrorMessage();
                            if(baseException instanceof RetryableException){
                                exceptionExtra = ((RetryableException)baseException).getExtraInfo();
                            }
                        }
                    }
                }
            }

            // The host argument is split like the task URL in buildMonitorJson: the host, the path
            // without its last segment, and that segment.
            Uri uri = Uri.parse(host);
            String domain = uri.getHost();
            String pathRegular = uri.getPath();
            String pathCountry =uri.getLastPathSegment();
            if(!TextUtils.isEmpty(pathRegular)){
                if(!TextUtils.isEmpty(pathCountry)){
                    try {
                        pathRegular = pathRegular.substring(0, pathRegular.length() - pathCountry.length());
                    } catch (Throwable ignore) {
                    }
                }
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode("", ""),downloadConfig.getString(StringDecoder.decode("","")));
                jsonObject.put(StringDecoder.decode("", ""),domain);
                // putOpt skips null values, so a missing ip or connection info leaves its key out
                // instead of writing an empty value.
                jsonObject.putOpt(StringDecoder.decode("", ""), ip);
                jsonObject.putOpt(StringDecoder.decode("", ""),connectionError);
                jsonObject.put(StringDecoder.decode("", ""), pathRegular);
                jsonObject.put(StringDecoder.decode("", ""), pathCountry);
                jsonObject.put(StringDecoder.decode("", ""), testHttpRangeSupport);
                jsonObject.put(StringDecoder.decode("", ""), statusCode);
                jsonObject.put(StringDecoder.decode("", ""), code);
                jsonObject.put(StringDecoder.decode("", ""), exceptionExtra);

                if(bizError != null){
                    // The business error text is cut to a configured length, 500 by default,
                    // before it goes into the payload.
                    int limit = downloadConfig.optInt(StringDecoder.decode("", ""), 500);
                    jsonObject.put(StringDecoder.decode("", ""), DownloadUtils.truncateString(bizError,limit));
                }
                jsonObject.put(StringDecoder.decode("", ""), totalBytes);
                jsonObject.put(StringDecoder.decode("", ""), info.getPackageName());
                jsonObject.put(StringDecoder.decode("", ""), info.getTitle());
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }

            //1 或 3 上报到 notifier，2 或 3 上报到 MonitorListener
            if(switchV == 1 || switchV ==3){
                final NotificationClickCallback iDownloadNotifier = DownloadFacade.getDownloadNotifier();
                if(iDownloadNotifier != null){
                    iDownloadNotifier.sendEvent(StringDecoder.decode("", ""), jsonObject, null, null);
                }
            }
            // Switch values other than 1, 2 or 3 still build the JSON but send it nowhere.
            if(switchV == 2 || switchV == 3){
                DownloadFacade.getMonitorListener().reportEvent(info.getId(),StringDecoder.decode("", ""),jsonObject);
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }


    }

    /**
     * 任务级别的下载速度统计
     */
    public static void reportDownloadFinish(DownloadConfig downloadConfig, DownloadInfo downloadInfo, String host,
                                            String statusCode, String fileName, boolean useRange,
                                            DownloadConnection connection,
                                            BaseException e,
                                            long downloadInfoBytes,long durationNano){
        // The send switch comes from the task config, and flow counters are disabled with false
        // and -1 values. The host, status code and file name arguments are passed on in this order
        // into the parameters that follow host.
        final int bitmap = downloadConfig.getInt(StringDecoder.decode("", ""));
        buildAndSendEvent(StringDecoder.decode("", ""), bitmap, downloadConfig, downloadInfo, host, statusCode, fileName, connection, useRange, false, e, downloadInfoBytes, durationNano,
                false, -1, -1, -1, null);
    }

    public static void reportChunkResult(DownloadConfig downloadConfig, DownloadInfo downloadInfo, String host,
                                         DownloadConnection connection,
                                         boolean useRange, boolean retry,
                                         BaseException e,
                                         long downloadInfoBytes,long durationNano,
                                         boolean calculateFlow,
                                         long readBytes, long speedCacheByteIncrement, long speedCacheTimeIncrement,
                                         JSONObject extra){
        // Chunk reports pass null for both string parameters after host and forward the flow
        // counters, so calculateFlow decides whether per-nanosecond rates are added.
        final int bitmap = downloadConfig.getInt(StringDecoder.decode("", ""));
        buildAndSendEvent(StringDecoder.decode("", ""), bitmap, downloadConfig, downloadInfo, host, null, null, connection, useRange, retry, e, downloadInfoBytes, durationNano,
                calculateFlow, readBytes, speedCacheByteIncrement, speedCacheTimeIncrement, null);
    }


    /**
     * Shared builder for the finish and chunk events. It needs a positive switch and a positive
     * duration, derives an error code and connection details, computes size, time and speed, and
     * then sends the event by the same 1/2/3 switch as reportDownloadError.
     */
    private static void buildAndSendEvent(String eventName,int bitmap,DownloadConfig downloadConfig,DownloadInfo downloadInfo, String host,
                                          String remoteIp,
                                          String statusCode, DownloadConnection connection,
                                          boolean useRange, boolean retry,
                                          BaseException e,
                                          long downloadInfoBytes,long durationNano,
                                          boolean calculateFlow,
                                          long readBytes, long speedCacheByteIncrement, long speedCacheTimeIncrement,
                                          JSONObject extra){

        if(bitmap<=0){
            return;
        }
        if(durationNano<=0){
            return;
        }
        try {

            Uri uri = Uri.parse(host);
            String domain = uri.getHost();

            String pathRegular = uri.getPath();
            String pathCountry =uri.getLastPathSegment();

            if(!TextUtils.isEmpty(pathRegular)){
                if(!TextUtils.isEmpty(pathCountry)){
                    try {
                        pathRegular = pathRegular.substring(0, pathRegular.length() - pathCountry.length());
                    } catch (Throwable ignore) {
                    }
                }
            }

            int errorCode = 0;
            String errorMessage = null;
            // The error code is chosen in priority order: range use gives 1, a retry gives 2, an
            // exception gives 1049 when offline or its own code otherwise, and anything else gives
            // 0. A message is set only on the exception branch.
            if(useRange){
                errorCode = 1;
            }else if(retry){
                errorCode = 2;
            }else if(e!= null){
                if(!DownloadUtils.isNetworkConnected(DownloadFacade.getAppContext())){
                    errorCode = 1049;
                }else {
                    errorCode = e.getErrorCode();
                }
                errorMessage = e.getErrorMessage();
            }

            final JSONObject data = new JSONObject();
            int networkQuality = -1;
            int httpsReuse = -1;
            String protocol = "";
            if(connection != null){

                // Here the value records the connection type: 0 for DefaultDownloadConnection, 1
                // for any other connection and -1 when there is no connection.
                if(connection instanceof DefaultDownloadConnection){
                    networkQuality = 0;
                }else {
                    networkQuality = 1;
                }

                // httpsReuse is 1 if the lower-cased header value contains the configured marker,
                // 0 if it does not, and stays -1 if the header is missing or empty.
                final String protocolStr = connection.getResponseHeaderField(StringDecoder.decode("", ""));

                if(!TextUtils.isEmpty(protocolStr)){
                    String protocolSimple = protocolStr.toLowerCase();
                    httpsReuse = protocolSimple.contains(StringDecoder.decode("", "")) ? 1 : 0;
                }


                // A config value defaulting to 1 lets a MonitorableConnection add its own
                // monitoring data, but only for a plain report with no range and no retry.
                final int originIndex = downloadConfig.optInt(StringDecoder.decode("", ""), 1);
                if(originIndex == 1){
                    if(!useRange && !retry && (connection instanceof MonitorableConnection)){
                        ((MonitorableConnection)connection).fillMonitorData(data,true);
                    }
                }

                if(connection instanceof MonitorableConnection){
                    protocol = ((MonitorableConnection) connection).getProtocol();
                }
            }

            // Bytes become MiB and nanoseconds become seconds. For example 5,242,880 bytes over
            // 2,000,000,000 ns gives 5.0 MiB, 2.0 s and a speed of 2.5 MiB/s.
            double byteCount = downloadInfoBytes * 1.0 / (1024 * 1024);
            double timeSecond = durationNano * 1.0 / TimeUnit.SECONDS.toNanos(1);

            data.put(StringDecoder.decode("", ""),downloadConfig.getString(StringDecoder.decode("","")));
            data.put(StringDecoder.decode("", ""),domain);
            data.putOpt(StringDecoder.decode("", ""), remoteIp);
            data.putOpt(StringDecoder.decode("", ""), statusCode);
            data.put(StringDecoder.decode("", ""), pathRegular);
            data.put(StringDecoder.decode("", ""), pathCountry);
            data.put(StringDecoder.decode("", ""), networkQuality);
            data.put(StringDecoder.decode("", ""), httpsReuse);
            data.put(StringDecoder.decode("", ""), errorCode);
            data.put(StringDecoder.decode("", ""), protocol);
            if(errorMessage != null){
                final int limit = downloadConfig.optInt(StringDecoder.decode("", ""), 500);
                data.put(StringDecoder.decode("", ""), DownloadUtils.truncateString(errorMessage,limit));
            }
            data.put(StringDecoder.decode("", ""), timeSecond);
            data.put(StringDecoder.decode("", ""), byteCount);
            // Always true here, because durationNano was already required to be positive, so the
            // speed field is always present.
            if(timeSecond > 0){
                data.put(StringDecoder.decode("", ""), byteCount/timeSecond);
            }

            // These rates are per nanosecond, not per second. For example 1,000,000 read bytes
            // over 500,000,000 ns gives 0.002.
            if(calculateFlow){
                //按纳秒时长计算
                data.put(StringDecoder.decode("", ""), readBytes/(double) durationNano);
                data.put(StringDecoder.decode("", ""), speedCacheByteIncrement/(double) durationNano);
                data.put(StringDecoder.decode("", ""), speedCacheTimeIncrement/(double) durationNano);
            }

            data.put(StringDecoder.decode("", ""), downloadInfo.getPackageName());
            data.put(StringDecoder.decode("", ""), downloadInfo.getTitle());

            //1 或 3 上报到 notifier，2 或 3 上报到 MonitorListener
            if(bitmap == 1 || bitmap ==3) {
                final NotificationClickCallback iDownloadNotifier = DownloadFacade.getDownloadNotifier();
                if(iDownloadNotifier != null){
                    iDownloadNotifier.sendEvent(eventName, data, null, null);
                }
            }
            if(bitmap == 2 || bitmap ==3){

                DownloadFacade.getMonitorListener().reportEvent(downloadInfo.getId(),eventName,data);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends the segment ranges as a debug string, together with current and total bytes, only to
     * the monitor listener and only when one is registered; the notifier switch is not consulted
     * here.
     */
    public static void reportSegmentsInfo(DownloadInfo downloadInfo, List<RangeProgress> progressRangeList){
        try {
            String eventName = StringDecoder.decode("", "");
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode("", ""), RangeProgress.toDebugString(progressRangeList));
            data.put(StringDecoder.decode("", ""), downloadInfo.getCurBytes());
            data.put(StringDecoder.decode("", ""), downloadInfo.getTotalBytes());

            DownloadMonitorListener listener = DownloadFacade.getMonitorListener();
            if (listener != null) {
                listener.reportEvent(downloadInfo.getId(), eventName, data);
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
}
