package com.ss.android.downloadad.api.model;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.util.CommonUtils;
import com.ss.android.downloadad.api.constant.AdBaseConstants;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadSdk;

import StringKeys.StringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * The AdEntry getters answer straight from a field, or, for the event config, controller and
 * model, from a newly built object. getEmptyJson, getEmptyJsonExtra, getEmptyObject, getTagList
 * and getEmptyJsonAlt return null here, and getDefaultStatus returns -1.
 */
public class DownloadAdInfo implements AdEntry {
  private long adId;
  private long extraValue;
  private String logExtra;
  /**
   * Starts at 1, but fromJson reads it with optInt and no default, so JSON without this key
   * restores it as 0.
   */
  private int scene = 1;
  private String packageName;
  /**
   * True by default, and fromJson also uses true when the key is absent.
   */
  private boolean isAd = true;
  /**
   * Set once by the public constructor. setCreateTime ignores values of zero or less, so after the
   * private constructor this stays 0 unless the JSON holds a positive time.
   */
  private long createTime;
  private int versionCode;
  private String versionName;
  private int position;
  private boolean enableV3Event;
  private int status;
  private String clickButtonTag;
  private String refer;
  private String downloadUrl;
  private boolean backDialogEnabled = false;
  /**
   * Public and atomic so other threads can read and flip these without a lock; toJson snapshots
   * them with get() and fromJson restores them with set().
   */
  public final AtomicBoolean completed = new AtomicBoolean(false);
  public final AtomicBoolean paused = new AtomicBoolean(false);
  private int progress;
  private String lastError;
  private String openUrl;
  private int linkMode;
  private int downloadMode;
  private int modelType;
  private String appName;
  private String appIcon;
  private int clickCount = 0;
  private int downloadCount = 0;
  /**
   * Equals createTime right after the public constructor; zero means unset to both
   * getEffectiveTime and toJson, which then use createTime instead.
   */
  private long customTime;
  private long patchVersion;
  private long clickTime;
  private int priority;
  private String reserved;
  private boolean patchApply = false;
  private boolean needsRetry = false;
  private String mimeType;
  private long retryTime;
  private long startTime;
  /**
   * notifyEnabled through linkEnabled, apart from reported, are not written by toJson, so an
   * instance from fromJson starts with false for these flags and -1 for lastCheckTime.
   */
  private boolean notifyEnabled;
  private boolean disabled;
  private boolean checkComplete;
  /**
   * -1 is the value until setLastCheckTime is first called.
   */
  private long lastCheckTime = -1L;
  private boolean installed;
  private boolean autoOpen;
  private boolean ignored;
  private boolean shownDialog;
  private boolean linkEnabled;
  private boolean reported;
  /**
   * transient keeps it out of Java serialization, and toJson skips it as well, so it lives only in
   * memory.
   */
  private transient boolean cached;
  /**
   * Limited by the annotation to that constant set; defaults to 1 both here and in fromJson when
   * the key is missing.
   */
  @AdBaseConstants.FunnelType
  private int funnelType = 1;
  private String webUrl;
  private boolean enableComplianceDialog = true;
  private boolean autoDownloadOnCardShow;
  /**
   * newActivity, legacyFlag, enableAH and enableAM default to true. toJson writes them as 1 or 0
   * and fromJson reads them as true only when the stored integer is 1 or the key is absent.
   */
  private boolean newActivity = true;
  private boolean legacyFlag = true;
  /**
   * Public like completed and paused, so code can change these two without going through the
   * setters.
   */
  public boolean enableAH = true;
  public boolean enableAM = true;
  private boolean eventSent;
  private String taskKey;
  /**
   * The constructor keeps the object returned by dm.getExtra() itself. toJson nests it as a JSON
   * object, and fromJson reads it back with optJSONObject.
   */
  private JSONObject extra;
  /**
   * Set only through setInstallExtra and not written by toJson, so it does not survive a JSON
   * round trip.
   */
  private String installExtra;

