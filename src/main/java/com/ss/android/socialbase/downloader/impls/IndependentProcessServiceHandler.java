/*
 * Links this process to IndependentProcessDownloadService, which runs in another process, through
 * a bound IDownloadService binder. While no binder is held, submitTask queues tasks in the
 * inherited pendingTasks and starts and binds the service. onServiceConnected stores the binder,
 * marks the handler started and sends any pending log level. It then flushes the queue by saving
 * each task's DownloadInfo remotely. A disconnect or binding death clears the binder, so the next
 * submission queues again and rebinds. onBind gives binding clients a new ActionReceiver.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.IDownloadService;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.downloader.ServiceListener;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import text.StringBuilderUtils;

import strings.StringDecoder;

import java.util.List;

public class IndependentProcessServiceHandler extends AbstractDownloadService implements ServiceConnection {

    private static final String TAG = "";

    /**
     * Null until onServiceConnected, and null again after a disconnect or binding death; its
     * nullness decides between queueing and calling the remote side directly.
     */
    private IDownloadService remoteService;

    private ServiceListener listener;

    /**
     * -1 means no level is waiting; setLogLevel stores a level here while unbound, and
     * onServiceConnected applies it.
     */
    private int pendingLogLevel = -1;

    // hands the queued tasks over to the remote service
    private void flushPendingTasks2() {
        try {
            SparseArray<List<DownloadTask>> cloneTasks;
            // Cloning and clearing under the lock lets new submissions queue while this copy goes
            // over IPC without holding the lock.
            synchronized (pendingTasks) {
                cloneTasks = pendingTasks.clone();
                pendingTasks.clear();
            }

            if (cloneTasks == null || cloneTasks.size() <= 0) {
                return;
            }

            DownloadCache cache = DownloadFacade.getIdGeneratorDefault();
            if (cache == null) {
                return;
            }
            for (int i = 0; i < cloneTasks.size(); i++) {
                List<DownloadTask> tasks = cloneTasks.get(cloneTasks.keyAt(i));
                if (tasks != null) {
                    for (DownloadTask downloadTask : tasks) {
                        // Each RemoteException is caught per task, so one failed save does not
                        // stop the rest. Tasks already taken out of pendingTasks are not put back
                        // if the outer catch fires.
                        try {
                            remoteService.saveDownloadInfo(downloadTask.getDownloadInfo());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Throwable t) {
            DownloadLogger.e(TAG, StringDecoder.decode("", ""), t);
        }
    }

    @Override
    public void submitTask(DownloadTask task) {
        if (task == null) {
            return;
        }

        DownloadLogger.d(TAG, new StringBuilder().append(StringDecoder.decode("", "")).append(remoteService == null).toString());
        // While unbound, each submission queues the task and asks again for start and bind,
        // passing this object so the connection callbacks arrive here.
        if (remoteService == null) {
            addPendingTask(task);
            startService(DownloadFacade.getAppContext(), this);
        } else {
            // Flushing first sends earlier queued tasks to the remote side before the current one.
            flushPendingTasks2();
            try {
                remoteService.saveDownloadInfo(task.getDownloadInfo());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // Clears the binder and notifies the listener but leaves started unchanged, unlike
        // onServiceDisconnected.
        remoteService = null;
        if (listener != null) {
            listener.onServiceDisconnected();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DownloadLogger.d(TAG, StringDecoder.decode("", ""));
        // asInterface wraps the raw binder in an IDownloadService proxy.
        remoteService = IDownloadService.Stub.asInterface(service);
        if (listener != null) {
            listener.onServiceConnected(service);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        StringBuilderUtils.appendBoolean(sb, remoteService != null, "", "");
        sb.append(pendingTasks.size());
        DownloadLogger.d(TAG, sb.toString());
        if (remoteService != null) {
            // On a usable binder the dispatcher is told first, then the flags are set, the pending
            // log level is sent and the queue is flushed.
            DownloadDispatcher.getInstance().onServiceReady();
            started = true;
            startRequested = false;
            if (pendingLogLevel != -1) {
                try {
                    remoteService.setLogLevel(pendingLogLevel);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            if (remoteService != null) {
                flushPendingTasks2();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DownloadLogger.d(TAG, StringDecoder.decode("", ""));
        remoteService = null;
        started = false;
        if (listener != null) {
            listener.onServiceDisconnected();
        }
    }

    @Override
    public void startService(Context context, ServiceConnection conn) {
        try {
            DownloadLogger.d(TAG, StringDecoder.decode("", ""));
            Intent whatService = new Intent(context, IndependentProcessDownloadService.class);
            // The settings value is attached as an extra only when running in the main process.
            if (DownloadUtils.isMainProcessByName()) {
                whatService.putExtra(StringDecoder.decode("", ""),
                        DownloadConfig.getSettings().opt(StringDecoder.decode("", "")));
            }
            if (conn != null) {
                // BIND_AUTO_CREATE creates the service if needed and leads to onServiceConnected.
                // The following startService also makes it a started service, not only a bound
                // one.
                context.bindService(whatService, conn, Context.BIND_AUTO_CREATE);
            }
            context.startService(whatService);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopService(Context context, ServiceConnection conn) {
        DownloadLogger.d(TAG, StringDecoder.decode("", ""));
        // started is cleared before unbinding; with a null conn only stopService runs.
        started = false;
        Intent whatService = new Intent(context, IndependentProcessDownloadService.class);
        if (conn != null) {
            context.unbindService(conn);
        }
        context.stopService(whatService);
    }


    @Override
    public void onTaskRemoved(DownloadTask task) {
        if (task == null) {
            return;
        }
        // Makes the task's notification visible and hands the task to the local cache's
        // startDownload.
        DownloadDispatcher.getInstance().setNotificationVisible(task.getDownloadId(), true);
        DownloadCache cache = DownloadFacade.getIdGeneratorDefault();
        if (cache != null) {
            cache.startDownload(task);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // When the boolean extra is true, a warning is logged and a boolean setting is stored
        // before the receiver is returned; each bind gets a new ActionReceiver.
        if (intent != null && intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
            Log.w(TAG, StringDecoder.decode("", ""));
            DownloadConfig.setBoolean(StringDecoder.decode("", ""), true);
        }

        DownloadLogger.d(TAG, StringDecoder.decode("", ""));
        return new ActionReceiver();
    }

    @Override
    public void setListener(ServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLogLevel(int level) {
        // Follows the same deferral pattern as tasks: the level is kept until a binder exists.
        if (remoteService == null) {
            this.pendingLogLevel = level;
        } else {
            try {
                remoteService.setLogLevel(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startService() {
        // Starts and binds only when no binder is held, so repeated calls while connected do
        // nothing.
        if (remoteService == null) {
            startService(DownloadFacade.getAppContext(), this);
        }
    }
}
