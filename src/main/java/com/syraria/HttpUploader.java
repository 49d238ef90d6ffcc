package com.syraria;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.utils.UMUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import text.StringResolver;

public class HttpUploader {
    public static synchronized String sendRequest(Context context, String url, String body) {
        HttpsURLConnection httpsURLConnection;
        try {
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            httpsURLConnection.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return !TextUtils.isEmpty(hostname) && (StringResolver.decode("", "").equalsIgnoreCase(hostname)
                            || StringResolver.decode("", "").equalsIgnoreCase(hostname));
                }
            });
            SSLContext sslContext = SSLContext.getInstance(StringResolver.decode("", ""));
            sslContext.init(null, null, new SecureRandom());
            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String appKeyHeader = StringResolver.decode("", "");
        ByteArrayOutputStream responseStream;
        try {
            httpsURLConnection.setRequestProperty(appKeyHeader, UMUtils.getAppkey(context));
            httpsURLConnection.setRequestProperty(StringResolver.decode("", ""), StringResolver.decode("", ""));
            httpsURLConnection.setConnectTimeout(30000);
            httpsURLConnection.setReadTimeout(30000);
            httpsURLConnection.setRequestMethod(StringResolver.decode("", ""));
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.setDoInput(true);
            OutputStream outputStream = httpsURLConnection.getOutputStream();
            byte[] bytes = body.getBytes();
            byte[] compressed;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gzipOutputStream.write(bytes);
                gzipOutputStream.close();
                compressed = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                compressed = null;
            }
            outputStream.write(xorEncode(compressed, UMUtils.getAppkey(context).getBytes()));
            outputStream.flush();
            outputStream.close();
            if (httpsURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream inputStream = httpsURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            responseStream = new ByteArrayOutputStream();
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                responseStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String plainEncoding = StringResolver.decode("", "");
        try {
            String response;
            if (plainEncoding.equals(httpsURLConnection.getContentEncoding())) {
                response = new String(responseStream.toByteArray());
            } else {
                response = new String(xorEncode(responseStream.toByteArray(), UMUtils.getAppkey(context).getBytes()));
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // XORs every byte in place with the cycling key and the low byte of its index; applying it twice restores the data
    public static byte[] xorEncode(byte[] data, byte[] key) {
        if (data != null && data.length != 0 && key != null && key.length != 0) {
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) ((data[i] ^ key[i % key.length]) ^ (i & 255));
            }
        }
        return data;
    }
}