  @Override
  public DownloadEventConfig getEventConfig() {
    // Builds a new AdDownloadEventConfig on every call, so changes made to the returned object
    // never reach this record.
    return buildEventConfig();
  }

  @Override
  public DownloadController getDownloadController() {
    // Like getEventConfig, returns a fresh controller carrying only the settings passed in
    // buildDownloadController.
    return buildDownloadController();
  }

  @Override
  public boolean getIsAd() {
    return this.isAd;
  }

  @Override
  public String getDownloadUrl() {
    return this.downloadUrl;
  }

  @Override
  public long getAdId() {
    return this.adId;
  }

  @Override
  public long getExtraValue() {
    return this.extraValue;
  }

  @Override
  public JSONObject getExtra() {
    return this.extra;
  }

  @Override
  public DownloadModel getDownloadModel() {
    return toDownloadModel();
  }

  @Override
  public String getLogExtra() {
    return this.logExtra;
  }

  @Override
  public String getPackageName() {
    return this.packageName;
  }

  @Override
  public String getRefer() {
    return this.refer;
  }

  @Override
  public String getClickButtonTag() {
    return this.clickButtonTag;
  }

  @Override
  public boolean getEnableV3Event() {
    return this.enableV3Event;
  }

  @Override
  public int getFunnelType() {
    return this.funnelType;
  }

  @Override
  public String getOpenUrl() {
    return this.openUrl;
  }

  @Override
  public JSONObject getEmptyJson() {
    return null;
  }

  @Override
  public JSONObject getEmptyJsonExtra() {
    return null;
  }

  @Override
  public Object getEmptyObject() {
    return null;
  }

  @Override
  public int getPosition() {
    return this.position;
  }

  @Override
  public List<String> getTagList() {
    return null;
  }

  @Override
  public JSONObject getEmptyJsonAlt() {
    return null;
  }

  @Override
  public boolean getNewActivity() {
    return this.newActivity;
  }

  @Override
  public int getDefaultStatus() {
    return -1;
  }

  /**
   * Used only by fromJson, which fills fields through setters; any field it does not touch keeps
   * its initializer value above.
   */
  private DownloadAdInfo() {}

  /**
   * Delegates with position 0.
   */
  public DownloadAdInfo(DownloadModel dm, DownloadEventConfig ec, DownloadController dc) {
    this(dm, ec, dc, 0);
  }

  /**
   * All three arguments are dereferenced without null checks, so each must be non-null or a
   * NullPointerException escapes. Values are copied at construction, so later changes to dm, ec or
   * dc are not seen here.
   */
  public DownloadAdInfo(
      DownloadModel dm, DownloadEventConfig ec, DownloadController dc, int position) {
    this.adId = dm.getId();
    this.extraValue = dm.getExtraValue();
    this.logExtra = dm.getLogExtra();
    this.packageName = dm.getPackageName();
    this.extra = dm.getExtra();
    this.isAd = dm.isAd();
    this.versionCode = dm.getVersionCode();
    this.versionName = dm.getVersionName();
    this.downloadUrl = dm.getDownloadUrl();
    if (dm.getDeepLink() != null) {
      this.openUrl = dm.getDeepLink().getOpenUrl();
      this.webUrl = dm.getDeepLink().getWebUrl();
    }
    this.modelType = dm.getModelType();
    this.appName = dm.getName();
    this.appIcon = dm.getAppIcon();
    this.mimeType = dm.getMimeType();
    this.clickButtonTag = ec.getClickButtonTag();
    this.refer = ec.getRefer();
    this.enableV3Event = ec.isEnableV3Event();
    this.backDialogEnabled = dc.isEnableBackDialog();
    this.linkMode = dc.getLinkMode();
    this.downloadMode = dc.getDownloadMode();
    this.enableComplianceDialog = dc.enableShowComplianceDialog();
    this.autoDownloadOnCardShow = dc.isAutoDownloadOnCardShow();
    this.newActivity = dc.enableNewActivity();
    this.enableAH = dc.enableAH();
    this.enableAM = dc.enableAM();
    this.position = position;
    // Both fields get the same millisecond, so getEffectiveTime returns createTime until
    // setCustomTime stores a non-zero value.
    this.customTime = this.createTime = System.currentTimeMillis();
    this.patchApply = dm.shouldDownloadWithPatchApply();
    // Only the ad-specific model supplies a task key; for any other DownloadModel, taskKey stays
    // null.
    if (dm instanceof AdDownloadModel) {
      this.taskKey = ((AdDownloadModel) dm).getTaskKey();
    }
  }

