/*
 * Keeps the process-wide in-memory state for ad downloads. Three maps keyed by the same download
 * id hold the model, event config and controller that callers register. A fourth map, keyed by ad
 * id, holds DownloadAdInfo records mirrored to AdRecordStore: loadRecords pulls them from the
 * store once on a worker thread, putRecord writes through and removeRecords deletes through. The
 * other three maps live only in memory and are cleared per id by removeById. Record lookups scan
 * every value and return the first hit in the map's unspecified iteration order, so duplicates on
 * a searched field have no fixed winner.
 */
package com.ss.android.downloadlib.addownload.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.EmptyDownloadController;
import com.ss.android.download.api.download.EmptyDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadExecutors;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import h4.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AdDownloadCache {
    public static AdDownloadCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first touched, which happens on the first getInstance
         * call.
         */
        private static AdDownloadCache instance = new AdDownloadCache();

        public static AdDownloadCache getInstance() {
            return instance;
        }
    }

    /**
     * Lets loadRecords read the store at most once per process. It is volatile so the unlocked
     * first check sees a write made under the lock on another thread.
     */
    private volatile boolean initialized = false;

    private final ConcurrentHashMap<Long, DownloadModel> models = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<Long, DownloadEventConfig> eventConfigs = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<Long, DownloadController> controllers = new ConcurrentHashMap<>();

    /**
     * Keyed by getAdId(). AdRecordStore uses the same id as its key in decimal form, so
     * removeRecords can turn ids into store keys directly.
     */
    private final ConcurrentHashMap<Long, DownloadAdInfo> adRecords = new ConcurrentHashMap<>();
    private AdDownloadCache() {
    }

    /**
     * 添加 DownloadModel
     */
    public void putModel(DownloadModel model) {
        // Null models are ignored, and a model with an id already present replaces the earlier
        // one.
        if (model != null) {
            models.put(model.getId(), model);
            // Copies the model's id and package name onto its deep link, overwriting what the deep
            // link held.
            if (model.getDeepLink() != null) {
                model.getDeepLink().setId(model.getId());
                model.getDeepLink().setPackageName(model.getPackageName());
            }
        }
    }

    public void putEventConfig(long id, DownloadEventConfig eventConfig) {
        if (eventConfig != null) {
            eventConfigs.put(id, eventConfig);
        }
    }

    public void putController(long id, DownloadController controller) {
        if (controller != null) {
            controllers.put(id, controller);
        }
    }

    /**
     * Returns at once and does the load on a worker thread. The double check under the class lock
     * means concurrent calls read the store only once. Lookups made before the worker finishes see
     * only records put in memory.
     */
    public void loadRecords() {
        DownloadExecutors.getInstance().executeWorker(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    synchronized (AdDownloadCache.class) {
                        if (!initialized) {
                            // putAll merges: a record already in memory under the same ad id is
                            // replaced by the stored copy, and other in-memory records are kept.
                            adRecords.putAll(AdRecordStore.getInstance().loadAll());
                            initialized = true;
                        }
                    }
                }
            }
        }, true);
    }

    /**
     * 获取 DownloadModel
     */
    public DownloadModel getModel(long id) {
        return models.get(id);
    }

    /**
     * 根据 PackageName 获取 DownloadAdInfo
     */
    public DownloadAdInfo findRecordByTag(String tag) {
        // Matches the tag against each record's package name. A null or empty tag returns null
        // without scanning.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        for (DownloadAdInfo value : adRecords.values()) {
            if (value != null && tag.equals(value.getPackageName())) {
                return value;
            }
        }
        return null;
    }

    /**
     * Tries three keys in order and returns at the first tier that has a hit: a record whose
     * position equals the download's id, then a record whose ad id is read from the download's
     * extra JSON, then a record with the same download URL. Null input returns null.
     */
    public DownloadAdInfo findRecordByDownloadInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        for (DownloadAdInfo value : adRecords.values()) {
            if (value != null && value.getPosition() == downloadInfo.getId()) {
                return value;
            }
        }
        if (!TextUtils.isEmpty(downloadInfo.getExtra())) {
            try {
                //先按照adid获取
                JSONObject jsonObject = new JSONObject(downloadInfo.getExtra());
                // An ad id of zero counts as absent and goes straight to the URL tier. A nonzero
                // id with no matching record logs a warning and also falls through.
                long adId = PackageUtils.getJsonLong(jsonObject, StringDecoder.decode("", ""));
                if (adId != 0) {
                    for (DownloadAdInfo value : adRecords.values()) {
                        if (value != null && value.getAdId() == adId) {
                            return value;
                        }
                    }
                    Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        for (DownloadAdInfo value : adRecords.values()) {
            // TextUtils.equals treats two nulls as equal, so a download with no URL can match a
            // record whose URL is also null.
            if (value != null && TextUtils.equals(value.getDownloadUrl(), downloadInfo.getUrl())) {
                return value;
            }
        }
        return null;
    }

    /**
     * 通过 URL 获取 DownloadAdInfo
     */
    public DownloadAdInfo findRecordByUrl(String url) {
        // Uses an exact, case-sensitive URL comparison. A null or empty URL returns null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (DownloadAdInfo value : adRecords.values()) {
            if (value != null && url.equals(value.getDownloadUrl())) {
                return value;
            }
        }
        return null;
    }

    /**
     * 通过 DownloadId 获取 DownloadAdInfo
     */
    public DownloadAdInfo findRecordByDownloadId(int downloadId) {
        // Compares each record's position with the int download id, the same key
        // findRecordByDownloadInfo tries first.
        for (DownloadAdInfo value : adRecords.values()) {
            if (value != null && value.getPosition() == downloadId) {
                return value;
            }
        }
        return null;
    }

    /**
     * 获取 DownloadEventConfig
     */
    public DownloadEventConfig getEventConfig(long id) {
        return eventConfigs.get(id);
    }

    public DownloadController getController(long id) {
        return controllers.get(id);
    }

    /**
     * Sets the package name on every record whose download URL equals url and returns those
     * records keyed by ad id. The map is empty when either argument is empty or nothing matches.
     * The change is made only in memory; nothing here writes to AdRecordStore.
     */
    @NonNull
    public Map<Long, DownloadAdInfo> updateRecordsPackageName(String url, String packageName) {
        Map<Long, DownloadAdInfo> needUpdateAdInfo = new HashMap<>();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(packageName)) {
            for (DownloadAdInfo value : adRecords.values()) {
                if (value != null && TextUtils.equals(value.getDownloadUrl(), url)) {
                    value.setPackageName(packageName);
                    needUpdateAdInfo.put(value.getAdId(), value);
                }
            }
        }
        return needUpdateAdInfo;
    }


    /**
     * Uses the same URL match over registered models, but changes only AdDownloadModel instances.
     * Other DownloadModel types are skipped, and nothing is returned.
     */
    public void updateModelsPackageName(String url, String packageName) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(packageName)) {
            for (DownloadModel value : models.values()) {
                if (value instanceof AdDownloadModel && TextUtils.equals(value.getDownloadUrl(), url)) {
                    ((AdDownloadModel) value).setPackageName(packageName);
                }
            }
        }
    }

    /**
     * Shares the instance lock with removeRecords, so their map updates and store requests run one
     * at a time. A null record is ignored. The record replaces any entry with the same ad id, and
     * its save is queued asynchronously, so the store can briefly lag the map.
     */
    public synchronized void putRecord(DownloadAdInfo downloadAdInfo) {
        if (downloadAdInfo == null) {
            return;
        }
        adRecords.put(downloadAdInfo.getAdId(), downloadAdInfo);
        AdRecordStore.getInstance().save(downloadAdInfo);
    }

    /**
     * The event config and controller are never null here: missing ones become empty
     * implementations. The model stays null when nothing is registered for the id.
     */
    @NonNull
    public DownloadTaskInfo getDownloadBundle(long id) {
        DownloadTaskInfo downloadTaskInfo = new DownloadTaskInfo();
        downloadTaskInfo.id = id;
        downloadTaskInfo.model = getModel(id);
        downloadTaskInfo.eventConfig = getEventConfig(id);
        if (downloadTaskInfo.eventConfig == null) {
            downloadTaskInfo.eventConfig = new EmptyDownloadEventConfig();
        }
        downloadTaskInfo.controller = getController(id);
        if (downloadTaskInfo.controller == null) {
            downloadTaskInfo.controller = new EmptyDownloadController();
        }
        return downloadTaskInfo;
    }

    /**
     * Returns the live map, not a copy, so changes made through it bypass AdRecordStore.
     */
    public ConcurrentHashMap<Long, DownloadAdInfo> getAdRecords() {
        return adRecords;
    }

    /**
     * Removes each id from memory, then asks the store to delete the same ids as decimal-string
     * keys in one asynchronous batch.
     */
    public synchronized void removeRecords(List<Long> ids) {
        List<String> adIds = new ArrayList<>();
        for (long id : ids) {
            adIds.add(String.valueOf(id));
            adRecords.remove(id);
        }
        AdRecordStore.getInstance().removeByKeys(adIds);
    }

    public DownloadAdInfo getRecord(long id) {
        return adRecords.get(id);
    }

    /**
     * Clears only the three per-download maps. The ad record for this id, if there is one, stays
     * in memory and in the store.
     */
    public void removeById(long id) {
        models.remove(id);
        eventConfigs.remove(id);
        controllers.remove(id);
    }
}
