/*
 * request() does the work: it opens an HttpURLConnection, sets timeouts, method and headers,
 * writes the body on POST, turns any non-2xx status into NetworkException, and answers the body's
 * bytes. It always disconnects at the end. upload(), requestDecoded() and postJson() are built on
 * it, and all send POST with encryption asked for. The AppInfo gives the encryption switch, the
 * encryptor, the logger and the app's headers. The static helpers shape URLs and payloads and need
 * no instance.
 */
package app.telemetry;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's HTTP client: JSON requests to the collector, answered as bytes. */
public class NetworkClient {

    /**
     * Any method value other than POST is sent as GET.
     */
    public static final int GET = 0;
    public static final int POST = 1;

    public final AppInfo config;
    /** Where the device-register task sends its requests. */
    public String baseUrl;

    public NetworkClient(AppInfo config) {
        this.config = config;
    }

    /**
     * Sends a request and hands back the answer's body. A POST carries body as JSON, gzipped and encrypted when
     * encrypt is set and the SDK encrypts; an answer other than 2xx throws NetworkException.
     */
    public byte[] request(int method, String url, JSONObject body, Map<String, String> headers, int responseType,
                          boolean encrypt, int timeout) throws IOException, NetworkException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The one timeout, in milliseconds, is used for both connect and read.
            // HttpURLConnection treats 0 as no limit.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(method == POST ? "POST" : "GET");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // A header with an empty name or a null value is skipped, not sent.
                    if (!TextUtils.isEmpty(header.getKey()) && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            if (method == POST) {
                // A null body posts zero bytes; with encryption on, the empty string is what gets
                // gzipped and encrypted.
                byte[] data = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
                // Both the caller's flag and the SDK's switch must be on; if either is off, plain
                // UTF-8 JSON is sent.
                if (encrypt && config.encryptEnabled) {
                    data = config.paramEncryptor.gzipEncrypt(new String(data, StandardCharsets.UTF_8));
                }
                // Output must be enabled before getOutputStream(). The try block closes the stream
                // before the status is read.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int status = connection.getResponseCode();
            // Example: 204 passes and its body is read; 304 or 500 throws, with that status.
            if (status < 200 || status >= 300) {
                throw new NetworkException(status, connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            // Runs on success and on every exception, so no connection is left open.
            connection.disconnect();
        }
    }

    /** Posts payload to each url in turn until one takes it; the status of the last answer, -1 when none came. */
    public int upload(String[] urls, JSONObject payload, AppConfig appConfig) {
        // -1 stays only when urls is empty or every attempt failed with an IOException. Example:
        // the first url answers 503 and the second throws an IOException, so 503 is answered. Any
        // 2xx answer is reported as 200.
        int status = -1;
        for (String url : urls) {
            try {
                request(POST, url, payload, buildHeaders(), 0, true, (int) appConfig.getTimeout());
                return 200;
            } catch (NetworkException e) {
                status = e.status;
            } catch (IOException e) {
                // Connection failures are only logged and leave status as it was, so the loop goes
                // on to the next url.
                config.logger.logLevelThrowable(11, "upload to " + url, e);
            }
        }
        return status;
    }

    public String requestDecoded(JSONObject body, String url, HashMap<String, String> headers, int timeout)
            throws IOException, NetworkException {
        // The answer's bytes are decoded as UTF-8.
        return new String(request(POST, url, body, headers, 0, true, timeout), StandardCharsets.UTF_8);
    }

    public JSONObject postJson(String url, JSONObject body) throws IOException, NetworkException {
        // Uses the shared headers and a fixed 60000 ms timeout; an empty answer or one that is not
        // JSON gives null.
        return parseJson(requestDecoded(body, url, buildHeaders(), 60000));
    }

    /** The JSON of an answer, or null when it is none. */
    public JSONObject parseJson(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            // A top-level JSON array is also a parse failure here and gives null.
            return new JSONObject(response);
        } catch (JSONException e) {
            config.logger.logLevelThrowable(11, "answer is not JSON", e);
            return null;
        }
    }

    /** The headers of every request: the content type, the app's headers and the encryption mark. */
    public HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Put first so that an app header with the exact same key replaces it.
        headers.put("Content-Type", "application/json; charset=utf-8");
        app.descriptor.AppConfig appConfig = config.getConfig();
        if (appConfig != null && appConfig.getHeaders() != null) {
            headers.putAll(appConfig.getHeaders());
        }
        return ParamEncryptor.addEncryptionHeader(headers, config);
    }

    /** url without the query parameters of the given names. */
    public static String filterQueryParams(String url, String[] names) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as "mailto:x", and URLs with no query, come back unchanged.
        if (uri.isOpaque() || uri.getQuery() == null) {
            return url;
        }
        List<String> removed = Arrays.asList(names);
        // The query is rebuilt from the names kept, in order of first appearance. Example:
        // "a=1&b=2&a=3" without b gives "a=1&a=3". Values are decoded and re-encoded, so their
        // escaping may differ from the input.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!removed.contains(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }

    /** A copy of payload with the time it is sent. */
    public static JSONObject wrapWithTimestamp(JSONObject payload) throws JSONException {
        JSONObject wrapped = new JSONObject();
        JsonUtils2.copy(wrapped, payload);
        // Set after the copy, so it replaces any "timestamp" the payload had. Nested objects are
        // the same instances as in payload.
        wrapped.put("timestamp", System.currentTimeMillis());
        return wrapped;
    }

    public static JSONObject buildBaseInfo(String appKey, String versionName) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("app_key", appKey);
        info.put("app_version", versionName);
        info.put("os", "android");
        info.put("os_version", Build.VERSION.RELEASE);
        return info;
    }

    public static void appendQueryParam(StringBuilder url, String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        url.append(url.indexOf("?") < 0 ? '?' : '&');
        try {
            url.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (IOException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only satisfies
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read() answers -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
