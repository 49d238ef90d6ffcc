/*
 * Builds and posts a custom-layout Android notification that tracks one download's progress,
 * paused state and finished state. onStatusUpdated calls buildNotification, which maps the raw
 * download status to a coarse status with DownloadAppUtils.convertStatus. It then picks intents,
 * icon, progress value and which layout views are visible, steered by per-download DownloadConfig
 * flags. Each status branch fills three strings (description, title, subtitle), which are written
 * into the RemoteViews at the end. bindInfo refreshes the stored fields from a DownloadInfo, and
 * extra later decides whether the button view is hidden.
 */
package com.ss.android.socialbase.appdownloader.notification;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.ResourceIdLookup;
import com.ss.android.socialbase.appdownloader.ResourceIds;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.BaseNotification;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import StringKeys.StringDecoder;

public class DownloadProgressNotification extends BaseNotification {
    private final Context context;
    private final Resources resources;
    private String savePath;
    private String fileName;
    private String extra;

    /**
     * Keeps the application context rather than the caller's context, so the notification does not
     * hold on to a shorter-lived component; resources are cached from it for the string lookups in
     * buildNotification.
     */
    public DownloadProgressNotification(Context context, int notificationId, String title, String savePath, String fileName, String extra) {
        super(notificationId, title);
        this.savePath = savePath;
        this.fileName = fileName;
        this.extra = extra;
        this.context = context.getApplicationContext();
        resources = this.context.getResources();
    }

    @Override
    public void bindInfo(DownloadInfo info) {
        // The base class binds its own state first; the three fields are then overwritten from the
        // DownloadInfo, replacing the values passed to the constructor.
        super.bindInfo(info);

        savePath = info.getSavePath();
        fileName = info.getName();
        extra = info.getExtra();
    }

