/*
 * Resolves deep-link and attribution data on a private background thread and hands the results to
 * the app's state listener. `onReport` first restores any cached link record into the device
 * header, then posts message 0 when nothing is stored under the tracked key or the config forces a
 * link request. Message 0 builds a request from clipboard parameters or an empty object, adds
 * device and config identifiers, posts it, and reports attribution. Message 1 waits for the config
 * store to sync, fetches link data for a target id, caches it and reapplies it. All steps share
 * the `storage` cache, so what one message writes, `applyStoredParams` reads later.
 */
package app.telemetry

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.descriptor.UploadListener
import com.bytedance.applog.alink.util.LinkUtils
import org.json.JSONObject
import stringkeys.StringDecoder

class IdentitySync(var config: AppContext) : Handler.Callback, UploadListener {
    /**
     * Counts delayed re-posts of message 1 and is shared by every such message; once it reaches
     * `maxRetries`, further unsynced attempts are logged and dropped.
     */
    var retryCount = 0
    /**
     * Sent as an event parameter after a successful message-1 fetch; a null value makes
     * `JSONObject.put` remove that key, so the event then lacks it.
     */
    var pendingId: String? = null
    var maxRetries = 10
    /**
     * While false, message 0 starts from an empty JSON object instead of reading the clipboard.
     */
    var clipboardEnabled = false

    var requester: ApiClient = ApiClient(config.appInfo)
    /**
     * Key-value cache with per-entry expiry; the third argument is the storage name derived from
     * the app info.
     */
    var storage: KvCache = KvCache(
        config.appConfig.hostProvider,
        config.appInfo.context,
        StorageNames.nameFor(config.appInfo, StringDecoder.decode("", ""))
    )

    /**
     * The thread starts only on first access to `handler`, and every message then runs serially on
     * it, off the caller's thread.
     */
    val handlerLazy = lazy {
        val thread = HandlerThread(StringDecoder.decode("", ""))
        thread.start()
        Handler(thread.looper, this)
    }
    val handler by handlerLazy

