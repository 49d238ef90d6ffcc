/*
 * Sends GET and POST requests through the HTTP client taken from AppInfo and parses each UTF-8
 * response body into an ApiResult. Both calls put the request parameters into the URL query with
 * buildUrl, pass that URL through paramEncryptor.encryptUrl and attach the headers from
 * commonParams. They differ on failure: fetchConfig turns any Throwable into null, while
 * postRequest wraps it with ApiResult.factory.fromError.
 */
package app.telemetry

import android.net.Uri
import org.json.JSONObject

class ApiClient(var settings: AppInfo) {

    fun fetchConfig(baseUrl: String, params: ApiRequest): ApiResult<DeepLinkData>? {
        return try {
            val result = settings.getHttpClient()
                .request(
                    NetworkClient.GET,
                    settings.paramEncryptor.encryptUrl(buildUrl(baseUrl, params.toJson())),
                    null,
                    commonParams(),
                    0,
                    true,
                    60000
                )
            return ApiResult.factory.fromJson(result.toString(Charsets.UTF_8), DeepLinkData::class.java)
        } catch (throwable: Throwable) {
            null
        }
    }

    fun postRequest(baseUrl: String,  info: ClientInfo, params: ApiRequest): ApiResult<ConfigEntry> {
        return try {
            val result = settings.getHttpClient()
                .request(
                    NetworkClient.POST,
                    settings.paramEncryptor.encryptUrl(buildUrl(baseUrl, params.toJson())),
                    info.toJson(),
                    commonParams(),
                    0,
                    true,
                    60000
                )
            return ApiResult.factory.fromJson(result.toString(Charsets.UTF_8), ConfigEntry::class.java)
        } catch (throwable: Throwable) {
            return ApiResult.factory.fromError(throwable)
        }
    }

    /**
     * Only parameters with a non-empty string value are appended; for example, a base of "base"
     * with {"a":"1","b":""} gives "base?a=1".
     */
    fun buildUrl(baseUrl: String, params: JSONObject): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        for (key in params.keys()) {
            val value = params.optString(key)
            if (value != null && value.isNotEmpty()) {
                builder.appendQueryParameter(key, params.optString(key))
            }
        }
        return builder.build().toString()
    }

    /**
     * When dynamicHeaders is set, its supplied map replaces the static headers; the result then
     * goes through ParamEncryptor.addEncryptionHeader.
     */
    fun commonParams(): HashMap<String, String> {
        val params = HashMap<String, String>(2)
        val r = settings.config
        if (r != null) {
            @Suppress("UNCHECKED_CAST")
            val headers = if (r.dynamicHeaders != null) r.dynamicHeaders!!.get() as Map<String, String>? else r.headers
            if (headers != null && !headers.isEmpty()) {
                params.putAll(headers)
            }
        }
        return ParamEncryptor.addEncryptionHeader(params, settings)
    }
}
