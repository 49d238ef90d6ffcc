/*
 * Builds a fresh JSON snapshot of the current configuration each time get is called, acting as an
 * EventDispatcher.ValueSupplier. get reads the AppConfig held in state and the AppInfo held in
 * config. It writes two identifiers at the top level of a report object, fills a nested settings
 * object with booleans, strings and derived summaries, and attaches settings to the report at the
 * end. Both fields are final, so every call reflects whatever the two objects hold at that moment,
 * and each call returns a new JSONObject.
 */
package app.telemetry;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import app.bits.BitMaskChecker;
import app.crypto.Encryptor;
import app.descriptor.AppConfig;
import app.flags.PermissionFlags;
import app.log.EventDispatcher;
import app.strings.StringDecoder;

public class ReportJsonBuilder implements EventDispatcher.ValueSupplier {
    /**
     * Supplies the encryption switch, the tracking and privacy flags, the callback and listener
     * presence checks, and the started state read by get.
     */
    public final AppInfo config;
    /**
     * Supplies most of the reported values, including the identifiers, the http config, the launch
     * mode and the bit-tested sizes.
     */
    public final AppConfig state;

    public ReportJsonBuilder(AppInfo config, AppConfig state) {
        this.config = config;
        this.state = state;
    }

    /**
     * Nothing is cached, so two calls return two separate objects that reflect any configuration
     * change made between them.
     */
    @Override
    public Object get() {
        // Left unassigned here because each branch of the encryption check assigns it, always to
        // the same object as newSettings, so every later put lands in one object.
        JSONObject settings;
        JSONObject report = new JSONObject();
        try {
            report.put(StringDecoder.decode("", ""), this.state.getAppId());
            report.put(StringDecoder.decode("", ""), this.state.getAppKey());
            JSONObject newSettings = new JSONObject();
            newSettings.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            newSettings.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // The encryption flag is always written, but the encryptor details below are written
            // only when it is true, so with encryption off those keys are absent rather than
            // false.
            newSettings.put(StringDecoder.decode("", ""), this.config.encryptEnabled);
            if (this.config.encryptEnabled) {
                Encryptor httpConfig = this.state.getHttpConfig();
                // A null http config yields one fixed string and any non-null config yields the
                // other, so the presence of an encryptor is recorded even when it is not an
                // EncryptorWrapper.
                newSettings.put(StringDecoder.decode("", ""), httpConfig == null ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                if (httpConfig instanceof EncryptorWrapper) {
                    EncryptorWrapper encryptorWrapper = (EncryptorWrapper) httpConfig;
                    settings = newSettings;
                    // The wrapper's type name is written as is unless it equals one specific
                    // decoded string, which is replaced by another; calling equals on the constant
                    // means a null type name passes through without a NullPointerException.
                    settings.put(StringDecoder.decode("", ""), StringDecoder.decode("", "").equals(encryptorWrapper.encryptorType()) ? StringDecoder.decode("", "") : encryptorWrapper.encryptorType());
                } else {
                    settings = newSettings;
                    // Any encryptor that is not a wrapper, including a null one, writes the same
                    // fixed string under this key.
                    newSettings.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            } else {
                settings = newSettings;
            }
            settings.put(StringDecoder.decode("", ""), this.state.isClearOnStart());
            // The logger, token store, JSON callback and state listener are reported only as
            // present or absent, never by content.
            settings.put(StringDecoder.decode("", ""), this.state.getLogger() != null);
            settings.put(StringDecoder.decode("", ""), this.state.isSilentMode());
            settings.put(StringDecoder.decode("", ""), this.state.isEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isAbTestEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isDryRun());
            settings.put(StringDecoder.decode("", ""), this.state.isForceBatch());
            // The filters are joined into one string only when the list is non-null and non-empty,
            // so either case leaves the key absent.
            if (this.state.getEventFilters() != null && !this.state.getEventFilters().isEmpty()) {
                settings.put(StringDecoder.decode("", ""), TextUtils.join(StringDecoder.decode("", ""), this.state.getEventFilters()));
            }
            settings.put(StringDecoder.decode("", ""), this.state.isGzipEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isActivityTracking());
            // Names are collected from three masks tested against the value returned by
            // getMaxBatchSize, checked in the order 4, 2, 8. The joined string therefore always
            // lists matches in that order, and each name is added only when
            // PermissionFlags.hasFlag accepts its mask.
            ArrayList flagNames = new ArrayList();
            if (PermissionFlags.hasFlag(this.state.getMaxBatchSize(), 4)) {
                flagNames.add(StringDecoder.decode("", ""));
            }
            if (PermissionFlags.hasFlag(this.state.getMaxBatchSize(), 2)) {
                flagNames.add(StringDecoder.decode("", ""));
            }
            if (PermissionFlags.hasFlag(this.state.getMaxBatchSize(), 8)) {
                flagNames.add(StringDecoder.decode("", ""));
            }
            if (!flagNames.isEmpty()) {
                // These joined names go into the top-level report, not into settings, and the key
                // is absent when no mask matched.
                report.put(StringDecoder.decode("", ""), TextUtils.join(StringDecoder.decode("", ""), flagNames));
            }
            settings.put(StringDecoder.decode("", ""), this.state.isTestMode());
            settings.put(StringDecoder.decode("", ""), this.state.isStopOnError());
            settings.put(StringDecoder.decode("", ""), this.state.isRetryEnabled());
            // With org.json, putting a null value removes the key, so a null aid, did, base URL,
            // user agent or similar getter result leaves its key out instead of writing null.
            settings.put(StringDecoder.decode("", ""), this.state.getAid());
            settings.put(StringDecoder.decode("", ""), this.state.getDid());
            settings.put(StringDecoder.decode("", ""), this.state.isPersistEvents());
            settings.put(StringDecoder.decode("", ""), this.state.isPushEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isBizEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isAutoCollect());
            settings.put(StringDecoder.decode("", ""), this.state.isCacheEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isSdkEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isNetworkCheck());
            settings.put(StringDecoder.decode("", ""), this.state.isDedupEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isBatchMode());
            settings.put(StringDecoder.decode("", ""), this.state.isHttpsOnly());
            settings.put(StringDecoder.decode("", ""), this.config.isTrackingEnabled());
            settings.put(StringDecoder.decode("", ""), this.config.isPrivacyAllowed());
            // Written as one of two fixed strings, chosen by whether BitMaskChecker.isSet accepts
            // mask 1 against the cache-size value.
            settings.put(StringDecoder.decode("", ""), BitMaskChecker.isSet(this.state.getMaxCacheSize(), 1) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            settings.put(StringDecoder.decode("", ""), this.config.getJsonCallback() != null);
            settings.put(StringDecoder.decode("", ""), this.config.getStateListener() != null);
            settings.put(StringDecoder.decode("", ""), this.state.isAutoStart());
            settings.put(StringDecoder.decode("", ""), this.state.getBaseUrl());
            settings.put(StringDecoder.decode("", ""), this.state.getUserAgent());
            settings.put(StringDecoder.decode("", ""), this.state.isWebViewTracking());
            settings.put(StringDecoder.decode("", ""), this.state.getManufacturer());
            // Converted with String.valueOf so the timeout is stored as text rather than as a JSON
            // number.
            settings.put(StringDecoder.decode("", ""), String.valueOf(this.state.getConnectTimeout()));
            settings.put(StringDecoder.decode("", ""), this.state.getLanguage());
            settings.put(StringDecoder.decode("", ""), this.state.getBundleId());
            settings.put(StringDecoder.decode("", ""), this.state.getTokenStore() != null);
            // The started state is written as one of two fixed strings rather than as a boolean.
            settings.put(StringDecoder.decode("", ""), this.config.isStarted() ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            settings.put(StringDecoder.decode("", ""), this.state.getRegion());
            settings.put(StringDecoder.decode("", ""), this.state.getChannelName());
            settings.put(StringDecoder.decode("", ""), this.state.isPrefetchEnabled());
            settings.put(StringDecoder.decode("", ""), this.state.isEventBlocking());
            settings.put(StringDecoder.decode("", ""), this.state.isSslVerify());
            // The batch interval is written only when event blocking is on, so the presence of its
            // key follows the flag reported just above.
            if (this.state.isEventBlocking()) {
                settings.put(StringDecoder.decode("", ""), this.state.getBatchInterval());
            }
            settings.put(StringDecoder.decode("", ""), this.state.isNetworkRetry());
            // A null launch mode writes a fixed placeholder string; otherwise the gathered parts
            // are joined under the same key.
            if (this.state.getLaunchMode() == null) {
                settings.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else {
                // Aliases come first, in array order, followed by each text field that
                // JsonUtils2.hasValue accepts, in the fixed order below. Rejected fields are
                // skipped, so the joined string is empty when there are no aliases and no field
                // qualifies.
                ArrayList launchParts = new ArrayList();
                if (this.state.getLaunchMode().getAliases() != null) {
                    launchParts.addAll(Arrays.asList(this.state.getLaunchMode().getAliases()));
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getPrimaryText())) {
                    launchParts.add(this.state.getLaunchMode().getPrimaryText());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getSecondaryText())) {
                    launchParts.add(this.state.getLaunchMode().getSecondaryText());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getTertiaryText())) {
                    launchParts.add(this.state.getLaunchMode().getTertiaryText());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getHint())) {
                    launchParts.add(this.state.getLaunchMode().getHint());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getSecondaryText())) {
                    launchParts.add(this.state.getLaunchMode().getSecondaryText());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getCategory())) {
                    launchParts.add(this.state.getLaunchMode().getCategory());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getTooltip())) {
                    launchParts.add(this.state.getLaunchMode().getTooltip());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getLabel())) {
                    launchParts.add(this.state.getLaunchMode().getLabel());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getValue())) {
                    launchParts.add(this.state.getLaunchMode().getValue());
                }
                if (JsonUtils2.hasValue(this.state.getLaunchMode().getExtra())) {
                    launchParts.add(this.state.getLaunchMode().getExtra());
                }
                settings.put(StringDecoder.decode("", ""), TextUtils.join(StringDecoder.decode("", ""), launchParts));
            }
            // Settings is attached only here, after every put has succeeded, so an exception
            // earlier returns a report holding the identifiers, and possibly the flag names, but
            // no settings object.
            report.put(StringDecoder.decode("", ""), settings);
            return report;
        } catch (Throwable ignored) {
            // Any failure returns what was collected so far
            return report;
        }
    }
}