    /**
     * Keys copied from the stored link record into individual device-header values.
     */
    val headerKeys = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    )

    /**
     * Keys gathered into one JSON object and stored under a single config key.
     */
    val paramKeys = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    )

    override fun onReport(
        changed: Boolean,
        oldDid: String?,
        newDid: String,
        oldIid: String,
        newIid: String,
        oldSsid: String,
        newSsid: String
    ) {
        // Runs first so headers from an earlier link record are in place before any new request
        // reads them.
        applyStoredParams()
        val aid = storage.getString(StringDecoder.decode("", ""))
        val isFirstRequest = aid.isNullOrEmpty()
        if (isFirstRequest) {
            storage.putString(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                -1L
            )
        }
        // The message object records whether this is a repeat: a first request posts `false`, and
        // a later forced request posts `true`.
        if (isFirstRequest || config.isLinkRequestForced()) {
            handler.sendMessage(handler.obtainMessage(0, !isFirstRequest))
        }
        // Registers this object as an upload listener on every report.
        config.appInfo.addUploadListener(this)
    }

    fun getLogger() = config.appInfo.logger

    // Pushes the stored link record into the device header and the engine.
    fun applyStoredParams() {
        val params = JSONObject()
        val headers = JSONObject()
        val record = storage.getObject(StringDecoder.decode("", ""), DeepLinkData::class.java)?.toJson()
        // Nothing is applied from the record when no record is stored or it has expired.
        record?.let { json ->
            headerKeys.forEach { key ->
                headers.put(key, json.optString(key, null))
            }
            paramKeys.forEach { key ->
                if (key == StringDecoder.decode("", "")) {
                    // This one key is stored as 1 or 0 instead of a boolean; a missing value
                    // becomes 0.
                    params.put(key, if (json.optBoolean(key)) 1 else 0)
                } else {
                    params.put(key, json.optString(key, null))
                }
            }
            config.configStore?.updateValue(StringDecoder.decode("", ""), params)
            config.configStore?.let { cfg ->
                headers.keys().forEach { key ->
                    cfg.updateValue(key, headers.optString(key))
                }
            }
        }
        // The stored value is exposed as a custom value independently of whether a link record
        // exists.
        val aid = storage.getString(StringDecoder.decode("", ""))
        if (!aid.isNullOrEmpty()) {
            config.appInfo.putCustomValue(StringDecoder.decode("", ""), aid)
        }
    }

    /**
     * Always returns true, so the looper treats every message as handled, including unknown `what`
     * codes.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg?.what) {
            // 1: resolve a target id; waits for the device header to sync first
            1 -> {
                // If `configStore` is null the comparison is false and the fetch proceeds without
                // waiting.
                if (config.configStore?.getSyncStatus() == 0) {
                    if (retryCount < maxRetries) {
                        retryCount++
                        getLogger().logLevelAlt(3, StringDecoder.decode("", ""), retryCount)
                        // Re-posts the same `what` and payload after 500 ms; with `maxRetries` at
                        // 10, waiting lasts at most about 5 seconds before the request is dropped.
                        handler.sendMessageDelayed(handler.obtainMessage(msg!!.what, msg.obj), 500L)
                    } else {
                        getLogger().logLevelSixth(3, StringDecoder.decode("", ""))
                    }
                } else {
                    // The payload must be an `ApiRequest`, or the cast throws.
                    val params = msg!!.obj as ApiRequest
                    val targetId = params.targetId
                    // An empty or null target id ends the message without a request.
                    if (!targetId.isNullOrEmpty()) {
                        params.tag = StringDecoder.decode("", "")
                        params.uid = config.appInfo.uniqueId
                        params.did = config.appInfo.did
                        params.iid = config.appInfo.iid
                        params.ssid = config.appInfo.ssid
                        params.configAppKey = config.configStore?.getConfigAppKey()
                        params.localConfigId = config.configStore?.getLocalConfigId()
                        params.firstHeaderValue = config.configStore?.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                        params.secondHeaderValue = config.configStore?.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                        params.nestedHeaderValue = config.configStore?.getConfigValue(StringDecoder.decode("", ""), null, JSONObject::class.java)?.optString(StringDecoder.decode("", ""))
                        params.thirdHeaderValue = config.configStore?.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                        val ttServerChannelConfig = config.getServiceDescriptor()
                        // No fetch happens when the service descriptor has no value, leaving
                        // `response` null.
                        val response = ttServerChannelConfig.getValue()?.let { requester.fetchConfig(it, params) }

                        // Data of another type would make this cast throw; null data skips all
                        // handling silently.
                        val cfg = response?.data as DeepLinkData?
                        if (cfg != null) {
                            cfg.targetId = targetId
                            // 2592000000 ms is 30 days, after which `applyStoredParams` no longer
                            // finds the record.
                            storage.putObject(StringDecoder.decode("", ""), cfg, 2592000000L)
                            val evtParams = JSONObject()
                            evtParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            evtParams.put(StringDecoder.decode("", ""), pendingId)
                            config.appInfo.receive(CustomEvent(StringDecoder.decode("", ""), evtParams))
                            // Reapplies so the freshly stored record updates headers and config
                            // right away.
                            applyStoredParams()
                            val listener = config.appInfo.stateListener
                            listener?.onDeepLinkData(cfg.toResult(), null)
                        }
                    }
                }
            }
            // 0: request link data with the clipboard params, if enabled
            0 -> {
                val link = if (clipboardEnabled) {
                    LinkUtils.getParamFromClipboard(config.appInfo.context)
                } else {
                    JSONObject()
                }
                getLogger().logLevelAlt(3, StringDecoder.decode("", ""), link)
                // A null clipboard result falls back to an empty object; a failed conversion skips
                // the whole request.
                val req = JsonEntity.fromJson(link ?: JSONObject(), ApiRequest::class.java)
                if (req != null) {
                    val isRepeatRequest = msg!!.obj as Boolean
                    req.uid = config.appInfo.uniqueId
                    req.did = config.appInfo.did
                    req.iid = config.appInfo.iid
                    req.ssid = config.appInfo.ssid
                    if (!req.linkUid.isNullOrEmpty()) {
                        config.appInfo.setUserId(req.linkUid!!)
                    }
                    if (!req.cachedParam.isNullOrEmpty()) {
                        // 31536000000 ms is 365 days.
                        storage.putString(StringDecoder.decode("", ""), req.cachedParam!!, 31536000000L)
                    }
                    val ttServerChannelConfig = config.getServiceDescriptor()
                    val url = ttServerChannelConfig.getExtra()
                    // The post is made only when the descriptor supplies an extra URL; otherwise
                    // `response` stays null and the error branch runs.
                    val response = url?.let {
                        val deviceInfo = ClientInfo()
                        val context = config.configStore
                        // Without a config store, the request carries a `ClientInfo` holding only
                        // its default fields.
                        if (context != null) {
                            deviceInfo.cachedDeviceId = context.getCachedDeviceId()
                            deviceInfo.tag = StringDecoder.decode("", "")
                            deviceInfo.deviceIdNumber = context.getDeviceIdNumber()
                            deviceInfo.configAppKey = context.getConfigAppKey()
                            deviceInfo.localConfigId = context.getLocalConfigId()
                            val levelConfig = context.getConfigValue(StringDecoder.decode("", ""), null, JSONObject::class.java)
                            deviceInfo.accountId = context.getAccountId()
                            deviceInfo.nestedHeaderValue = levelConfig?.optString(StringDecoder.decode("", ""))
                            deviceInfo.firstHeaderValue = context.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                            deviceInfo.secondHeaderValue = context.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                            deviceInfo.thirdHeaderValue = context.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                            deviceInfo.fourthHeaderValue = context.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                            deviceInfo.forceSync = context.isForceSync()
                            deviceInfo.repeatRequest = isRepeatRequest
                            deviceInfo.deviceSerial = context.getDeviceSerial()
                            deviceInfo.fifthHeaderValue = context.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                            deviceInfo.sixthHeaderValue = context.getConfigValue(StringDecoder.decode("", ""), null, String::class.java)
                        }
                        requester.postRequest(it, deviceInfo, req)
                    }
                    val cfg = response?.data as ConfigEntry?
                    if (cfg != null) {
                        // Attribution is delivered once: the flag is cleared, and the entry is
                        // stored with -1L expiry before notifying.
                        if (cfg.unconsumed) {
                            cfg.unconsumed = false
                            storage.putObject(StringDecoder.decode("", ""), cfg, -1L)
                            val params = JSONObject()
                            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            config.appInfo.receive(CustomEvent(StringDecoder.decode("", ""), params))
                            val listener = config.appInfo.stateListener
                            listener?.onAttributionData(cfg.toResult(), null)
                        } else {
                            // A record that was already consumed is reported as an error rather
                            // than delivered again.
                            val listener = config.appInfo.stateListener
                            listener?.onAttributionError(IllegalStateException(StringDecoder.decode("", "")))
                        }
                    } else {
                        val factory = ErrorFactory
                        val listener = config.appInfo.stateListener
                        // The error text comes from `ErrorFactory` applied to the server message,
                        // which is null when no request was made.
                        listener?.onAttributionError(IllegalStateException(factory.invoke(response?.message)))
                    }
                }
            }
        }
        return true
    }

    /**
     * The remaining upload callbacks have no work here.
     */
    override fun onBatchReady(did: String, iid: String, ssid: String) {}
    override fun onBatchFailed(vids: String, extVids: String) {}
    override fun onUploaded(changed: Boolean, abConfig: JSONObject) {}
    override fun onResponse(changed: Boolean, config: JSONObject?) {}
}
