/*
 * Helpers over HttpURLConnection for GET, form or JSON POST, and streamed download. Each opens a
 * fresh connection, passes it through ConnectionWrapper and ConnectionConfigurator, and
 * disconnects in finally. The GET and POST helpers do not throw. Failures go into the returned
 * HttpResponse through handleError, which keeps any HTTP status in httpCode and puts a network
 * error code and message in code and body. downloadUrlToStream instead lets IOExceptions reach its
 * caller, and reports start, progress and end to an AdHttpResponseListener.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.config.DebugSwitch;
import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkErrorCode;
import com.kwad.sdk.core.network.ConnectionConfigurator;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ExceptionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

public final class HttpRequest {

  /**
   * Reads the body only when isNeedData is true; otherwise body is the empty string. The whole
   * body is buffered in memory and turned into a String with ByteArrayOutputStream.toString, which
   * uses the platform default charset.
   */
  public static HttpResponse requestGet(String url, Map<String, String> headers, boolean isNeedData) {
    HttpResponse httpResponse = new HttpResponse();
    HttpURLConnection connection = null;
    InputStream in = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      ConnectionWrapper.wrapHttpURLConnection(connection);
      // Caller headers are set before the fixed method and header below, so on a clash those fixed
      // values win.
      applyHeaders(connection, headers);

      connection.setRequestMethod(StringDecoder.decode("", ""));
      connection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      ConnectionConfigurator.configure(connection);

      // getResponseCode sends the request. If it throws, code is still 0, so handleError reports
      // httpCode -1.
      int code = connection.getResponseCode();

      httpResponse.code = code;
      httpResponse.httpCode = code;

      ByteArrayOutputStream result = new ByteArrayOutputStream();
      if (isNeedData) {
        in = connection.getInputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = in.read(buffer)) != -1) {
          result.write(buffer, 0, length);
        }
      }
      httpResponse.body = result.toString();
    } catch (Exception e) {
      handleError(httpResponse, e);
    } finally {
      IoUtils.disconnectQuietly(connection);
      IoUtils.closeQuietly(in);
    }
    return httpResponse;
  }

  /**
   * Looks for the length header among all response headers, comparing each non-null key after
   * lowercasing it. The null key holds the status line. A value that fails to parse is skipped and
   * the search goes on. It returns -1 when nothing usable is found, and that -1 reaches the
   * progress listener as the total.
   */
  private static long getContentLength(HttpURLConnection conn) {
    String keyContentLength = StringDecoder.decode("", "");
    Map<String, List<String>> headers = conn.getHeaderFields();
    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
      String key = entry.getKey();
      if (key != null && keyContentLength.equals(key.toLowerCase())) {
        try {
          String value = entry.getValue().get(0);
          return Long.parseLong(value);
        } catch (Throwable ee) {
          // ignore
        }
      }
    }

    return -1;
  }

  /**
   * Builds the form body from key, a decoded separator, the URL-encoded value and a decoded
   * delimiter for each entry. Keys are not encoded. A null map sends no body. An empty map gives
   * the empty string, which requestPost also treats as no body.
   */
  public static HttpResponse doPost(String url, Map<String, String> headers,
                                    Map<String, String> params) {
    String paramsStr = null;
    if (params != null) {
      StringBuilder sb = new StringBuilder();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        String paramValue = encode(entry.getValue());
        sb.append(entry.getKey()).append(StringDecoder.decode("", "")).append(paramValue).append(StringDecoder.decode("", ""));
      }
      // drop the trailing separator
      paramsStr = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }
    return requestPost(url, headers, paramsStr, false);
  }

  /**
   * bytesLimit picks the mode. If it is positive, bytes are read and thrown away until more than
   * bytesLimit have arrived. If it is negative, everything is copied to os, when os is non-null,
   * until end of stream or until the listener asks to stop. If it is zero, the request is still
   * made but nothing is read. It returns true whenever no exception occurs; after cleanup,
   * exceptions reach the caller.
   */
  public static boolean downloadUrlToStream(String url, OutputStream os, long bytesLimit, AdHttpResponseListener listener) throws IOException {
    HttpURLConnection connection = null;
    InputStream in = null;
    OutputStream out = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      ConnectionWrapper.wrapHttpURLConnection(connection);

      AdHttpResponseHelper.notifyResponseStart(listener);

      connection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      // Connect timeout 10 s, read timeout 120 s.
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(120000);
      connection.setUseCaches(false);
      connection.setDoInput(true);
      connection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      connection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      ConnectionConfigurator.configure(connection);

      // Reading the header fields here sends the request, before the input stream is opened.
      long contentLength = getContentLength(connection);

      in = new BufferedInputStream(connection.getInputStream());

      byte[] buffer = new byte[1024];

      int count;
      long readBytes = 0;

      if (bytesLimit > 0) {
        // only reads up to the limit, nothing is written to the output
        while ((count = in.read(buffer)) != -1) {
          readBytes += count;
          AdHttpResponseHelper.notifyResponseProgress(listener, readBytes, contentLength);
          // The check runs after each read, so it can go past the limit by up to one buffer. With
          // a limit of 1500 and full 1024-byte reads, 1024 passes, 2048 stops.
          if (readBytes > bytesLimit) {
            break;
          }
        }
      } else if (bytesLimit < 0) {
        if (os != null) {
          // The wrapper is closed in finally, and closing a BufferedOutputStream also closes the
          // caller's os.
          out = new BufferedOutputStream(os);
        }

        while ((count = in.read(buffer)) != -1) {
          if (out != null) {
            out.write(buffer, 0, count);
          }
          readBytes += count;
          // the listener returns true to stop the download
          if (AdHttpResponseHelper.notifyResponseProgress(listener, readBytes, contentLength)) {
            break;
          }
        }

        if (out != null) {
          // Flushed before the end notification, so the listener is told only once all bytes reach
          // os.
          out.flush();
        }
      }

      // Skipped when an exception escapes, so the listener then gets a start but no end.
      AdHttpResponseHelper.notifyResponseEnd(listener);

      return true;

    } finally {
      IoUtils.closeQuietly(out);
      IoUtils.closeQuietly(in);

      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /**
   * Null or empty values become "". An encoding failure is logged and also gives "", so the
   * request still goes ahead.
   */
  private static String encode(String value) {
    if (TextUtils.isEmpty(value)) {
      return "";
    }

    try {
      return URLEncoder.encode(value, StringDecoder.decode("", ""));
    } catch (UnsupportedEncodingException e) {
      AdLogger.printStackTrace(e);
    }
    return "";
  }

  /**
   * Sends the JSONObject's toString form as the body; a null object sends no body.
   */
  public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject params) {
    String data = null;
    if (params != null) {
      data = params.toString();
    }
    return requestPost(url, headers, data, true);
  }

  /**
   * Does nothing if the map or the connection is null. Each entry is set with setRequestProperty,
   * which replaces any earlier value for that key.
   */
  private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
    if (headers == null || connection == null) {
      return;
    }

    for (Map.Entry<String, String> entry : headers.entrySet()) {
      connection.setRequestProperty(entry.getKey(), entry.getValue());
    }
  }

  public static HttpResponse doGet(String url, Map<String, String> headers) {
    return requestGet(url, headers, true);
  }

  /**
   * Body bytes come from String.getBytes in the platform default charset. Only a 200 response has
   * its body read, so other status codes leave body null.
   */
  private static HttpResponse requestPost(String url, Map<String, String> headers, String params,
                                          boolean isJson) {
    HttpResponse httpResponse = new HttpResponse();
    HttpURLConnection connection = null;
    OutputStream out = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      ConnectionWrapper.wrapHttpURLConnection(connection);
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setRequestMethod(StringDecoder.decode("", ""));
      if (isJson) {
        connection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      } else {
        connection.setRequestProperty(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
      }

      ConnectionConfigurator.configure(connection);

      // Applied after the content-type choice above, so a caller header with the same key
      // overrides it.
      applyHeaders(connection, headers);

      // The same 5 s value is used for both the connect and read timeouts.
      final int connectTimeout = 5000;
      connection.setConnectTimeout(connectTimeout);
      connection.setReadTimeout(connectTimeout);

      connection.setUseCaches(false);
      connection.connect();
      if (!TextUtils.isEmpty(params)) {
        out = connection.getOutputStream();
        out.write(params.getBytes());
        out.flush();
      }

      int code = connection.getResponseCode();
      httpResponse.code = code;
      httpResponse.httpCode = code;
      if (code == HttpURLConnection.HTTP_OK) {
        httpResponse.body = readBody(connection.getInputStream());
      }
    } catch (Exception e) {
      handleError(httpResponse, e);
    } finally {
      IoUtils.disconnectQuietly(connection);
      IoUtils.closeQuietly(out);
    }
    return httpResponse;
  }

  /**
   * httpCode keeps a received status. For example, a 500 followed by a read failure keeps 500, but
   * a failure before any response leaves code at 0 and gives -1. A timeout gets the fixed timeout
   * message. Any other exception gets the failure message plus the stack trace.
   */
  private static void handleError(@NonNull HttpResponse response, Exception e) {
    response.httpCode = response.code == 0 ? -1 : response.code;
    response.exception = e;
    if (e instanceof SocketTimeoutException) {
      response.code = NetworkErrorCode.REQUEST_TIMEOUT.errorCode;
      response.body = NetworkErrorCode.REQUEST_TIMEOUT.msg;
    } else {
      response.code = NetworkErrorCode.REQUEST_FAILED.errorCode;
      response.body = NetworkErrorCode.REQUEST_FAILED.msg + StringDecoder.decode("", "")
              + ExceptionUtils.getStackTraceString(e);
    }
    if (DebugSwitch.isDebug) {
      AdLogger.printStackTraceOnly(e);
    }
  }

  /**
   * Always closes the stream, and returns null if reading fails.
   */
  private static String readBody(InputStream in) {
    try {
      return StreamUtils.readString(in);
    } catch (IOException e) {
      AdLogger.printStackTraceOnly(e);
    } finally {
      IoUtils.closeQuietly(in);
    }
    return null;
  }
}
