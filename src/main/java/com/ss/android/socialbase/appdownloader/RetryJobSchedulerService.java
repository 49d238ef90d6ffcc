/*
 * Schedules download retries through the platform JobScheduler, using the task id as the job id so
 * each task has at most one pending job. When a job fires, onStartJob passes its id to
 * DownloadRetryManager and reports the job as done. For tasks paused while waiting for Wi-Fi, the
 * reserve-Wi-Fi listener is updated before scheduling and again after scheduling succeeds.
 */
package com.ss.android.socialbase.appdownloader;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.impls.DownloadRetryManager;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

@TargetApi(21)
public class RetryJobSchedulerService extends JobService {
    /**
     * A null task, a delay of zero or less, or a missing app context means no job is scheduled.
     */
    public static void scheduleRetry(DownloadInfo downloadInfo, long delay, boolean wifiRequired, int delayReserveWifi) {
        if (downloadInfo == null || delay <= 0) {
            return;
        }
        Context context = DownloadFacade.getAppContext();
        if (context == null) {
            return;
        }

        if (downloadInfo.isPauseReserveOnWifi()) {
            ReserveWifiStatusListener statusListener = Downloader.getInstance(DownloadFacade.getAppContext()).getReserveWifiStatusListener();
            if (statusListener != null) {
                // This update happens before the job exists; a second update with a different
                // first argument follows only if scheduling succeeds.
                statusListener.updateStatus(downloadInfo, 2, 3);
            }
        }

        try {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("", ""));
            if (scheduler == null) {
                return;
            }

            try {
                // Any pending job for this task is cancelled first; a failure here is printed and
                // scheduling continues.
                scheduler.cancel(downloadInfo.getId());
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // By default the job waits at least 1000 ms and has no deadline. Only when
            // delayReserveWifi is non-zero and either Wi-Fi is not required or delayReserveWifi is
            // 2 does it wait the given delay, with a deadline one minute later. Example: delay
            // 30000, wifiRequired false and delayReserveWifi 1 give a minimum of 30000 ms and a
            // deadline of 90000 ms.
            long min = 1000;
            long max = 0;
            if (delayReserveWifi != 0 && (!wifiRequired || delayReserveWifi == 2)) {
                max = delay + 60 * 1000;
                min = delay;
            }
            // Requiring Wi-Fi maps to an unmetered network; otherwise any connection will do.
            JobInfo.Builder builder = new JobInfo.Builder(downloadInfo.getId(), new ComponentName(context.getPackageName(), RetryJobSchedulerService.class.getName()))
                    .setMinimumLatency(min)
                    .setRequiredNetworkType(wifiRequired ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY)
                    .setRequiresCharging(false)
                    .setRequiresDeviceIdle(false);
            if (max > 0) {
                builder.setOverrideDeadline(max);
            }
            // JobScheduler returns a positive result on success and 0 on failure; a failure is
            // logged with the returned code.
            int n = scheduler.schedule(builder.build());
            if (n > 0 && downloadInfo.isPauseReserveOnWifi()) {
                ReserveWifiStatusListener statusListener = Downloader.getInstance(DownloadFacade.getAppContext()).getReserveWifiStatusListener();
                if (statusListener != null) {
                    statusListener.updateStatus(downloadInfo, 3, 3);
                }
            }

            if (n <= 0) {
                DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + n);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadFacade.setContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int n = super.onStartCommand(intent, flags, startId);
        // When the facade's experiment switch is on, the service asks not to be recreated after it
        // is killed; otherwise the JobService default is kept.
        if (DownloadFacade.isExpSwitchEnabled()) {
            n = START_NOT_STICKY;
        }
        return n;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (params != null) {
            int id = params.getJobId();
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + id);

            DownloadRetryManager.getInstance().retryTask(id);
        }
        // Returning false tells JobScheduler the work is finished once this method returns, so the
        // job is not kept running while the retry proceeds.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }
}