    @Override
    public void onStatusUpdated(BaseException error, boolean hasSubProgress) {
        // context comes from getApplicationContext in the constructor and is checked here before
        // any resource or intent work.
        if (context == null) {
            return;
        }
        // Any exception while building or posting is printed and swallowed, so a status update
        // never propagates an exception to its caller.
        try {
            notification = buildNotification(error, hasSubProgress);
            postNotification(notification);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private Notification buildNotification(BaseException error, boolean hasSubProgress) {
        Notification notification = null;
        int downloadStatus = getStatus();
        // A converted status of 0 means nothing is shown and null is returned. Below, 1 and 4
        // share the running layout, 2 has its own layout, and 3 covers the finished raw statuses
        // (SUCCEEDED, FAILED, CANCELED).
        int status = DownloadAppUtils.convertStatus(downloadStatus);

        if (status == 0) {
            return notification;
        }
        NotificationCompat.Builder builder = createNotificationBuilder();

        // The start time is used as the timestamp, so repeated updates of one download keep the
        // same time.
        builder.setWhen(getStartTime());

        int notificationId = getDownloadId();
        DownloadConfig config = DownloadConfig.obtain(notificationId);

        // Grouping is only applied on API 24 and above, and only when the config flag (default 0)
        // equals 1; setGroupSummary(false) keeps this notification a child of the group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int isGroup = config.optInt(StringDecoder.decode("", ""), 0);
            if (isGroup == 1) {
                builder.setGroup(StringDecoder.decode("", ""));
                builder.setGroupSummary(false);
            }
        }

        // A global small icon from ResourceIds takes priority; only when it resolves to 0 does the
        // status-specific icon from getIconResId become the small icon.
        boolean useDefaultIcon = true;
        int smallIconResId = ResourceIds.getResourceIdC();

        if (0 != smallIconResId) {
            builder.setSmallIcon(smallIconResId);
            useDefaultIcon = false;
        }

        // DecoratedCustomViewStyle lets the system draw its own header around the custom
        // contentView assigned at the end.
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        int iconResId = getIconResId(status, notificationId);

        if (useDefaultIcon && 0 != iconResId) {
            builder.setSmallIcon(iconResId);
        }

        // For the running and paused statuses, tapping sends the decoded action to the service,
        // and auto-cancel is off so the notification stays after a tap.
        if (status == 1 || status == 4 || status == 2) {
            PendingIntent broadcast = createActionIntent(StringDecoder.decode("", ""), status, notificationId);
            builder.setContentIntent(broadcast);
            builder.setAutoCancel(false);
        } else if (status == 3) {
            builder.setAutoCancel(true);
            String action;

            if (downloadStatus != DownloadStatus.FAILED && downloadStatus != DownloadStatus.CANCELED) {
                action = StringDecoder.decode("", "");

                if (downloadStatus == DownloadStatus.SUCCEEDED
                    && config.optInt(StringDecoder.decode("", ""), 1) == 0) {
                    builder.setAutoCancel(false);
                }
            } else {
                action = StringDecoder.decode("", "");
            }
            PendingIntent broadcast = createActionIntent(action, status, notificationId);
            builder.setContentIntent(broadcast);
            builder.setDeleteIntent(createActionIntent(StringDecoder.decode("", ""), status, notificationId));
        }

        long currentBytes = getDownloadedBytes();
        long totalBytes = getTotalBytes();
        int progress = 0;

        // Integer percent, guarded against a zero or unknown total; for example 512 of 2048 bytes
        // gives 512*100/2048 = 25.
        if (totalBytes > 0) {
            progress = (int) (currentBytes * 100 / totalBytes);
        }

        String title = getTitle();

        // An empty title falls back to a string resource of the app.
        if (TextUtils.isEmpty(title)) {
            title = resources.getString(ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", "")));
        }

        RemoteViews remoteViews = createRemoteViews();

        // viewId is reused for the button view F through the rest of the method; its click intent
        // is skipped when the config flag equals 1.
        int viewId = ResourceIds.getResourceIdF();

        if (DownloadConfig.obtain(notificationId).optInt(StringDecoder.decode("", "")) != 1) {
            PendingIntent actionIntent = createActionIntent(StringDecoder.decode("", ""), status, notificationId);
            remoteViews.setOnClickPendingIntent(viewId, actionIntent);
        }

        // With the flag at 1 or more, view F is restyled through setInt with a decoded method name
        // and white text.
        if (DownloadConfig.obtain(notificationId).optInt(StringDecoder.decode("", "")) >= 1) {
            int backgroundResId = ResourceIds.getResourceIdQ();
            remoteViews.setInt(viewId, StringDecoder.decode("", ""), backgroundResId);
            remoteViews.setTextColor(viewId, Color.WHITE);
        }

        remoteViews.setTextViewText(ResourceIds.getResourceIdD(), title);

        // getLargeIconResId picks between two progress views by config. The bar's maximum is 100
        // to match the percent above, and hasSubProgress is passed as the indeterminate flag.
        int progressResId = getLargeIconResId(notificationId);
        remoteViews.setViewVisibility(progressResId, View.VISIBLE);
        remoteViews.setProgressBar(progressResId, 100, progress, hasSubProgress);
        int yuanResId = ResourceIds.getResourceIdCv();
        // The icon image is set only when getIconResId resolved a nonzero resource.
        if (iconResId != 0) {
            remoteViews.setImageViewResource(yuanResId, iconResId);
        }

        // With the flag at 1 or more, a cached bitmap from NotificationIconCache replaces the icon
        // and its background is cleared with 0; without a cached bitmap, the background resource
        // is applied instead.
        if (DownloadConfig.obtain(notificationId).optInt(StringDecoder.decode("", "")) >= 1) {
            Bitmap defaultIcon = NotificationIconCache.getInstance().getIcon(notificationId);
            if (defaultIcon != null) {
                remoteViews.setInt(yuanResId, StringDecoder.decode("", ""), 0);
                remoteViews.setImageViewBitmap(yuanResId, defaultIcon);
            } else {
                int backgroundResId = ResourceIds.getResourceIdQ();
                remoteViews.setInt(yuanResId, StringDecoder.decode("", ""), backgroundResId);
            }
        }

        // All three strings start empty; an empty subtitle makes the final step hide view F.
        String contentViewDescription = "";
        String contentViewTitle = "";
        String contentViewSubTitle = "";

        if (status == 1 || status == 4) {
            // The description is formatted current size, a decoded separator, then total size.
            // Status 1 picks one of two titles depending on whether the raw status is HANDLING;
            // status 4 uses a third title.
            contentViewDescription = DownloadAppUtils.formatFileSizeWithDefault(currentBytes) + StringDecoder.decode("", "") + DownloadAppUtils.formatFileSizeWithDefault(totalBytes);
            int strId = status == 1 ? (getStatus() == DownloadStatus.HANDLING ? ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", "")) : ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""))) : ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));

            contentViewTitle = context.getResources().getString(strId);

            strId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
            contentViewSubTitle = context.getResources().getString(strId);

            remoteViews.setViewVisibility(getLargeIconResId(notificationId), View.VISIBLE);
            remoteViews.setViewVisibility(ResourceIds.getResourceIdP(), View.GONE);
            remoteViews.setViewVisibility(ResourceIds.getResourceIdR(), View.VISIBLE);
            // The flag in extra hides the button. A config value of 2 or more hides it regardless,
            // overriding the VISIBLE set just before.
            boolean shouldHideSubBtn = DownloadAppUtils.isJsonFlagTrue(extra);
            viewId = ResourceIds.getResourceIdF();
            if (shouldHideSubBtn) {
                remoteViews.setViewVisibility(viewId, View.GONE);
            } else {
                remoteViews.setViewVisibility(viewId, View.VISIBLE);
            }

            if (config.optInt(StringDecoder.decode("", "")) >= 2) {
                remoteViews.setViewVisibility(viewId, View.GONE);
            }
        } else if (status == 2) {
            // Paused-style layout: the description again shows current and total size, with its
            // own title and subtitle strings.
            contentViewDescription = DownloadAppUtils.formatFileSizeWithDefault(currentBytes) + StringDecoder.decode("", "") + DownloadAppUtils.formatFileSizeWithDefault(totalBytes);

            int strId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
            contentViewTitle = context.getResources().getString(strId);
            int strId2 = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
            contentViewSubTitle = context.getResources().getString(strId2);

            // In this mode, the progress views appear only past a threshold taken from config
            // (default 70). For example, progress 75 shows the bar and R and hides P. Progress 40
            // hides the bar, R and Di, shows P, and swaps in another title.
            if (config.optInt(StringDecoder.decode("", "")) == 1) {
                if (progress >= config.optInt(StringDecoder.decode("", ""), 70)) {
                    remoteViews.setViewVisibility(getLargeIconResId(notificationId), View.VISIBLE);
                    remoteViews.setViewVisibility(ResourceIds.getResourceIdR(), View.VISIBLE);
                    remoteViews.setViewVisibility(ResourceIds.getResourceIdP(), View.GONE);
                } else {
                    remoteViews.setViewVisibility(getLargeIconResId(notificationId), View.GONE);
                    remoteViews.setViewVisibility(ResourceIds.getResourceIdR(), View.GONE);
                    remoteViews.setViewVisibility(ResourceIds.getResourceIdP(), View.VISIBLE);
                    remoteViews.setViewVisibility(ResourceIds.getResourceIdDi(), View.GONE);
                    int strId3 = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                    contentViewTitle = resources.getString(strId3);
                }
            } else {
                // Outside that mode, R is always shown and the progress view is visible only when
                // the flag is 2 or more.
                remoteViews.setViewVisibility(ResourceIds.getResourceIdR(), View.VISIBLE);
                int largeImgResId = getLargeIconResId(notificationId);
                if (config.optInt(StringDecoder.decode("", "")) >= 2) {
                    remoteViews.setViewVisibility(largeImgResId, View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(largeImgResId, View.GONE);
                }

                remoteViews.setViewVisibility(ResourceIds.getResourceIdP(), View.GONE);
            }

            viewId = ResourceIds.getResourceIdF();
            boolean shouldHideSubBtn = DownloadAppUtils.isJsonFlagTrue(extra);
            if (shouldHideSubBtn) {
                remoteViews.setViewVisibility(viewId, View.GONE);
            } else {
                remoteViews.setViewVisibility(viewId, View.VISIBLE);

                // When the button is shown and the flag is 2 or more, the description is rebuilt
                // with formatFileSizeOpt(…, false) in place of the default formatting.
                if (config.optInt(StringDecoder.decode("", "")) >= 2) {
                    contentViewDescription = DownloadAppUtils.formatFileSizeOpt(currentBytes, false) + StringDecoder.decode("", "") + DownloadAppUtils.formatFileSizeOpt(totalBytes, false);
                }
            }
        } else if (status == 3) {

            // The DownloadInfo is fetched for the mime-type, installability and wifi-only checks
            // below; it may be null, and each use checks for that.
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadFacade.getAppContext()).getDownloadInfo(notificationId);
            // description shown once the layout for the finished state is chosen
            String finalDescription = "";

            // Only SUCCEEDED fills in texts here; any other raw status mapped to 3, other than
            // FAILED and CANCELED, leaves all three strings empty.
            if (getStatus() != DownloadStatus.FAILED && getStatus() != DownloadStatus.CANCELED) {
                if (getStatus() == DownloadStatus.SUCCEEDED) {
                    finalDescription = DownloadAppUtils.formatFileSizeWithDefault(totalBytes);
                    int installId = 0;
                    int descId = 0;
                    // A mime type equal to a decoded constant selects a title and description pair
                    // depending on checkInstallable. Any other type gets only a title, swapped
                    // when the dispatcher proxy has a notification listener. descId then stays 0
                    // and the description stays empty.
                    if (null != downloadInfo && !TextUtils.isEmpty(downloadInfo.getMimeType()) && downloadInfo.getMimeType().equals(StringDecoder.decode("", ""))) {
                        if (DownloadAppUtils.checkInstallable(context, downloadInfo, false)) {
                            installId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                            descId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                        } else {
                            installId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                            descId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                        }

                    } else {
                        installId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                        if (DownloadDispatcher.getInstance().getProxy(notificationId).getNotificationListener(notificationId) != null) {
                            installId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                        }
                    }

                    contentViewTitle = resources.getString(installId);
                    // The chosen title is also set as the builder's content text, not only in the
                    // custom layout.
                    builder.setContentText(contentViewTitle);

                    if (descId != 0) {
                        contentViewDescription = resources.getString(descId);
                    }

                    // Flag 1 writes the description into view F and hides Di; otherwise F is
                    // hidden.
                    if (config.optInt(StringDecoder.decode("", "")) == 1) {
                        remoteViews.setTextViewText(ResourceIds.getResourceIdF(), contentViewDescription);
                        remoteViews.setViewVisibility(ResourceIds.getResourceIdDi(), View.GONE);
                    } else {
                        remoteViews.setViewVisibility(ResourceIds.getResourceIdF(), View.GONE);
                    }
                    // The final step only sets F's text when the subtitle is non-empty and never
                    // makes F visible again, so the visibility chosen here stands.
                    contentViewSubTitle = contentViewDescription;
                }
            } else {
                // FAILED with the flag at 2 or more and a retryable error keeps the byte-count
                // description; CANCELED and non-retryable failures leave it empty.
                if (config.optInt(StringDecoder.decode("", "")) >= 2 && getStatus() == DownloadStatus.FAILED) {
                    if (DownloadUtils.isRetryableErrorCode(error) || DownloadUtils.isRetryableError(error)) {
                        contentViewDescription = DownloadAppUtils.formatFileSizeWithDefault(currentBytes) + StringDecoder.decode("", "") + DownloadAppUtils.formatFileSizeWithDefault(totalBytes);
                    }
                }

                remoteViews.setViewVisibility(ResourceIds.getResourceIdDi(), View.GONE);

                // Error code 1006 gets its own title; otherwise a blocked mime type (see
                // isMimeTypeBlocked) picks one of two titles by the wifi-only setting; anything
                // else gets a generic title.
                if (null != error && error.getErrorCode() == 1006) {
                    int strId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                    contentViewTitle = context.getResources().getString(strId);
                } else if (isMimeTypeBlocked(error, config, downloadInfo)) {
                    int stringId = downloadInfo != null && downloadInfo.isOnlyWifi() ? ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", "")) : ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                    contentViewTitle = context.getResources().getString(stringId);
                } else {
                    int strId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                    contentViewTitle = context.getResources().getString(strId);
                }

                int stringId = ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", ""));
                contentViewSubTitle = context.getResources().getString(stringId);
                remoteViews.setViewVisibility(ResourceIds.getResourceIdF(), View.GONE);
                // Under the flag at 2 or more, FAILED titles are overridden. A retryable code
                // blocked by wifi-only also replaces the subtitle. Another retryable code gets a
                // different title. A retryable error formats the remaining bytes into the title,
                // e.g. 100 MB total with 40 MB done formats 60 MB.
                if (config.optInt(StringDecoder.decode("", "")) >= 2 && getStatus() == DownloadStatus.FAILED) {
                    if (DownloadUtils.isRetryableErrorCode(error)) {
                        if (DownloadUtils.isBlockedByWifiOnly(error, downloadInfo)) {
                            contentViewTitle = resources.getString(ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", "")));
                            contentViewSubTitle = resources.getString(ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", "")));
                        } else {
                            contentViewTitle = resources.getString(ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", "")));
                        }
                    } else if (DownloadUtils.isRetryableError(error)) {
                        contentViewTitle = resources.getString(ResourceIdLookup.getIdentifierForApp(StringDecoder.decode("", "")), DownloadAppUtils.formatFileSize(totalBytes - currentBytes));
                    }
                }
                // The description is saved because the layout step below may overwrite
                // contentViewDescription.
                finalDescription = contentViewDescription;
            }

            // Default finished layout: progress view hidden, P shown, R hidden.
            remoteViews.setViewVisibility(getLargeIconResId(notificationId), View.GONE);
            remoteViews.setViewVisibility(ResourceIds.getResourceIdP(), View.VISIBLE);
            remoteViews.setViewVisibility(ResourceIds.getResourceIdR(), View.GONE);

            // A retryable failure under the flag at 2 or more restores the progress layout. Being
            // blocked by wifi-only shows F and a byte-count description; otherwise F is hidden and
            // the saved description is used.
            if (config.optInt(StringDecoder.decode("", "")) >= 2 && getStatus() == DownloadStatus.FAILED
                && (DownloadUtils.isRetryableErrorCode(error) || DownloadUtils.isRetryableError(error))) {
                remoteViews.setViewVisibility(getLargeIconResId(notificationId), View.VISIBLE);
                remoteViews.setViewVisibility(ResourceIds.getResourceIdP(), View.GONE);
                remoteViews.setViewVisibility(ResourceIds.getResourceIdR(), View.VISIBLE);
                viewId = ResourceIds.getResourceIdF();
                if (DownloadUtils.isBlockedByWifiOnly(error, downloadInfo)) {
                    remoteViews.setViewVisibility(viewId, View.VISIBLE);
                    contentViewDescription = DownloadAppUtils.formatFileSizeOpt(currentBytes, false) + StringDecoder.decode("", "") + DownloadAppUtils.formatFileSizeOpt(totalBytes, false);
                } else {
                    remoteViews.setViewVisibility(viewId, View.GONE);
                    contentViewDescription = finalDescription;
                }
            } else {
                contentViewDescription = finalDescription;
            }
        }

        // Description and title each go into two views; which of them the user sees depends on the
        // visibility set in the branches above.
        remoteViews.setTextViewText(ResourceIds.getResourceIdW(), contentViewDescription);
        remoteViews.setTextViewText(ResourceIds.getResourceIdS(), contentViewTitle);
        remoteViews.setTextViewText(ResourceIds.getResourceIdDi(), contentViewDescription);
        remoteViews.setTextViewText(ResourceIds.getResourceIdRs(), contentViewTitle);

        viewId = ResourceIds.getResourceIdF();
        // An empty subtitle hides F; a non-empty one only sets its text and keeps the visibility
        // chosen earlier.
        if (TextUtils.isEmpty(contentViewSubTitle)) {
            remoteViews.setViewVisibility(viewId, View.GONE);
        } else {
            remoteViews.setTextViewText(viewId, contentViewSubTitle);
        }

        notification = builder.build();
        // contentView is assigned after build(), so the custom RemoteViews replaces whatever view
        // the builder produced.
        notification.contentView = remoteViews;

        return notification;
    }

    /**
     * Inflates layout Zn from this app's package. When DownloadAppUtils reports a theme color
     * match, the root view is tinted through setInt with a decoded method name. Any Throwable
     * there, such as a missing color resource, is ignored, and the untinted view is returned.
     */
    private RemoteViews createRemoteViews() {
        RemoteViews remoteViews = null;
        int layoutId = ResourceIds.getResourceIdZn();

        remoteViews = new RemoteViews(context.getPackageName(), layoutId);

        try {
            if (DownloadAppUtils.isThemeColorMatched(context)) {
                int rootId = ResourceIds.getResourceIdCu();
                int colorResId = ResourceIds.getResourceIdRa();
                remoteViews.setInt(rootId, StringDecoder.decode("", ""), context.getResources().getColor(colorResId));
            }

        } catch (Throwable e) {
            // the themed background is optional
        }

        return remoteViews;
    }

    /**
     * Before API 26, no channel is needed. From API 26, a channel id comes from the manager or is
     * created through ensureNotificationChannel, and a configured depend object may supply the
     * builder. A NoSuchMethodError from a NotificationCompat without the two-argument constructor
     * falls back to the channel-less one.
     */
    private NotificationCompat.Builder createNotificationBuilder() {

        NotificationCompat.Builder builder = null;
        String channelId = AppDownloadManager.getInstance().getNotificationChannelId();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context);
        } else {
            if (TextUtils.isEmpty(channelId)) {
                channelId = DownloadAppUtils.ensureNotificationChannel(context);
            }
            try {
                if (AppDownloadManager.getInstance().getDepend() != null) {
                    builder = AppDownloadManager.getInstance().getDepend().newNotificationBuilder(context, channelId);
                } else {
                    builder = new NotificationCompat.Builder(context, channelId);
                }

            } catch (NoSuchMethodError e) {
                builder = new NotificationCompat.Builder(context);
            }
        }
        return builder;
    }

    /**
     * True only when the error code is 1013 or 1049, the info has a non-null mime type found as a
     * substring of a decoded string, and the config flag (default 0) equals 1.
     */
    private boolean isMimeTypeBlocked(BaseException error, DownloadConfig config, DownloadInfo info) {
        return error != null
            && ((error.getErrorCode() == 1013)
            || (error.getErrorCode() == 1049))
            && info != null && info.getMimeType() != null
            && StringDecoder.decode("", "").contains(info.getMimeType())
            && config.optInt(StringDecoder.decode("", ""), 0) == 1;
    }

    /**
     * A config flag of 1 forces icon O for every status; otherwise the icon follows the coarse
     * status, and an unmatched status returns 0, which callers treat as no icon.
     */
    private int getIconResId(int status, int notificationId) {
        int iconResId = 0;
        if (DownloadConfig.obtain(notificationId).optInt(StringDecoder.decode("", "")) == 1) {
            iconResId = ResourceIds.getResourceIdO();
        } else if (status == 1 || status == 4) {
            iconResId = ResourceIds.getResourceIdJ();
        } else if (status == 2) {
            iconResId = ResourceIds.getResourceIdTp();
        } else if (status == 3) {
            iconResId = ResourceIds.getResourceIdO();
        }
        return iconResId;
    }

    /**
     * Each intent targets DownloadHandlerService and carries the notification id, the coarse
     * status and a boolean extra. The id is also the request code, so each download gets its own
     * PendingIntent. Because the action is part of intent matching, click and delete intents stay
     * distinct. FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
     */
    private PendingIntent createActionIntent(String action, int status, int notificationId) {
        Intent intent = new Intent(context, DownloadHandlerService.class);
        intent.setAction(action);
        intent.putExtra(StringDecoder.decode("", ""), notificationId);
        intent.putExtra(StringDecoder.decode("", ""), status);
        intent.putExtra(StringDecoder.decode("", ""), true);
        return PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns Yg when the config flag is 1 or more, else Xd. Every caller in buildNotification
     * asks for the same id, so setProgressBar and the later visibility changes act on the same
     * view.
     */
    private int getLargeIconResId(int notificationId) {
        if (DownloadConfig.obtain(notificationId).optInt(StringDecoder.decode("", "")) >= 1) {
            return ResourceIds.getResourceIdYg();
        } else {
            return ResourceIds.getResourceIdXd();
        }
    }
}
