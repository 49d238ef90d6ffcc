/*
 * Fetches a remote configuration object over the network, caches it, stores it in the config store
 * and notifies a listener, and runs as a retrying sync task. run drives fetchConfig with a 60000
 * timeout. fetchConfig returns the cached object when called again within appContext.interval.
 * Otherwise it posts a JSON body built from the active config and a timestamp, accepts the
 * response only when a status field matches a decoded constant, and then records and announces the
 * new object. getRetryInterval reads the delay from stored preferences, with a ten-minute floor.
 */
package app.telemetry;

import java.util.HashMap;

import org.json.JSONObject;

import app.descriptor.RequestOptions;
import stringkeys.StringDecoder;

public class ConfigSync extends SyncTask {

    /**
     * Wall-clock ms of the last request attempt; it is set before the request is sent, so it moves
     * even when the fetch fails.
     */
    public long lastFetchTime = 0;
    /**
     * Last accepted response object; a call within the interval can skip the network only while
     * this is non-null.
     */
    public JSONObject cachedConfig = null;

    public ConfigSync(AppContext appContext) {
        super(appContext);
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public long[] getRetryIntervals() {
        return ConfigUploader.idsMode1;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean run() {
        // Any throwable, including a NetworkException from fetchConfig, is logged and turned into
        // false, so the task counts as failed instead of crashing.
        try {
            return fetchConfig(60000) != null;
        } catch (Throwable e) {
            config.logger.logLevelThrowable(2, StringDecoder.decode("", ""), e);
            return false;
        }
    }

    @Override
    public long getRetryInterval() {
        // Example: a stored 300000 (5 min) or the default 0 yields 600000; a stored 900000 is
        // returned as is.
        long fullDelay = appContext.appConfig.prefs.getLong(
                StringDecoder.decode("", ""), 0);
        if (fullDelay < 10 * 60 * 1000L) {
            return 10 * 60 * 1000L;
        }
        return fullDelay;
    }

    public synchronized JSONObject fetchConfig(int timeout) throws NetworkException {
        AppConfig appConfig = this.appContext.appConfig;
        ConfigStore configStore = this.appContext.configStore;
        // Nothing is fetched while the sync status is 0 or there is no active config; the null
        // result then makes run report failure.
        if (configStore.getSyncStatus() == 0 || configStore.getActiveConfig() == null) {
            return null;
        }

        long firstSyncTs = System.currentTimeMillis();

        // 检查是否在 interval (短期) 内已经拉取过
        if (this.cachedConfig != null &&
                (firstSyncTs - lastFetchTime) < this.appContext.interval) {
            return this.cachedConfig;
        }

        lastFetchTime = firstSyncTs;

        // 构建请求
        JSONObject unpack = new JSONObject();
        // header is the same object as unpack, so these puts build the request body itself.
        JSONObject header = unpack;
        try {
            String tk = StringDecoder.decode("", "");
            header.put(tk, configStore.getActiveConfig());
            header.put(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            header.put(StringDecoder.decode("", ""), firstSyncTs);
            ParamEncryptor.addKeysIfEnabled(config, unpack);

        } catch (Throwable e) {
            // A failure while building the body is only logged; the request still goes out with
            // whatever fields were already added.
            config.logger.logLevelThrowable(2, StringDecoder.decode("", ""), e);
        }

        String url = config.urlBuilder.appendQueryParams(configStore.getActiveConfig(),
                this.appContext.getServiceDescriptor().getTertiaryText(), true, RequestOptions.DEFAULT);
        NetworkClient client = config.networkClient;
        // Names in ParamEncryptor.sensitiveNames are filtered out of the query before the URL is
        // logged and used for the request.
        String fullUrl = NetworkClient.filterQueryParams(url, ParamEncryptor.sensitiveNames);
        client.config.logger.logLevelAlt(
                11, StringDecoder.decode("", ""), fullUrl, unpack);
        HashMap<String, String> headers = client.buildHeaders();

        JSONObject json = null;
        boolean received = false;
        String responseBody = null;
        try {
            responseBody = client.requestDecoded(unpack, fullUrl, headers, timeout);
            received = true;
        } catch (Throwable t) {
            client.config.logger.logLevelThrowable(
                    11,
                    StringDecoder.decode("", ""),
                    t);
            // Only a NetworkException reaches the caller; any other failure leaves received false,
            // and the method returns null.
            if (t instanceof NetworkException) throw (NetworkException) t;
        }
        if (received) {
            client.config.logger.logLevelAlt(11, StringDecoder.decode("", ""), responseBody);
            JSONObject root = client.parseJson(responseBody);
            // The response counts only when its parsed root has a status field equal to the
            // decoded constant; the nested object is then taken, and it may itself be null.
            int i = (root != null && StringDecoder.decode("", "").equals(root.optString(StringDecoder.decode("", ""), "")) ? 1 : 0);
            if (i != 0) {
                json = root.optJSONObject(StringDecoder.decode("", ""));
            }
        }
        if (json != null) {
            this.cachedConfig = json;

            // changed compares against the config held by appConfig before setConfig stores the
            // new one, so the listener learns whether the content differs.
            boolean changed = !JsonUtils2.isEqual(appConfig.getCachedConfig(), json);
            config.logger.logLevelAlt(2, StringDecoder.decode("", ""), changed);
            configStore.setConfig(json);
            ConfigChangeListener listener = config.configListener;
            if (listener != null) {
                listener.onConfigChanged(changed, json);
            }
            return json;
        }
        return null;
    }

}
