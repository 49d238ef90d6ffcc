/*
 * Binds a map of IDs for the active config by POSTing them, on a background executor, to the
 * footer URL from the service descriptor. It then reports success or failure to an optional
 * IDBindCallback. Each callback is posted to a main-looper handler, so it runs on the main thread.
 * With no callback, only the log lines remain.
 */
package app.telemetry

import android.os.Handler
import android.os.Looper
import app.log.Logger2
import app.descriptor.RequestOptions
import app.strings.StringDecoder
import com.bytedance.applog.oneid.IDBindCallback
import com.bytedance.applog.oneid.IDBindResult
import org.json.JSONObject

class OneIdBinder(val appContext: AppContext) {

    private val context = appContext.appInfo
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val logger: Logger2 = context.logger

    fun bindIds(ids: Map<String, String>, callback: IDBindCallback?) {
        ThreadPools.executor.submit {
            val root = JSONObject()
            val config = appContext.configStore.activeConfig
            // The active config's fields are merged into the root, so the request carries them
            // next to the ids.
            ReflectUtils.mergeJson(root, config)
            logger.logLevelAlt(15, StringDecoder.decode("", ""), ids)
            val idsJson = JSONObject().apply {
                ids.forEach { (key, value) -> put(key, value) }
            }
            root.put(StringDecoder.decode("", ""), idsJson)

            // The merged body is wrapped with a timestamp before it is sent.
            val packed = NetworkClient.wrapWithTimestamp(root)
            val dataSend = appContext.getServiceDescriptor()
            val footerUrl = dataSend.getFooter()

            val respJson = footerUrl?.let { footer ->
                val client = context.networkClient
                client.config.logger.logLevelAlt(11, StringDecoder.decode("", ""), footer, packed)
                val headers = client.buildHeaders()
                var response: String? = null
                try {
                    // If the request throws, the error is only logged, and parseJson receives a
                    // null response.
                    response = String(client.config.getHttpClient().request(NetworkClient.POST, client.config.urlBuilder.appendQueryParams(config, footer, true, RequestOptions.DEFAULT), packed, headers, 0, true, 60000))
                    client.config.logger.logLevelAlt(11, StringDecoder.decode("", ""), response)
                } catch (e: Exception) {
                    client.config.logger.logLevelThrowable(11, StringDecoder.decode("", ""), e)
                }
                client.parseJson(response)
            }

            // This branch is reached when there is no footer URL or when parseJson returns null,
            // and the callback gets code -2.
            if (respJson == null) {
                val msg = MessageBuilder.build(StringDecoder.decode("", ""), footerUrl)
                logger.logLevelSixth(15, msg)
                if (null != callback) {
                    handler.post(BindFailRunnable(callback, -2, msg))
                }
                return@submit
            }
            val code = respJson.optInt(StringDecoder.decode("", ""))
            // Any status other than 200 is passed to the callback together with the message text
            // from the reply.
            if (200 != code) {
                val msg = respJson.optString(StringDecoder.decode("", ""))
                logger.logLevelSixth(15, msg)
                if (null != callback) {
                    handler.post(BindFailRunnable(callback, code, msg))
                }
                return@submit
            }

            val data = respJson.optJSONObject(StringDecoder.decode("", ""))
            // If the data object is missing, both result fields are null.
            val result = IDBindResult(
                data?.optString(StringDecoder.decode("", "")),
                data?.optString(StringDecoder.decode("", "")),
            )
            logger.logLevelAlt(15, StringDecoder.decode("", ""), result)
            if (null != callback) {
                handler.post(BindSuccessRunnable(callback, result))
            }
        }
    }
}
