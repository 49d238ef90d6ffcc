package app.telemetry

import org.json.JSONObject

/** An answer of the link service: its code and message, and its data read as T. */
class ApiResult<T>(val code: Int, val message: String?, val data: T?) {

    object Factory {
        fun <T : JsonEntity> fromJson(json: String, cls: Class<T>): ApiResult<T> {
            val root = JSONObject(json)
            val data = root.optJSONObject("data")?.let { JsonEntity.fromJson(it, cls) }
            return ApiResult(root.optInt("code", -1), root.optString("message", null), data)
        }

        fun <T> fromError(error: Throwable): ApiResult<T> = ApiResult(-1, error.toString(), null)
    }

    companion object {
        @JvmField
        val factory = Factory
    }
}
