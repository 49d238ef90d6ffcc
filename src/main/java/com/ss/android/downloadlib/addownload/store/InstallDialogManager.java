/*
 * Picks one downloaded but uninstalled APK and shows a single install prompt for it. Candidates
 * come from records saved through saveEntry, which are persisted by EntryStore and loaded once in
 * the constructor, and from the newest qualifying finished download found by findLatestDownload.
 * tryShow compares the two by file modification time and hands the winner to startInstallFlow.
 * startInstallFlow shows the dialog and then discards every saved record. The prompted package
 * stays pending until a negative click, a cancel or clearPendingPackage clears it.
 */
package com.ss.android.downloadlib.addownload.store;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.ss.android.download.api.config.DialogFactory;
import com.ss.android.download.api.model.AlertDialogInfo.Builder;
import com.ss.android.download.api.model.AlertDialogInfo.DialogListener;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadCore;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.DownloadRecord;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.LogUtils;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class InstallDialogManager {

    private static final String logTag = "";

    /**
     * Package of the last prompt shown, taken from the record's url field. isPendingPackage
     * compares against it and clearPendingPackage resets it to empty.
     */
    private String pendingPackageName;

    /**
     * Set after a dialog is shown and never reset in this class, so every later tryShow call on
     * this instance returns false.
     */
    private boolean shown = false;

    private EntryStore store = new EntryStore();

    /**
     * Saved records in insertion order, with the newest last. saveEntry replaces or appends a
     * record and rewrites the whole list to storage. startInstallFlow empties it.
     */
    @NonNull
    private CopyOnWriteArrayList<DownloadRecord> entries;

    private static InstallDialogManager instance;

    /**
     * Lazily created singleton. Its constructor reads the stored records exactly once.
     */
    public static InstallDialogManager getInstance() {
        if (instance == null) {
            instance = new InstallDialogManager();
        }
        return instance;
    }

    public interface InstallCallback {
        void onResult();
    }

    private InstallDialogManager() {
        entries = store.loadEntries(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );
    }

    /**
     * An empty id clears the pending package unconditionally. Any other id clears it only on an
     * exact match: with "a" pending, id "b" leaves "a" in place.
     */
    public void clearPendingPackage(String id) {
        if (TextUtils.isEmpty(id)) {
            pendingPackageName = "";
        } else {
            if (TextUtils.equals(pendingPackageName, id)) {
                pendingPackageName = "";
            }
        }
    }

    // returns true if an install dialog was shown
    private boolean tryShowForDownload(Activity activity, DownloadInfo downloadInfo, boolean isMarket, InstallCallback callback) {
        // Returns false immediately when there is neither a download nor a saved record.
        try {
            if (null == downloadInfo && entries.isEmpty()) {
                return false;
            }
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            // With no saved records, the download is wrapped in a new record that has the download
            // id as adId, zeros for the next two values, and the download's target path as its
            // file.
            if (null != downloadInfo && entries.isEmpty()) {
                return startInstallFlow(activity, new DownloadRecord(
                        downloadInfo.getId(),
                        0,
                        0,
                        downloadInfo.getPackageName(),
                        downloadInfo.getTitle(),
                        null,
                        downloadInfo.getTargetFilePath()
                ), isMarket, callback);
            }
            // Stays 0 when no download was passed in, so any existing record file with a
            // non-negative time wins the comparison at the check below.
            long latest_download_last_modify = 0;
            if (null!=downloadInfo){
                latest_download_last_modify = new File(downloadInfo.getTargetFilePath()).lastModified();
            }

            // Walks backwards from the newest saved record. Only the first record whose package is
            // not installed and whose file still exists is compared against the download; older
            // records are never looked at.
            ListIterator<DownloadRecord> iterator = entries.listIterator(entries.size());
            boolean recordShown = false;
            while (iterator.hasPrevious()) {
                DownloadRecord entry = iterator.previous();
                if (null == entry) {
                    continue;
                }
                if (!PackageUtils.isPackageInstalled(DownloadSdk.getContext(), entry.url)       // not installed
                        && PackageUtils.exists(entry.tag)           // file exists
                ) {
                    long record_last_modify = new File(entry.tag).lastModified();
                    // Ties go to the saved record. A record file at 1000 beats a download at 900,
                    // but a record at 800 loses to a download at 900, and the download is then
                    // wrapped in a new record.
                    if (record_last_modify >= latest_download_last_modify) {
                        recordShown = startInstallFlow(activity, entry, isMarket, callback);
                    } else {
                        recordShown = startInstallFlow(activity, new DownloadRecord(
                                downloadInfo.getId(),
                                0,
                                0,
                                downloadInfo.getPackageName(),
                                downloadInfo.getTitle(),
                                null,
                                downloadInfo.getTargetFilePath()
                        ), isMarket, callback);
                    }
                    // Stops after the first usable record even when startInstallFlow returned
                    // false, so older records get no attempt in this call.
                    break;
                }
            }
            LogUtils.log(
                    logTag,
                    StringDecoder.decode(
                            "",
                            ""
                    ) + recordShown,
                    null
            );
            return recordShown;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @MainThread
    public boolean tryShow(Activity activity, boolean isMarket, InstallCallback callback) {
        // Proceeds only when a settings flag is not 1 and no prompt has been shown by this
        // instance.
        if ((DownloadSdk.getSettings().optInt(StringDecoder.decode("", "")) != 1) && !shown) {
            DownloadInfo downloadInfo = findLatestDownload(activity);
            return tryShowForDownload(activity, downloadInfo, isMarket, callback);
        }
        return false;
    }

    /**
     * The dialog is shown before any cleanup. If showing fails, for example because the ad info is
     * missing, the saved records survive in memory and storage for a later attempt.
     */
    public boolean startInstallFlow(Context context, DownloadRecord download, boolean isMarket, InstallCallback callback) {
        if (!showInstallDialog(context, download, callback, isMarket)) {
            return false;
        }
        entries.clear();
        shown = true;
        // findLatestDownload reads this create time as the earliest file time it accepts, so
        // resetting it after a prompt changes which later downloads qualify.
        DownloadCore.getInstance(context).resetCreateTime();
        store.clearEntries(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );
        LogUtils.log(logTag, StringDecoder.decode("", ""), null);
        return true;
    }

    /**
     * Returns null when a settings value is 0 (the default when absent) or when there are no
     * successful downloads of the requested MIME type. Otherwise it keeps only downloads whose
     * package is missing, whose file exists and was modified at or after the core create time, and
     * whose extra JSON has a particular key. Among those it returns the one with the latest file
     * time.
     */
    public DownloadInfo findLatestDownload(Context context) {
        DownloadInfo result = null;
        try {
            long startTime = DownloadCore.getInstance(context).getCreateTime();
            if (DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 0) == 0) {
                return null;
            }
            List<DownloadInfo> downloadList = Downloader.getInstance(context).getSuccessedDownloadInfosWithMimeType(
                    StringDecoder.decode("", "")
            );
            if (downloadList == null || downloadList.isEmpty()) {
                return null;
            }
            long targetDownloadLastModify = 0;
            for (DownloadInfo download : downloadList) {
                if (download == null) {
                    continue;
                }
                if (!PackageUtils.isPackageInstalled(context, download.getPackageName())
                        && PackageUtils.exists(download.getTargetFilePath())) {
                    long last_modify = (new File(download.getTargetFilePath())).lastModified();
                    if (last_modify < startTime) {
                        continue;
                    }
                    if (download.getExtra() != null) {
                        try {
                            JSONObject extra = new JSONObject(download.getExtra());
                            if (extra.has(StringDecoder.decode("", ""))
                                    && (targetDownloadLastModify == 0 || last_modify > targetDownloadLastModify)) {
                                targetDownloadLastModify = last_modify;
                                result = download;
                            }
                        } catch (Exception e) {
                            // Malformed extra JSON skips only that download.
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Upserts by extraId. The first record with a matching extraId is replaced in place and keeps
     * its position. Otherwise the new record is appended and becomes the first one
     * tryShowForDownload's reverse walk examines. The full list is persisted after either case.
     */
    public void saveEntry(long adId, long extraId, long extraValue, String packageName, String title, String apk_name_record, String filePath) {
        boolean exists = false;
        for (int i = 0; i < entries.size(); i++) {
            DownloadRecord oldEntry = entries.get(i);
            if (null == oldEntry) {
                continue;
            }
            if (oldEntry.extraId == extraId) {
                exists = true;
                entries.set(i, new DownloadRecord(
                        adId,
                        extraId,
                        extraValue,
                        packageName,
                        title,
                        apk_name_record,
                        filePath
                ));
                break;
            }
        }
        if (!exists) {
            DownloadRecord entry = new DownloadRecord(
                    adId,
                    extraId,
                    extraValue,
                    packageName,
                    title,
                    apk_name_record,
                    filePath
            );
            entries.add(entry);
        }
        store.saveEntries(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                entries
        );
    }

    private boolean showInstallDialog(Context context, DownloadRecord download, InstallCallback callback, boolean isMarket) {
        String dialogName = "";
        String additionalName = "";
        boolean defaultValue = false;

        // Without cached ad info for the record's extraId, a warning is reported and nothing is
        // shown, which makes startInstallFlow keep the saved records.
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().getRecord(download.extraId);
        if (downloadAdInfo == null) {
            String msg = StringDecoder.decode("", "");
            Logger2.getInstance().reportWarning(msg);
            return false;
        }

        DialogFactory config = DownloadSdk.getDefaultDialogFactory();
        // All three handlers dismiss or clear state. The positive click reports an event and
        // starts installation by the record's adId narrowed to int. The negative click reports an
        // event, runs the callback and clears the pending package. A cancel only clears the
        // pending package.
        DialogListener listener = new DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), downloadAdInfo);
                DownloadAppUtils.installOrNotify(context, (int) download.adId, false);
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), downloadAdInfo);
                if (null != callback) {
                    callback.onResult();
                }
                clearPendingPackage("");
                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                clearPendingPackage("");
            }
        };
        // Negative button text is a fixed string for market mode. Otherwise a format string is
        // filled with the host app's label, looked up through its labelRes.
        String title = isMarket ? StringDecoder.decode("", "") :
                String.format(StringDecoder.decode("", ""),
                        context.getResources().getString(context.getApplicationContext().getApplicationInfo().labelRes));
        // Falls back to a default name when the record has none. The icon is read from the archive
        // at the record's tag path, and the dialog is not cancelable because defaultValue is
        // false.
        Builder builder = new Builder(context)
                .setTitle(StringDecoder.decode(dialogName, additionalName))
                .setMessage(String.format(
                        StringDecoder.decode("", ""),
                        TextUtils.isEmpty(download.name) ?
                                StringDecoder.decode("", "") : download.name
                ))
                .setPositiveText(StringDecoder.decode("", ""))
                .setNegativeText(title)
                .setCancelable(defaultValue)
                .setIcon(PackageUtils.getArchiveIcon(context, download.tag))
                .setListener(listener)
                .setType(1);
        // Returns true once the factory is called, whatever the factory itself does. The show
        // event is reported and the package marked pending only after that call.
        config.showAlertDialog(builder.build());
        AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), downloadAdInfo);
        pendingPackageName = download.url;
        return true;
    }

    /**
     * Uses TextUtils.equals, so a null id matches a null pending package.
     */
    public boolean isPendingPackage(String id) {
        return TextUtils.equals(pendingPackageName, id);
    }

    public void resumeInstallPrompt(DownloadAdInfo downloadAdInfo) {
        // Acts only when a settings value equals 1 (default 0). The argument must be non-null
        // because it is dereferenced below.
        if ((DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 0)) != 1) {
            return;
        }
        // Requires that no dialog has been marked shown, that the new-activity flag is set, and
        // that the API level is below UPSIDE_DOWN_CAKE (34). The shown flag is set before
        // launching, so repeat calls for the same ad info do not launch again.
        if (!downloadAdInfo.getShownDialog() && downloadAdInfo.getNewActivity()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            downloadAdInfo.setShownDialog(true);
            TTDelegateActivity.launchDownloadAction(downloadAdInfo);
        }
    }
}
