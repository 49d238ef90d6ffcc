/*
 * Shows a confirmation dialog for one download over an invisible activity and acts on the user's
 * choice. onResume copies the current intent and calls showDialog. showDialog looks up the
 * DownloadInfo for the id in the intent, takes a builder from the app config or a default one, and
 * builds the dialog once; onResume then shows it, or finishes the activity when no dialog could be
 * built. The dialog is either a plain delete prompt or, when a per-download setting equals 1, the
 * network check passes and the download is unfinished, a prompt to continue on Wi-Fi only. Every
 * button and cancel path ends in finish().
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.ResourceIdLookup;
import com.ss.android.socialbase.appdownloader.depend.AppConfig;
import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.appdownloader.api.DialogBuilder;
import com.ss.android.socialbase.appdownloader.api.DownloadDialog;
import com.ss.android.socialbase.appdownloader.resume.DefaultDialogBuilder;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import strings.StringDecoder;

public class DownloadTaskDeleteActivity extends Activity {
    /**
     * Built at most once per activity instance. While it is non-null showDialog does nothing, so
     * an intent delivered later through onNewIntent does not change a dialog that is already
     * built.
     */
    private DownloadDialog dialog;
    /**
     * Refreshed from getIntent() on every onResume; showDialog does nothing while it is null.
     */
    private Intent intent;

    private void showDialog() {
        if (this.dialog == null && this.intent != null) {
            try {
                // A missing extra gives id 0. When no DownloadInfo exists for the id the method
                // returns with dialog still null, and onResume then finishes the activity.
                final int downloadId = this.intent.getIntExtra(StringDecoder.decode("", ""), 0);
                final DownloadInfo downloadInfo = Downloader.getInstance(getApplicationContext()).getDownloadInfo(downloadId);
                if (downloadInfo == null) {
                    return;
                }
                String title = downloadInfo.getTitle();
                // An empty title aborts in the same way, leaving dialog null so the activity
                // finishes.
                if (TextUtils.isEmpty(title)) {
                    Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
                // The title is put into a format string resource to form the plain delete message.
                String message = String.format(getString(ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""))), title);
                AppConfig appConfig = AppDownloadManager.getInstance().getAppConfig();
                // A builder from the app config wins; the default builder is used when there is no
                // config or the config returns null.
                DialogBuilder builder = appConfig != null ? appConfig.createDialogBuilder(this) : null;
                if (builder == null) {
                    builder = new DefaultDialogBuilder(this);
                }
                boolean switchToWifi = false;
                final int titleId = ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""));
                int positiveTextId = ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""));
                int negativeTextId = ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""));
                // All three conditions are needed: the setting equals 1 (absent counts as 0), the
                // network check passes, and curBytes differs from totalBytes. For example, 40 of
                // 100 bytes qualifies while 100 of 100 does not.
                if (DownloadConfig.obtain(downloadInfo.getId()).optInt(StringDecoder.decode("", ""), 0) == 1 && DownloadUtils.isNetworkAvailable() && downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
                    switchToWifi = true;
                }
                if (switchToWifi) {
                    positiveTextId = ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""));
                    negativeTextId = ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""));
                    // In Wi-Fi mode the message comes from a fixed resource, so the download title
                    // no longer appears.
                    message = getResources().getString(ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", "")));
                }
                // Copied into a final local so the anonymous listeners below can read it.
                final boolean onlyWifi = switchToWifi;
                builder.setTitle(titleId).setMessage(message).setPositiveButton(positiveTextId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (onlyWifi) {
                            // Restart the unfinished download so it continues on Wi-Fi only
                            downloadInfo.setOnlyWifi(true);
                            // The resume is posted to the main looper 100 ms after the pause call
                            // instead of running straight away.
                            Downloader.getInstance(DownloadTaskDeleteActivity.this).pause(downloadInfo.getId());
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Downloader.getInstance(DownloadTaskDeleteActivity.this).resume(downloadInfo.getId());
                                }
                            }, 100L);
                        } else {
                            // In the plain form the positive button deletes the download.
                            DownloadTaskDeleteActivity.this.cancelDownload(downloadInfo, downloadId);
                        }
                        DownloadTaskDeleteActivity.this.finish();
                    }
                }).setNegativeButton(negativeTextId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Only in Wi-Fi mode does the negative button delete, because there the
                        // choice is continue or delete; in the plain form it just closes.
                        if (onlyWifi) {
                            DownloadTaskDeleteActivity.this.cancelDownload(downloadInfo, downloadId);
                        }
                        DownloadTaskDeleteActivity.this.finish();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Dismissing without a button leaves the download untouched.
                        DownloadTaskDeleteActivity.this.finish();
                    }
                });
                // Any exception while building is printed and leaves dialog null, which makes
                // onResume finish.
                this.dialog = builder.create();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        hideWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the next onResume reads it.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.intent = getIntent();
        showDialog();
        DownloadDialog downloadDialog = this.dialog;
        // Calls show only when the dialog is not already showing, so repeated resumes do not show
        // it twice.
        if (downloadDialog != null && !downloadDialog.isShowing()) {
            this.dialog.show();
        } else if (this.dialog == null) {
            finish();
        }
    }

    // Makes the activity window fully transparent so only the dialog is visible
    private void hideWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.0f;
        window.setAttributes(attributes);
    }

    /**
     * Deletion runs in order: the app-level DeleteCallback is told first, then the notification
     * listener for the id receives event 10 with empty extras, and last the downloader cancels the
     * id. The cancel is skipped when DownloadFacade has no app context.
     */
    private void cancelDownload(DownloadInfo downloadInfo, int i) {
        DeleteCallback deleteCallback = AppDownloadManager.getInstance().getCallback();
        if (deleteCallback != null) {
            deleteCallback.onDelete(downloadInfo);
        }
        DownloadNotificationListener downloadNotificationEventListener = Downloader.getInstance(DownloadFacade.getAppContext()).getDownloadNotificationEventListener(i);
        if (downloadNotificationEventListener != null) {
            downloadNotificationEventListener.onNotificationEvent(10, downloadInfo, "", "");
        }
        if (DownloadFacade.getAppContext() != null) {
            Downloader.getInstance(DownloadFacade.getAppContext()).cancel(i);
        }
    }
}