  /**
   * Only these six settings go into the controller; autoDownloadOnCardShow and newActivity are
   * kept in this record but left to the builder's own values.
   */
  public AdDownloadController buildDownloadController() {
    return new AdDownloadController.Builder()
        .setIsEnableBackDialog(backDialogEnabled)
        .setLinkMode(linkMode)
        .setDownloadMode(downloadMode)
        .setEnableShowComplianceDialog(enableComplianceDialog)
        .setEnableAH(enableAH)
        .setEnableAM(enableAM)
        .build();
  }

  /**
   * Reassembles a model from the stored fields; patchApply, position and the timestamps are not
   * passed to the builder.
   */
  public AdDownloadModel toDownloadModel() {
    return new AdDownloadModel.Builder()
        .setAdId(adId)
        .setExtraValue(extraValue)
        .setLogExtra(logExtra)
        .setPackageName(packageName)
        .setExtra(extra)
        .setIsAd(isAd)
        .setVersionCode(versionCode)
        .setVersionName(versionName)
        .setDownloadUrl(downloadUrl)
        .setModelType(modelType)
        .setMimeType(mimeType)
        .setAppName(appName)
        .setAppIcon(appIcon)
        .setTaskKey(taskKey)
        .setDeepLink(new DeepLink(openUrl, webUrl, null))
        .build();
  }

  /**
   * Carries only the three event settings that the constructor copied from the
   * DownloadEventConfig.
   */
  public AdDownloadEventConfig buildEventConfig() {
    return new AdDownloadEventConfig.Builder()
        .setClickButtonTag(clickButtonTag)
        .setRefer(refer)
        .setIsEnableV3Event(enableV3Event)
        .build();
  }

  public long getCustomTime() {
    return customTime;
  }

  public int getDownloadMode() {
    return downloadMode;
  }

  public String getInstallExtra() {
    return installExtra;
  }

  public void setInstallExtra(String installExtra) {
    this.installExtra = installExtra;
  }

  public long getStartTime() {
    return startTime;
  }

