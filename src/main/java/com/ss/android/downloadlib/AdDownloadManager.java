/*
 * Entry point for ad-driven downloads. Callers use it to show a confirmation dialog, to rebind or
 * unbind status listeners for a known download, or to handle an app-market URI. The public dialog
 * and URI calls run through ThreadUtils.call into showDownloadDialog and doHandleDownloadUri.
 * Those fill in default event configs and controllers, cache the task in AdDownloadCache and hand
 * the work to the shared DownloadCore through bind and action. AdDownloadCache is the state shared
 * across calls, keyed by download id. startDownload and startDownloadWithDefaults read it back,
 * preferring a cached model and falling back to a stored record converted into a model.
 */
package com.ss.android.downloadlib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.EmptyDownloadController;
import com.ss.android.download.api.download.EmptyDownloadEventConfig;
import com.ss.android.download.api.model.AlertDialogInfo;
import com.ss.android.download.api.util.MarketUriUtils;
import com.ss.android.downloadad.api.AdDownloader;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.handler.DownloadActionHandler;
import com.ss.android.downloadlib.addownload.DownloadHelper;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.DownloadPlan;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.addownload.compliance.AppComplianceManager;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.thread.ThreadUtils;
import com.ss.android.downloadlib.util.DownloadPlanFactory;
import com.ss.android.downloadlib.util.LogUtils;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import decoder.StringDecoder;

import org.json.JSONObject;

public class AdDownloadManager implements AdDownloader {
    /**
     * Lazily created singleton, volatile so that the double-checked lock in getInstance publishes
     * a fully built instance.
     */
    private static volatile AdDownloadManager instance;
    private static String logTag = "";
    /**
     * Set once in the constructor; every bind, unbind and action request from this class goes
     * through it.
     */
    private DownloadCore downloadCore;

    /**
     * Ties the manager to the shared DownloadCore, which is created with the SDK's context rather
     * than a caller's.
     */
    private AdDownloadManager() {
        this.downloadCore = DownloadCore.getInstance(DownloadSdk.getContext());
    }

