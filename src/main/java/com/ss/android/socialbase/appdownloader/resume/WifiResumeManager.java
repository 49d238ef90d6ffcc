/*
 * Receives restored download lists and decides, for each task, whether to restart it, re-show its
 * notification or wait for Wi-Fi. onDownloadsChanged moves the work off the main thread to
 * processDownloads, which calls resumeByState for each task. Interrupted, succeeded and paused
 * tasks follow separate rules, each gated by per-task DownloadConfig limits on counts and time
 * windows, and the results are saved with updateSpData. Tasks that must wait have their ids
 * collected in pendingIds. A one-shot receiver registered afterwards resumes them on a background
 * thread once Wi-Fi connects.
 */
package com.ss.android.socialbase.appdownloader.resume;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.notification.DownloadProgressNotification;
import com.ss.android.socialbase.appdownloader.depend.AppListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloadStateListener;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.impls.DownloadRetryManager;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.BaseNotification;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class WifiResumeManager implements DownloadStateListener {

    /**
     * Ids of tasks waiting for Wi-Fi. The list is created lazily, kept free of duplicates by
     * contains checks, and emptied by the receiver before it retries them.
     */
    private List<Integer> pendingIds;


    @Override
    public List<String> getInstallPermissions() {
        return DownloadAppUtils.getInstallPermissions();
    }

    @Override
    public void onDownloadsChanged(List<DownloadInfo> downloadInfos, final int intentFrom) {
        if (DownloadUtils.isMainThread()) {
            final List<DownloadInfo> list = downloadInfos;
            DownloadFacade.getDefaultExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        processDownloads(list, intentFrom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            processDownloads(downloadInfos, intentFrom);
        }
    }

    /**
     * The Wi-Fi receiver currently registered, or null. Checking it prevents a second registration
     * while one is already waiting.
     */
    private BroadcastReceiver receiver;

    private void processDownloads(List<DownloadInfo> downloadInfos, int intentFrom) {
        if (downloadInfos != null && !downloadInfos.isEmpty()) {
            AppDownloadManager manager = AppDownloadManager.getInstance();

            AppListener appListener = manager.getAppListener();
            if (appListener != null) {
                // The app listener is told about the restored list before the context check, so it
                // hears of it even when nothing is resumed.
                appListener.onDownloadsRestored(downloadInfos);
            }

            Context context = DownloadFacade.getAppContext();

            if (context == null) {
                return;
            }

            // Wi-Fi state is sampled once, and the same value is used for every task in this pass.
            boolean isNetConnected = DownloadUtils.isWifiConnected(context);
            for (DownloadInfo info : downloadInfos) {
                resumeByState(context, info, isNetConnected, intentFrom);
            }

            // Registration happens only after the loop, because resumeByState is what fills
            // pendingIds.
            if (pendingIds != null && !pendingIds.isEmpty() && receiver == null) {
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        final Context appContext = context.getApplicationContext();
                        boolean isNetConnected = DownloadUtils.isWifiConnected(appContext);
                        // A broadcast without Wi-Fi leaves the receiver registered, so it keeps
                        // waiting for a later one.
                        if (!isNetConnected) return;
                        DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        DownloadFacade.getDefaultExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (pendingIds == null || pendingIds.isEmpty()) {
                                        return;
                                    }
                                    // Copying the ids and clearing the list before retrying lets
                                    // resumeByState queue ids again without touching the copy
                                    // being walked.
                                    int size = pendingIds.size();
                                    Integer[] list = new Integer[size];
                                    pendingIds.toArray(list);
                                    pendingIds.clear();
                                    for (int i = 0; i < size; i++) {
                                        Integer integer = list[i];
                                        // Each task is fetched again by id, so its current status
                                        // decides whether it is resumed. Ids whose info is gone
                                        // are skipped.
                                        DownloadInfo info = Downloader.getInstance(appContext).getDownloadInfo(integer);
                                        if (info == null) continue;
                                        if (info.getRealStatus() == DownloadStatus.INTERRUPTED ||
                                                (info.getRealStatus() == DownloadStatus.PAUSED && info.isPauseReserveOnWifi())) {
                                            // Passes Wi-Fi as connected and 2 as the intentFrom
                                            // value.
                                            resumeByState(appContext, info, true, 2);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The receiver unregisters itself after the first broadcast that finds
                        // Wi-Fi. The field is cleared so the next processDownloads can register a
                        // new one.
                        try {
                            appContext.unregisterReceiver(receiver);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        receiver = null;
                    }
                };
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(StringDecoder.decode("", ""));
                    context.registerReceiver(receiver, filter);
                } catch (Throwable t) {
                    t.printStackTrace();
                    // Clearing the field on failure lets a later call try to register again.
                    this.receiver = null;
                }
            }
        }
    }

    private void resumeByState(Context context, DownloadInfo info, boolean isNetConnected, int intentFrom) {
        if (info == null) return;

        // Tasks without a visible notification are never touched.
        if (!info.isShowNotification()) return;

        int status = info.getRealStatus();

        if (status == DownloadStatus.INTERRUPTED) {
            // Interrupted tasks are considered only when the mime type matches a fixed decoded
            // value or the file is not complete.
            if (StringDecoder.decode("", "").equalsIgnoreCase(info.getMimeType()) || !info.isDownloaded()) {
                DownloadConfig config = DownloadConfig.forTask(info.getId());
                // The count limit defaults to 0, so timed retries never fire unless the task's
                // config raises it.
                int retryOnWifiTimes = config.getInt(StringDecoder.decode("", ""), 0);
                double retryOnWifiHours = config.getDouble(StringDecoder.decode("", ""), 72.0d);
                double retryOnWifiInterval = config.getDouble(StringDecoder.decode("", ""), 12.0d);

                boolean canResumeDirectly = false;
                long curTime = System.currentTimeMillis();
                // Hours are converted to milliseconds at 3600000 per hour. Take a limit of 3 with
                // the default 72-hour window and 12-hour interval, one earlier retry, a last
                // download 10 hours ago and a last retry 13 hours ago: the check passes, since 1 <
                // 3, 10 h < 72 h and 13 h > 12 h. If the last retry was only 5 hours ago, the
                // interval check fails.
                if (info.getFailedResumeCount() < retryOnWifiTimes &&
                        curTime - info.getLastDownloadTime() < (retryOnWifiHours * 3600000) &&
                        curTime - info.getLastFailedResumeTime() > retryOnWifiInterval * 3600000) {
                    canResumeDirectly = true;
                }

                // Reserved for WiFi and WiFi is connected
                if (info.isPauseReserveOnWifi() && isNetConnected) {
                    // This overrides every limit checked above.
                    canResumeDirectly = true;
                }

                boolean resumed = false;
                if (canResumeDirectly) {
                    boolean dontStartOnMobile = config.getInt(StringDecoder.decode("", ""), 1) == 1;
                    boolean needSubPackage = config.getInt(StringDecoder.decode("", ""), 0) == 1;
                    // With the defaults of 1 and 0, needSubPackage is false, so the task starts
                    // even without Wi-Fi. It waits only when Wi-Fi is off and both settings are 1.
                    if (isNetConnected || !dontStartOnMobile || !needSubPackage) {
                        DownloadAppUtils.startDownloadTask(info, true, dontStartOnMobile);
                        resumed = true;
                        // The time and count are recorded, and persisted, only for an actual
                        // restart. They feed the interval and count checks of the next pass.
                        info.setLastFailedResumeTime(curTime);
                        info.setFailedResumeCount(info.getFailedResumeCount() + 1);
                        info.updateSpData();

                        if (info.isPauseReserveOnWifi() && isNetConnected) {
                            info.setDownloadFromReserveWifi(true);
                            ReserveWifiStatusListener wifiStatusListener = AppDownloadManager.getInstance().getWifiStatusListener();
                            if (wifiStatusListener != null) {
                                wifiStatusListener.updateStatus(info, 5, intentFrom);
                            }
                        }
                    } else {
                        if (pendingIds == null) {
                            pendingIds = new ArrayList<>();
                        }

                        int id = info.getId();
                        if (!pendingIds.contains(id)) {
                            pendingIds.add(id);
                        }
                        // Queued tasks are marked Wi-Fi only and passed to the retry manager. The
                        // receiver registered in processDownloads retries them later.
                        info.setOnlyWifi(true);
                        DownloadRetryManager.getInstance().handleDownloadInfo(info);
                    }
                }
                DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info.getTitle() + StringDecoder.decode("", "") + canResumeDirectly + StringDecoder.decode("", "") + resumed);

                AppListener listener = AppDownloadManager.getInstance().getAppListener();

                if (listener != null) {
                    // The listener hears the outcome for every task that reached this branch,
                    // including false when no rule allowed a restart.
                    listener.onResumeResult(info, resumed);
                }
            }
        } else if (status == DownloadStatus.SUCCEEDED && canResumeOnUninstall(info)) {
            DownloadConfig config = DownloadConfig.forTask(info.getId());

            boolean canResumeDirectly = false;
            // A finished package that should be installed is left alone here.
            if (DownloadAppUtils.shouldInstallPackage(context, info)) {
                return;
            }

            // The same window check as for interrupted tasks, but with its own uninstall count and
            // time.
            int retryOnUninstallTimes = config.getInt(StringDecoder.decode("", ""), 0);
            double retryOnUninstallHours = config.getDouble(StringDecoder.decode("", ""), 72.0d);
            double retryOnUninstallInterval = config.getDouble(StringDecoder.decode("", ""), 12.0d);
            long curTime = System.currentTimeMillis();
            if (info.getUninstallResumeCount() < retryOnUninstallTimes &&
                    curTime - info.getLastDownloadTime() < (retryOnUninstallHours * 3600000) &&
                    curTime - info.getLastUninstallResumeTime() > retryOnUninstallInterval * 3600000) {
                canResumeDirectly = true;
            }

            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info.getTitle() + StringDecoder.decode("", "") + canResumeDirectly);

            // No download is started here. The notification is re-shown with downloaded bytes set
            // to the total, so it reads as complete.
            if (canResumeDirectly) {
                BaseNotification nf = NotificationTracker.getInstance().getEntry(info.getId());
                if (nf == null) {
                    nf = new DownloadProgressNotification(context, info.getId(), info.getTitle(), info.getSavePath(), info.getName(), info.getExtra());
                    NotificationTracker.getInstance().putEntry(nf);
                } else {
                    nf.bindInfo(info);
                }

                nf.setDownloadedBytes(info.getTotalBytes());
                nf.setTotalBytes(info.getTotalBytes());
                nf.setStatus(info.getStatus(), null, false, false);
                info.setLastUninstallResumeTime(curTime);
                info.setUninstallResumeCount(info.getUninstallResumeCount() + 1);
                info.updateSpData();
            }
        } else if (status == DownloadStatus.PAUSED) {
            if (info.isPauseReserveOnWifi()) {
                if (isNetConnected) {
                    // Starts the task with both flags true, then reports status 5 to the Wi-Fi
                    // status listener, as the interrupted branch does.
                    DownloadAppUtils.startDownloadTask(info, true, true);
                    info.updateSpData();

                    info.setDownloadFromReserveWifi(true);

                    AppListener listener = AppDownloadManager.getInstance().getAppListener();
                    if (listener != null) {
                        listener.onResumeResult(info, true);
                    }
                    ReserveWifiStatusListener wifiStatusListener = AppDownloadManager.getInstance().getWifiStatusListener();
                    if (wifiStatusListener != null) {
                        wifiStatusListener.updateStatus(info, 5, intentFrom);
                    }
                } else {
                    if (pendingIds == null) {
                        pendingIds = new ArrayList<>();
                    }
                    int id = info.getId();
                    if (!pendingIds.contains(id)) {
                        pendingIds.add(id);
                    }
                    DownloadRetryManager.getInstance().handleDownloadInfo(info);
                    // A reserved task without Wi-Fi is queued and also gets the paused
                    // notification check.
                    resumePaused(info, context);
                }
            } else {
                resumePaused(info, context);
            }

        }
    }

    /**
     * Re-shows the notification of a paused task without restarting it. Unlike the other branches,
     * there is no minimum interval, only the count limit (default 0, so off) and the hours window
     * since the last download. Each success raises the paused resume count and persists it.
     */
    private void resumePaused(DownloadInfo info, Context context) {
        DownloadConfig config = DownloadConfig.forTask(info.getId());

        boolean canResumeDirectly = false;
        int retryOnPausedTimes = config.getInt(StringDecoder.decode("", ""), 0);
        double retryOnPausedHours = config.getDouble(StringDecoder.decode("", ""), 72.0d);
        int pausedResumeCount = info.getPausedResumeCount();

        long curTime = System.currentTimeMillis();

        if (pausedResumeCount < retryOnPausedTimes &&
                curTime - info.getLastDownloadTime() < (retryOnPausedHours * 3600000)) {
            canResumeDirectly = true;
        }

        if (!canResumeDirectly) {
            return;
        }

        BaseNotification nf = NotificationTracker.getInstance().getEntry(info.getId());
        if (nf == null) {
            nf = new DownloadProgressNotification(context, info.getId(), info.getTitle(), info.getSavePath(), info.getName(), info.getExtra());
            NotificationTracker.getInstance().putEntry(nf);
        } else {
            nf.bindInfo(info);
        }
        // Current bytes are shown here, so the notification reflects partial progress.
        nf.setDownloadedBytes(info.getCurBytes());
        nf.setTotalBytes(info.getTotalBytes());
        nf.setStatus(info.getStatus(), null, false, false);
        info.setPausedResumeCount(pausedResumeCount + 1);
        info.updateSpData();
    }

    /**
     * With the task's config flag on, the file check is run against the stored MD5. Otherwise the
     * task's own downloaded flag decides.
     */
    private boolean canResumeOnUninstall(DownloadInfo info) {
        boolean checkMd5 = DownloadConfig.forTask(info.getId()).getBoolean(StringDecoder.decode("", ""), false);
        if (checkMd5) {
            return DownloadUtils.isFileAlreadyDownloaded(info, false, info.getMd5());
        }
        return info.isDownloaded();
    }

}