  /**
   * Every put sits in one try block, so an exception stops at that key, goes to the SDK's default
   * exception handler, and the partly filled object is still returned. With org.json, putting a
   * null value removes the key, so a null string such as logExtra is simply absent, and fromJson
   * reads it back as an empty string.
   */
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put(StringDecoder.decode("", ""), adId);
      json.put(StringDecoder.decode("", ""), extraValue);
      json.put(StringDecoder.decode("", ""), logExtra);
      json.put(StringDecoder.decode("", ""), scene);
      json.put(StringDecoder.decode("", ""), packageName);
      json.put(StringDecoder.decode("", ""), isAd);
      json.put(StringDecoder.decode("", ""), createTime);
      json.put(StringDecoder.decode("", ""), extra);
      json.put(StringDecoder.decode("", ""), versionCode);
      json.put(StringDecoder.decode("", ""), versionName);
      json.put(StringDecoder.decode("", ""), position);
      json.put(StringDecoder.decode("", ""), enableV3Event);
      json.put(StringDecoder.decode("", ""), status);
      json.put(StringDecoder.decode("", ""), clickButtonTag);
      json.put(StringDecoder.decode("", ""), refer);
      json.put(StringDecoder.decode("", ""), downloadUrl);
      json.put(StringDecoder.decode("", ""), backDialogEnabled);
      json.put(StringDecoder.decode("", ""), completed.get());
      json.put(StringDecoder.decode("", ""), paused.get());
      json.put(StringDecoder.decode("", ""), progress);
      json.put(StringDecoder.decode("", ""), lastError);
      json.put(StringDecoder.decode("", ""), openUrl);
      json.put(StringDecoder.decode("", ""), linkMode);
      json.put(StringDecoder.decode("", ""), downloadMode);
      json.put(StringDecoder.decode("", ""), modelType);
      json.put(StringDecoder.decode("", ""), appName);
      json.put(StringDecoder.decode("", ""), appIcon);
      json.put(StringDecoder.decode("", ""), clickCount);
      // Writes the same value getEffectiveTime returns: with customTime 0 and createTime 5000,
      // 5000 is stored.
      json.put(
          StringDecoder.decode("", ""),
          customTime == 0L ? createTime : customTime);
      json.put(StringDecoder.decode("", ""), downloadCount);
      json.put(StringDecoder.decode("", ""), patchVersion);
      json.put(StringDecoder.decode("", ""), clickTime);
      json.put(StringDecoder.decode("", ""), priority);
      json.put(StringDecoder.decode("", ""), needsRetry);
      json.put(StringDecoder.decode("", ""), mimeType);
      json.put(StringDecoder.decode("", ""), patchApply);
      json.put(StringDecoder.decode("", ""), reserved);
      json.put(StringDecoder.decode("", ""), retryTime);
      json.put(StringDecoder.decode("", ""), startTime);
      json.put(StringDecoder.decode("", ""), reported);
      json.put(StringDecoder.decode("", ""), funnelType);
      json.put(StringDecoder.decode("", ""), webUrl);
      json.put(
          StringDecoder.decode("", ""),
          enableComplianceDialog);
      json.put(
          StringDecoder.decode("", ""),
          autoDownloadOnCardShow);
      // Stored as integers rather than booleans, matching the optInt(..., 1) == 1 reads in
      // fromJson.
      json.put(StringDecoder.decode("", ""), newActivity ? 1 : 0);
      json.put(StringDecoder.decode("", ""), legacyFlag ? 1 : 0);
      json.put(StringDecoder.decode("", ""), enableAH ? 1 : 0);
      json.put(StringDecoder.decode("", ""), enableAM ? 1 : 0);
      // putOpt skips only a null key or value, and the autoboxed boolean is never null, so this
      // stores the flag as put would.
      json.putOpt(StringDecoder.decode("", ""), eventSent);
      json.put(StringDecoder.decode("", ""), taskKey);
    } catch (Exception e) {
      DownloadSdk.getDefaultExceptionHandler()
          .handleException(e, StringDecoder.decode("", ""));
    }
    return json;
  }

  /**
   * Returns null only for a null argument; otherwise it always returns an instance, even a partly
   * filled one when a read throws, because the exception is handed to the default handler. Missing
   * keys take the opt defaults of 0, false or an empty string, except isAd and
   * enableComplianceDialog (true), funnelType (1) and the four 1/0 flags (true).
   */
  public static DownloadAdInfo fromJson(JSONObject json) {
    if (json == null) {
      return null;
    }

    DownloadAdInfo info = new DownloadAdInfo();
    try {
      info.setExtraValue(CommonUtils.optLong(json,
          StringDecoder.decode("", "")));
      info.setAdId(CommonUtils.optLong(json,
          StringDecoder.decode("", "")));
      info.setLogExtra(json.optString(
          StringDecoder.decode("", "")));
      info.setScene(json.optInt(StringDecoder.decode("", "")));
      info.setPackageName(json.optString(
          StringDecoder.decode("", "")));
      info.setIsAd(json.optBoolean(
          StringDecoder.decode("", ""), true));
      // Passes through setCreateTime, so a value read as zero or less leaves createTime at 0.
      info.setCreateTime(CommonUtils.optLong(json,
          StringDecoder.decode("", "")));
      info.setVersionCode(json.optInt(
          StringDecoder.decode("", "")));
      info.setVersionName(json.optString(
          StringDecoder.decode("", "")));
      info.setPosition(json.optInt(
          StringDecoder.decode("", "")));
      info.setEnableV3Event(json.optBoolean(
          StringDecoder.decode("", "")));
      info.setStatus(json.optInt(
          StringDecoder.decode("", "")));
      info.setClickButtonTag(json.optString(
          StringDecoder.decode("", "")));
      info.setRefer(json.optString(
          StringDecoder.decode("", "")));
      info.setDownloadUrl(json.optString(
          StringDecoder.decode("", "")));
      info.setBackDialogEnabled(json.optBoolean(
          StringDecoder.decode("", "")));
      // The atomic flags have no setters, so they are restored with set() directly.
      info.completed.set(json.optBoolean(
          StringDecoder.decode("", "")));
      info.paused.set(json.optBoolean(
          StringDecoder.decode("", "")));
      info.setProgress(json.optInt(
          StringDecoder.decode("", "")));
      info.setLastError(json.optString(
          StringDecoder.decode("", "")));
      info.setOpenUrl(json.optString(
          StringDecoder.decode("", "")));
      info.setLinkMode(json.optInt(
          StringDecoder.decode("", "")));
      info.setDownloadMode(json.optInt(
          StringDecoder.decode("", "")));
      info.setModelType(json.optInt(
          StringDecoder.decode("", "")));
      info.setAppName(json.optString(
          StringDecoder.decode("", "")));
      info.setAppIcon(json.optString(
          StringDecoder.decode("", "")));
      // An explicit default of 0, the same as optInt's own default.
      info.setClickCount(json.optInt(
          StringDecoder.decode("", ""), 0));
      info.setCustomTime(CommonUtils.optLong(json,
          StringDecoder.decode("", "")));
      info.setDownloadCount(json.optInt(
          StringDecoder.decode("", "")));
      info.setPatchVersion(CommonUtils.optLong(json,
          StringDecoder.decode("", "")));
      info.setClickTime(CommonUtils.optLong(json,
          StringDecoder.decode("", "")));
      info.setPriority(json.optInt(
          StringDecoder.decode("", "")));
      info.setReserved(json.optString(
          StringDecoder.decode("", "")));
      info.setStartTime(json.optLong(
          StringDecoder.decode("", "")));
      info.setRetryTime(json.optLong(
          StringDecoder.decode("", "")));
      info.setNeedsRetry(json.optBoolean(
          StringDecoder.decode("", "")));
      info.setMimeType(json.optString(
          StringDecoder.decode("", "")));
      info.setPatchApply(json.optBoolean(
          StringDecoder.decode("", "")));
      info.setReported(json.optBoolean(
          StringDecoder.decode("", "")));
      // Default 1 matches the field initializer, unlike scene, whose read has no default.
      info.setFunnelType(json.optInt(
          StringDecoder.decode("", ""), 1));
      info.setWebUrl(json.optString(
          StringDecoder.decode("", "")));
      info.setEnableComplianceDialog(json.optBoolean(
          StringDecoder.decode("", ""), true));
      info.setAutoDownloadOnCardShow(json.optBoolean(
          StringDecoder.decode("", "")));
      // With default 1, a missing key gives true, a stored 0 gives false, and any other number
      // such as 2 also gives false.
      info.setNewActivity(json.optInt(
          StringDecoder.decode("", ""), 1) == 1);
      info.setLegacyFlag(json.optInt(
          StringDecoder.decode("", ""), 1) == 1);
      info.setEnableAH(json.optInt(
          StringDecoder.decode("", ""), 1) == 1);
      info.setEnableAM(json.optInt(
          StringDecoder.decode("", ""), 1) == 1);
      // optJSONObject gives null when the key is missing or holds something other than an object,
      // leaving extra null.
      info.setExtra(json.optJSONObject(
          StringDecoder.decode("", "")));
      info.setEventSent(json.optBoolean(
          StringDecoder.decode("", "")));
      // A missing key comes back as an empty string rather than null. A record built from a plain
      // DownloadModel therefore has taskKey null before a round trip and "" after it.
      info.setTaskKey(json.optString(
          StringDecoder.decode("", "")));
    } catch (Exception e) {
      DownloadSdk.getDefaultExceptionHandler()
          .handleException(e, StringDecoder.decode("", ""));
    }
    return info;
  }

  /**
   * Ignores zero and negative values, so a missing or default time in restored JSON cannot
   * overwrite the current one; setCreateTime(0) leaves a stored 5000 unchanged.
   */
  public void setCreateTime(long createTime) {
    if (createTime > 0L) this.createTime = createTime;
  }

  public long getCreateTime() {
    return createTime;
  }

  public long getRetryTime() {
    return retryTime;
  }

  public long getLastCheckTime() {
    return lastCheckTime;
  }

  public int getScene() {
    return scene;
  }

  public boolean getIgnored() {
    return ignored;
  }

  public boolean getReported() {
    return reported;
  }

  public boolean getCached() {
    return cached;
  }

  public boolean getShownDialog() {
    return shownDialog;
  }

  public boolean getNeedsRetry() {
    return needsRetry;
  }

  public boolean getInstalled() {
    return installed;
  }

  public boolean getCheckComplete() {
    return checkComplete;
  }

  public String getAppName() {
    return appName;
  }

  public int getClickCount() {
    return clickCount;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public int getLinkMode() {
    return linkMode;
  }

  public boolean getDisabled() {
    return disabled;
  }

  public int getPriority() {
    return priority;
  }

  public String getReserved() {
    return reserved;
  }

  public long getPatchVersion() {
    return patchVersion;
  }

  public int getDownloadCount() {
    return downloadCount;
  }

  public String getMimeType() {
    return mimeType;
  }

  public boolean getPatchApply() {
    return patchApply;
  }

  public int getStatus() {
    return status;
  }

  public boolean getNotifyEnabled() {
    return notifyEnabled;
  }

  public boolean getBackDialogEnabled() {
    return backDialogEnabled;
  }

  public String getLastError() {
    return lastError;
  }

  public boolean getEventSent() {
    return eventSent;
  }

  public boolean getLinkEnabled() {
    return linkEnabled;
  }

  public int getProgress() {
    return progress;
  }

  public String getTaskKey() {
    return taskKey;
  }

  public void setCheckComplete(boolean v) {
    checkComplete = v;
  }

  public void setAdId(long v) {
    adId = v;
  }

  public void setVersionName(String v) {
    versionName = v;
  }

  public void setVersionCode(int v) {
    versionCode = v;
  }

  public void setStartTime(long v) {
    startTime = v;
  }

  public void setPatchApply(boolean v) {
    patchApply = v;
  }

  public void setPackageName(String v) {
    packageName = v;
  }

  public void setPatchVersion(long v) {
    patchVersion = v;
  }

  public void setNeedsRetry(boolean v) {
    needsRetry = v;
  }

  public void setModelType(int v) {
    modelType = v;
  }

  public void setCustomTime(long v) {
    customTime = v;
  }

  public void setNewActivity(boolean v) {
    newActivity = v;
  }

  public void setPosition(int v) {
    position = v;
  }

  public void setReserved(String v) {
    reserved = v;
  }

  public void setNotifyEnabled(boolean v) {
    notifyEnabled = v;
  }

  public void setReported(boolean v) {
    reported = v;
  }

  public void setProgress(int v) {
    progress = v;
  }

  public void setClickTime(long v) {
    clickTime = v;
  }

  public void setDisabled(boolean v) {
    disabled = v;
  }

  public void setClickButtonTag(String v) {
    clickButtonTag = v;
  }

  public void setAppName(String v) {
    appName = v;
  }

  public void setPriority(int v) {
    priority = v;
  }

  public void setOpenUrl(String v) {
    openUrl = v;
  }

  public void setMimeType(String v) {
    mimeType = v;
  }

  public void setLastCheckTime(long v) {
    lastCheckTime = v;
  }

  public void setFunnelType(int v) {
    funnelType = v;
  }

  public void setExtraValue(long v) {
    extraValue = v;
  }

  public void setClickCount(int clickCount) {
    this.clickCount = clickCount;
  }

  public void setAppIcon(String appIcon) {
    this.appIcon = appIcon;
  }

  public void setDownloadCount(int downloadCount) {
    this.downloadCount = downloadCount;
  }

  public void setIsAd(boolean v) {
    isAd = v;
  }

  public void setRetryTime(long retryTime) {
    this.retryTime = retryTime;
  }

  /**
   * Synchronized on this instance, so concurrent increments are not lost; setDownloadCount and
   * getDownloadCount do not take that lock.
   */
  public synchronized void incrementDownloadCount() {
    this.downloadCount++;
  }

  public void setShownDialog(boolean v) {
    shownDialog = v;
  }

  public void setLogExtra(String v) {
    logExtra = v;
  }

  public void setWebUrl(String webUrl) {
    this.webUrl = webUrl;
  }

  public void setTaskKey(String taskKey) {
    this.taskKey = taskKey;
  }

  public void setLegacyFlag(boolean v) {
    legacyFlag = v;
  }

  public void setInstalled(boolean installed) {
    this.installed = installed;
  }

  public void setCached(boolean v) {
    cached = v;
  }

  public void setEventSent(boolean v) {
    eventSent = v;
  }

  public void setExtra(JSONObject v) {
    extra = v;
  }

  public void setRefer(String refer) {
    this.refer = refer;
  }

  public void setEnableV3Event(boolean v) {
    enableV3Event = v;
  }

  public void setLinkMode(int linkMode) {
    this.linkMode = linkMode;
  }

  public void setDownloadMode(int downloadMode) {
    this.downloadMode = downloadMode;
  }

  /**
   * Shares the instance lock with incrementDownloadCount, so the two counters are never
   * incremented at the same moment.
   */
  public synchronized void incrementClickCount() {
    this.clickCount++;
  }

  public void setLinkEnabled(boolean v) {
    linkEnabled = v;
  }

  public void setEnableComplianceDialog(boolean v) {
    enableComplianceDialog = v;
  }

  public void setScene(int scene) {
    this.scene = scene;
  }

  /**
   * Independent of getDefaultStatus, which returns -1 whatever is stored here.
   */
  public void setStatus(int v) {
    status = v;
  }

  public void setAutoDownloadOnCardShow(boolean v) {
    autoDownloadOnCardShow = v;
  }

  public void setDownloadUrl(String v) {
    downloadUrl = v;
  }

  public void setLastError(String lastError) {
    this.lastError = lastError;
  }

  public void setBackDialogEnabled(boolean v) {
    backDialogEnabled = v;
  }

  public void setEnableAH(boolean v) {
    enableAH = v;
  }

  public void setEnableAM(boolean v) {
    enableAM = v;
  }

  public void setAutoOpen(boolean autoOpen) {
    this.autoOpen = autoOpen;
  }

  public void setIgnored(boolean ignored) {
    this.ignored = ignored;
  }

  // Falls back to the creation time when no custom time was set.
  public long getEffectiveTime() {
    return customTime == 0 ? createTime : customTime;
  }
}
