/*
 * Looks up location data for an IP address over HTTP, using one shared OkHttpClient. A second
 * request then sends the country, region, city and IP fields together as one text query and
 * rebuilds the result from the reply. fetchLocation starts the chain, IpLookupCallback parses the
 * first reply with Gson and calls queryTexts, and TextResponseCallback splits the answer back into
 * parts. queryText is a single-text variant. All requests run asynchronously, so results reach the
 * LoadCallback on OkHttp's background threads, and every address is prefixed with baseUrl or with
 * nothing when it is null.
 */
package network

import android.support.v4.media.e_2
import android.util.Log
import androidx.appcompat.view.a_2
import com.dorlarex.libui.utils.LoadCallback
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import strings.StringDecoder
import java.io.IOException

/**
 * 网络请求客户端
 */
object ApiClient {
    /**
     * One client serves every request, so all calls share its connection pool and dispatcher.
     */
    private val client = OkHttpClient()

    /** Where the lookups go: null for the services the app names, or another server's base URL (a test's or the start's). */
    @JvmField
    var baseUrl: String? = null

    /**
     * 获取位置信息
     */
    fun fetchLocation(ipAddress: String, callback: LoadCallback<SearchResult>) {
        // 拼接请求地址
        val url = (baseUrl ?: "") + e_2.a("", "", StringBuilder(), ipAddress, "", "")
        
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        // onComplete is signalled before the request is enqueued, so the caller sees it ahead of
        // onDataLoaded or onError, which arrive later on a background thread.
        callback.onComplete()
        client.newCall(request).enqueue(IpLookupCallback(callback))
    }

    /**
     * IP查询回调
     */
    private class IpLookupCallback(private val callback: LoadCallback<SearchResult>) : Callback {
        /**
         * A transport failure reports the exception's message, or a fixed fallback text when the
         * message is null.
         */
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            callback.onError(e.localizedMessage ?: StringDecoder.decode("", ""))
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            // On a non-2xx status the body is never read and the caller only gets onError.
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    val searchResult = try {
                        parseResult(responseBody)
                    } catch (e: RuntimeException) { // not JSON of this shape (JsonParseException), or empty (null)
                        callback.onError(e.localizedMessage ?: StringDecoder.decode("", ""))
                        return
                    }
                    // ip is the one field forced non-null below. sanitize returns an empty string
                    // for null, so the !! that follows cannot fail.
                    searchResult.ip = sanitize(searchResult.ip)
                    
                    // 查询位置各字段对应的文本
                    val queries = listOf(
                        searchResult.country,
                        searchResult.region,
                        searchResult.city,
                        searchResult.ip!!
                    )

                    // The four values go out in one request. The reply is used only if it splits
                    // into exactly four parts, taken by position as country, region, city and ip.
                    // For example, a reply of three parts falls back to the untranslated
                    // searchResult.
                    queryTexts(queries, object : LoadCallback<String> {
                        override fun onDataLoaded(data: List<String>?) {
                            if (data != null && data.size == queries.size) {
                                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data)
                                callback.onDataLoaded(listOf(
                                    SearchResult(
                                        data[0], data[1], data[2], data[3]
                                    )
                                ))
                            } else {
                                callback.onDataLoaded(listOf(searchResult))
                            }
                        }

                        // A failed text query is not passed on as an error; the caller still
                        // receives the parsed, untranslated result.
                        override fun onError(error: String?) {
                            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error)
                            callback.onDataLoaded(listOf(searchResult))
                        }

                        // Forwarding this means the outer callback gets onComplete a second time,
                        // when queryTexts starts its request.
                        override fun onComplete() {
                            callback.onComplete()
                        }
                    })
                } else {
                    callback.onError(StringDecoder.decode("", ""))
                }
                
                response.body?.close()
            } else {
                callback.onError(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * 解析位置信息
     */
    private fun parseResult(content: String): SearchResult {
        // A new Gson instance is created on each call, so no parser state is shared between
        // responses.
        return Gson().fromJson(content, SearchResult::class.java)
    }

    /**
     * 批量文本查询
     */
    private fun queryTexts(texts: List<String>, callback: LoadCallback<String>) {
        // All texts travel in one URL, joined in list order, which is why the reply's parts can be
        // matched back by position.
        val url = (baseUrl ?: "") + StringDecoder.decode("", "") + 
                 texts.joinToString(StringDecoder.decode("", ""))
        
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + url)

        val request = Request.Builder()
            .url(url)
            .header(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            .header(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            .build()

        // As in fetchLocation, onComplete is signalled before the request is enqueued.
        callback.onComplete()
        client.newCall(request).enqueue(TextResponseCallback(callback))
    }

    /**
     * 批量文本查询回调
     */
    private class TextResponseCallback(private val callback: LoadCallback<String>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            callback.onError(e.localizedMessage ?: StringDecoder.decode("", ""))
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val content = response.body?.string()
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + content)
                
                if (content != null) {
                    try {
                        val json = JSONObject(content)
                        // The wanted text sits inside a nested object. A body that is not JSON or
                        // lacks either key raises JSONException, which is reported through
                        // onError.
                        val responseData = json.getJSONObject(StringDecoder.decode("", ""))
                        val texts = responseData.getString(StringDecoder.decode("", ""))
                        
                        // split keeps empty pieces, so the part count follows only from the
                        // separators present. For example, three separators yield four parts,
                        // matching the four queries built in IpLookupCallback.
                        val result = texts.split(StringDecoder.decode("", ""))
                        callback.onDataLoaded(result)
                    } catch (e: JSONException) {
                        callback.onError(e.localizedMessage ?: StringDecoder.decode("", ""))
                    }
                } else {
                    callback.onError(StringDecoder.decode("", ""))
                }
            } else {
                callback.onError(StringDecoder.decode("", ""))
            }
            
            // The body is closed once after every branch here, including the error branches.
            response.body?.close()
        }
    }

    /**
     * 查询单个文本
     */
    fun queryText(text: String, callback: LoadCallback<String>) {
        // 拼接请求地址
        val url = (baseUrl ?: "") + a_2.a("", "", StringBuilder(), text)
        
        val request = Request.Builder()
            .url(url)
            .header(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            .header(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            .build()

        callback.onComplete()
        client.newCall(request).enqueue(SingleTextCallback(callback))
    }

    /**
     * 单文本查询回调
     */
    private class SingleTextCallback(private val callback: LoadCallback<String>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            callback.onError(e.localizedMessage ?: StringDecoder.decode("", ""))
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val content = response.body?.string()
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + content)
                
                if (content != null) {
                    try {
                        val json = JSONObject(content)
                        // This uses the same nested lookup as the batch reply, but the text is
                        // returned whole as a one-element list, without splitting.
                        val result = json.getJSONObject(StringDecoder.decode("", ""))
                            .getString(StringDecoder.decode("", ""))
                        callback.onDataLoaded(listOf(result))
                    } catch (e: JSONException) {
                        callback.onError(e.localizedMessage ?: StringDecoder.decode("", ""))
                    }
                } else {
                    callback.onError(StringDecoder.decode("", ""))
                }
            } else {
                callback.onError(StringDecoder.decode("", ""))
            }
            
            response.body?.close()
        }
    }

    /**
     * 清理无效数据：为空或含无效标记时返回空字符串
     */
    private fun sanitize(text: String?): String {
        // For example, null gives "", and text containing the marker also gives "". Any other text
        // passes through unchanged, so the result is never null.
        return if (text == null || text.contains(StringDecoder.decode("", ""))) "" else text
    }
}