    /**
     * Fallback event config used when a caller passes none: download scene 1, click event off,
     * no-charge click event on, V3 event off.
     */
    public static DownloadEventConfig buildDefaultEventConfig() {
        return new AdDownloadEventConfig.Builder().setClickButtonTag(StringDecoder.decode("", "")).setClickItemTag(StringDecoder.decode("", "")).setClickStartLabel(StringDecoder.decode("", "")).setClickPauseLabel(StringDecoder.decode("", "")).setClickContinueLabel(StringDecoder.decode("", "")).setClickInstallLabel(StringDecoder.decode("", "")).setClickOpenLabel(StringDecoder.decode("", "")).setStorageDenyLabel(StringDecoder.decode("", "")).setDownloadScene(1).setIsEnableClickEvent(false).setIsEnableNoChargeClickEvent(true).setIsEnableV3Event(false).build();
    }

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * a manager.
     */
    public static AdDownloadManager getInstance() {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Delegates with useGivenConfig false, so an already known download restarts through
     * startDownloadWithDefaults and ignores the passed configs.
     */
    @Override
    public Dialog showDialog(final Context context, final String title, final boolean forceShow, @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int hash) {
        return showDialog(context, title, forceShow, downloadModel, downloadEventConfig, downloadController, downloadStatusChangeListener, hash, false);
    }

    @Override
    public Dialog showDialog(final Context context, final String title, final boolean forceShow, @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int hash, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        return showDialog(context, title, forceShow, downloadModel, downloadEventConfig, downloadController, downloadStatusChangeListener, hash, false, iDownloadButtonClickListener);
    }

    /**
     * Passes a null click listener to the full overload.
     */
    public Dialog showDialog(final Context context, final String title, final boolean forceShow, @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int hash, final boolean useGivenConfig) {
        return showDialog(context, title, forceShow, downloadModel, downloadEventConfig, downloadController, downloadStatusChangeListener, hash, useGivenConfig, null);
    }

    /**
     * Runs showDownloadDialog through ThreadUtils.call and returns its result, which is null
     * whenever no dialog is shown.
     */
    public Dialog showDialog(final Context context, final String title, final boolean forceShow, @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int hash, final boolean useGivenConfig, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        return ThreadUtils.call(new ThreadUtils.Task<Dialog>() {
            @Override
            public Dialog call() {
                return AdDownloadManager.this.showDownloadDialog(context, title, forceShow, downloadModel, downloadEventConfig, downloadController, downloadStatusChangeListener, hash, useGivenConfig, iDownloadButtonClickListener);
            }
        });
    }

    /**
     * Rebinds a listener to a known download. A stored record is checked first and converted to a
     * model, then a cached model is tried; returns false if neither exists for the id. The url
     * argument is not used.
     */
    @Override
    public boolean continueDownload(final Context context, final long id, String url, final DownloadStatusChangeListener downloadStatusChangeListener, final int hash) {
        final DownloadAdInfo record = AdDownloadCache.getInstance().getRecord(id);
        if (record != null) {
            this.downloadCore.bind(context, hash, downloadStatusChangeListener, record.toDownloadModel());
            return true;
        }
        final DownloadModel downloadModel = AdDownloadCache.getInstance().getModel(id);
        if (downloadModel != null) {
            this.downloadCore.bind(context, hash, downloadStatusChangeListener, downloadModel);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancelDownload(final long id, final int hash) {
        final DownloadModel model = AdDownloadCache.getInstance().getModel(id);
        if (model != null) {
            this.downloadCore.unbind(model.getDownloadUrl(), hash);
            return true;
        }
        return false;
    }

    @Override
    public boolean isDownloadExists(long id) {
        return AdDownloadCache.getInstance().getModel(id) != null || AdDownloadCache.getInstance().getRecord(id) != null;
    }

    @Override
    public boolean handleDownloadUri(Context context, Uri uri, DownloadModel downloadModel, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        return handleDownloadUri(context, uri, downloadModel, downloadEventConfig, downloadController, null);
    }

    /**
     * Runs doHandleDownloadUri through ThreadUtils.call and unboxes the result; true means the URI
     * was consumed here.
     */
    @Override
    public boolean handleDownloadUri(final Context context, final Uri uri, final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        return ThreadUtils.call(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean call() {
                return AdDownloadManager.this.doHandleDownloadUri(context, uri, downloadModel, downloadEventConfig, downloadController, iDownloadButtonClickListener);
            }
        }).booleanValue();
    }

    /**
     * Returns false for non-market URIs or when a settings flag equals 1. With no model it only
     * tests the package's plan type. With a model it fills in the package name, URL and
     * controller, caches the task, reports an event and then acts on the plan type.
     */
    private boolean doHandleDownloadUri(Context context, Uri uri, DownloadModel downloadModel, DownloadEventConfig downloadEventConfig, DownloadController downloadController, IDownloadButtonClickListener iDownloadButtonClickListener) {
        Context resolvedContext;
        if (!MarketUriUtils.isMarketUri(uri)) {
            return false;
        }
        if (DownloadSdk.getSettings().optInt(StringDecoder.decode("", "")) == 1) {
            return false;
        }
        // Falls back to the SDK's context when the caller passes none.
        if (context == null) {
            resolvedContext = DownloadSdk.getContext();
        } else {
            resolvedContext = context;
        }
        String packageName = MarketUriUtils.getPackageName(uri);
        // With no model, nothing is cached or reported: true only when the plan built for the
        // URI's package name has type 5.
        if (downloadModel == null) {
            if (DownloadPlanFactory.create(resolvedContext, packageName).getType() == 5) {
                return true;
            }
            return false;
        }
        if (!TextUtils.isEmpty(packageName) && (downloadModel instanceof AdDownloadModel)) {
            ((AdDownloadModel) downloadModel).setPackageName(packageName);
        }
        // A caller's controller is kept but forced to download mode 2. Otherwise an
        // AdDownloadModel with no URL takes the market URI as its URL and gets a mode-2
        // controller.
        if (downloadController != null) {
            downloadController.setDownloadMode(2);
        } else if ((downloadModel instanceof AdDownloadModel) && TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            ((AdDownloadModel) downloadModel).setDownloadUrl(uri.toString());
            downloadController = buildAdDownloadController(true);
        } else {
            // Other models choose by URL prefix: a matching URL gets a mode-2 controller, any
            // other URL the default mode-0 one.
            if (downloadModel.getDownloadUrl().startsWith(StringDecoder.decode("", ""))) {
                downloadController = buildAdDownloadController(true);
            } else {
                downloadController = buildDefaultController();
            }
        }
        // The caller's event config wins over the default. Model, config and controller are then
        // cached under the model id so that later startDownload calls by id can find them.
        final DownloadTaskInfo downloadTaskInfo = new DownloadTaskInfo(downloadModel.getId(), downloadModel, PackageUtils.firstNonNull(new DownloadEventConfig[]{downloadEventConfig, buildDefaultEventConfig()}), downloadController);
        AdDownloadCache.getInstance().putModel(downloadTaskInfo.model);
        AdDownloadCache.getInstance().putEventConfig(downloadTaskInfo.id, downloadTaskInfo.eventConfig);
        AdDownloadCache.getInstance().putController(downloadTaskInfo.id, downloadTaskInfo.controller);
        // For ad models, when a global setting equals 1, a successful deep link through
        // DownloadActionHandler ends the handling here, skipping the event and the plan.
        if (DownloadHelper.isAdModel(downloadModel) && DownloadConfig.getGlobal().optInt(StringDecoder.decode("", "")) == 1 && DownloadActionHandler.handleTaskDeepLink(downloadTaskInfo)) {
            return true;
        }
        JSONObject eventParams = new JSONObject();
        PackageUtils.putJsonSafely(eventParams, StringDecoder.decode("", ""), uri.toString());
        PackageUtils.putJsonSafely(eventParams, StringDecoder.decode("", ""), Integer.valueOf(1));
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), eventParams, downloadTaskInfo);
        // Type 5 starts the plan's download and returns true. Type 6 adds the plan code to the
        // params, reports a second event and returns false. Any other type returns true.
        final DownloadPlan plan = DownloadPlanFactory.create(resolvedContext, downloadTaskInfo, packageName);
        // Uses the plan's label, or a fixed label when the plan gives none.
        final String label = PackageUtils.firstNonNull(new String[]{plan.getLabel(), StringDecoder.decode("", "")});
        if (plan.getType() == 5) {
            DownloadActionHandler.startPlanDownload(label, eventParams, downloadTaskInfo, true);
            return true;
        } else if (plan.getType() == 6) {
            PackageUtils.putJsonSafely(eventParams, StringDecoder.decode("", ""), Integer.valueOf(plan.getCode()));
            AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), eventParams, downloadTaskInfo);
            // A clickable ad with a listener lets that listener show its compliance dialog; the
            // result is false in both branches.
            if (DownloadHelper.isAdClickable(downloadModel, iDownloadButtonClickListener)) {
                iDownloadButtonClickListener.handleMarketFailedComplianceDialog();
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a controller with link mode 0, back dialog on, multiple download off and the new web
     * view off. z selects download mode 2 when true and mode 0 when false.
     */
    public static DownloadController buildAdDownloadController(boolean z) {
        AdDownloadController.Builder builder = new AdDownloadController.Builder().setLinkMode(0).setIsEnableBackDialog(true).setIsEnableMultipleDownload(false).setShouldUseNewWebView(false);
        if (z) {
            builder.setDownloadMode(2);
        } else {
            builder.setDownloadMode(0);
        }
        return builder.build();
    }

    public static DownloadController buildDefaultController() {
        return buildAdDownloadController(false);
    }

    /**
     * Starts a download by id using cached settings where present, and does nothing if no model
     * can be found. With no stored record, missing parts get the static defaults. With a record,
     * the event config is rebuilt from the record's tag, refer and V3 flag, and the controller
     * comes from the record.
     */
    public void startDownloadWithDefaults(long id) {
        DownloadModel model = AdDownloadCache.getInstance().getModel(id);
        DownloadAdInfo downloadAdInfos = AdDownloadCache.getInstance().getRecord(id);
        if (model == null && downloadAdInfos != null) {
            model = downloadAdInfos.toDownloadModel();
        }
        if (model == null) {
            return;
        }
        DownloadEventConfig downloadEventConfig = AdDownloadCache.getInstance().getEventConfig(id);
        DownloadController downloadController = AdDownloadCache.getInstance().getController(id);
        // Empty placeholder objects are turned into null so the branches below replace them like
        // missing entries.
        if (downloadEventConfig instanceof EmptyDownloadEventConfig) {
            downloadEventConfig = null;
        }
        if (downloadController instanceof EmptyDownloadController) {
            downloadController = null;
        }
        if (downloadAdInfos == null) {
            if (downloadEventConfig == null) {
                downloadEventConfig = buildDefaultEventConfig();
            }
            if (downloadController == null) {
                downloadController = buildDefaultController();
            }
        } else {
            if (downloadEventConfig == null) {
                downloadEventConfig = new AdDownloadEventConfig.Builder().setClickButtonTag(downloadAdInfos.getClickButtonTag()).setRefer(downloadAdInfos.getRefer()).setIsEnableV3Event(downloadAdInfos.getEnableV3Event()).setIsEnableClickEvent(false).setClickStartLabel(StringDecoder.decode("", "")).setClickPauseLabel(StringDecoder.decode("", "")).setClickContinueLabel(StringDecoder.decode("", "")).setClickInstallLabel(StringDecoder.decode("", "")).setStorageDenyLabel(StringDecoder.decode("", "")).build();
            }
            if (downloadController == null) {
                downloadController = downloadAdInfos.buildDownloadController();
            }
        }
        // Scene 1 is set on every config before the action, including configs read from the cache.
        downloadEventConfig.setDownloadScene(1);
        this.downloadCore.action(model.getDownloadUrl(), id, 2, downloadEventConfig, downloadController);
    }

    /**
     * Uses the given configs only when both are non-null and neither is an empty placeholder.
     * Otherwise it falls back to startDownloadWithDefaults, which rereads the cache for the id and
     * ignores both arguments.
     */
    public void startDownload(long id, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        DownloadModel model = AdDownloadCache.getInstance().getModel(id);
        DownloadAdInfo record = AdDownloadCache.getInstance().getRecord(id);
        if (model == null && record != null) {
            model = record.toDownloadModel();
        }
        if (model == null) {
            return;
        }
        if (downloadEventConfig == null || downloadController == null || (downloadEventConfig instanceof EmptyDownloadEventConfig) || (downloadController instanceof EmptyDownloadController)) {
            startDownloadWithDefaults(id);
            return;
        }
        downloadEventConfig.setDownloadScene(1);
        this.downloadCore.action(model.getDownloadUrl(), id, 2, downloadEventConfig, downloadController);
    }

    /**
     * For an id already known, starts it and returns null with no dialog, using the given configs
     * only if useGivenConfig is set. A new download with a context and URL gets its listener bound
     * and defaults filled in. It then either starts right away or shows an alert whose buttons
     * start or decline it. Returns a Dialog only when one is shown.
     */
    public Dialog showDownloadDialog(final Context context, String title, final boolean forceShow, final DownloadModel downloadModel, DownloadEventConfig downloadEventConfig, DownloadController downloadController, DownloadStatusChangeListener downloadStatusChangeListener, int hash, boolean useGivenConfig, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        if (isDownloadExists(downloadModel.getId())) {
            if (useGivenConfig) {
                startDownload(downloadModel.getId(), downloadEventConfig, downloadController);
                return null;
            }
            startDownloadWithDefaults(downloadModel.getId());
            return null;
        }
        // Both a non-null context and a non-empty URL are required; otherwise nothing is bound and
        // null is returned.
        if (!(context == null || TextUtils.isEmpty(downloadModel.getDownloadUrl()))) {
            this.downloadCore.bind(context, hash, downloadStatusChangeListener, downloadModel);
            final DownloadEventConfig eventConfig = PackageUtils.firstNonNull(new DownloadEventConfig[]{downloadEventConfig, buildDefaultEventConfig()});
            final DownloadController controller = PackageUtils.firstNonNull(new DownloadController[]{downloadController, buildDefaultController()});
            eventConfig.setDownloadScene(1);
            // The dialog is shown if the settings or the caller ask for it, or the controller enables compliance and the model needs it.
            boolean shouldShowDialog = (DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 0) == 1) | forceShow;
            // The controller's compliance check can force the dialog even when the settings flag
            // and forceShow are both off.
            if (controller.enableShowComplianceDialog() && AppComplianceManager.getInstance().shouldShowDialog(downloadModel)) {
                shouldShowDialog = true;
            }
            if (!shouldShowDialog) {
                // The click listener is passed along only on this no-dialog path; the dialog's
                // positive button uses the overload without it.
                this.downloadCore.action(downloadModel.getDownloadUrl(), downloadModel.getId(), 2, eventConfig, controller, iDownloadButtonClickListener);
                return null;
            }
            LogUtils.log(logTag, StringDecoder.decode("", "") + downloadModel.getDownloadUrl(), (Throwable) null);
            Dialog dialog = DownloadSdk.getDefaultDialogFactory().showAlertDialog(new AlertDialogInfo.Builder(context).setTitle(downloadModel.getName()).setMessage(StringDecoder.decode("", "")).setPositiveText(StringDecoder.decode("", "")).setNegativeText(StringDecoder.decode("", "")).setListener(new AlertDialogInfo.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialogInterface) {
                    // The positive button starts the download with the same config and controller
                    // before reporting; the negative button and cancel only report.
                    AdDownloadManager.this.downloadCore.action(downloadModel.getDownloadUrl(), downloadModel.getId(), 2, eventConfig, controller);
                    AdEventReporter.getInstance().sendEventFromModel(StringDecoder.decode("", ""), downloadModel, eventConfig, controller);
                    dialogInterface.dismiss();
                }

                @Override
                public void onNegativeClick(DialogInterface dialogInterface) {
                    AdEventReporter.getInstance().sendEventFromModel(StringDecoder.decode("", ""), downloadModel, eventConfig, controller);
                    dialogInterface.dismiss();
                }

                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    AdEventReporter.getInstance().sendEventFromModel(StringDecoder.decode("", ""), downloadModel, eventConfig, controller);
                }
            }).setType(0).build());
            // Reported as soon as the dialog is shown, before any button is pressed.
            AdEventReporter.getInstance().sendEventFromModel(StringDecoder.decode("", ""), downloadModel, eventConfig, controller);
            return dialog;
        }
        return null;
    }
}
