/*
 * Derives a fingerprint string from the app's first signing certificate. It reads the signers,
 * parses the first as X.509, digests its encoding with a decoded algorithm, and renders each byte
 * as two uppercase hex digits joined by colons. Any failure is logged and rethrown as a
 * RuntimeException.
 */
package com.evtelin.connect.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.evtelin.connect.cache.ContextLocal;

import StringKeys.StringDecoder;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

@SuppressWarnings("NullableProblems")
public class GenerateSecretUtil {

    /**
     * 拼接字符串
     */
    private static String appends(StringBuilder sb, String append) {
        // Prepends decoded padding to a one-character hex string.
        return sb.append(StringDecoder.decode("", ""))
                .append(append)
                .toString();
    }

    public static String getSecurityKey() {
        Signature[] contentSigners = null;
        Context context = ContextLocal.getContext();
        PackageManager pm = null;
        String packageName = null;

        try {
            pm = context.getPackageManager();
            packageName = context.getPackageName();

            // Only API levels above 28 use SigningInfo, falling back to the signing history when
            // getApkContentsSigners returns null.
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.P) {
                SigningInfo signInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                contentSigners = signInfo.getApkContentsSigners();
                if (contentSigners ==null) {
                    contentSigners = signInfo.getSigningCertificateHistory();
                }
            }

            // Older levels, or a null result above, fall back to the GET_SIGNATURES query.
            if (contentSigners ==null) {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                contentSigners = packageInfo.signatures ;
            }

            // Only the first signer is used. An empty array throws here, and the catch below
            // handles it.
            byte[] temp = contentSigners [0].toByteArray();
            ByteArrayInputStream tempInputStream = new ByteArrayInputStream(temp);
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode("", "")).generateCertificate(tempInputStream);

            MessageDigest messageDigest;

            messageDigest = MessageDigest.getInstance(StringDecoder.decode("", ""));
            byte[] publicKey = messageDigest.digest(certificate.getEncoded());

            tempInputStream.close();

            // The capacity of two characters per byte leaves out the colons.
            StringBuilder kb = new StringBuilder(publicKey.length << 1);
            for (int i = 0; i < publicKey.length; i++) {
                StringBuilder sb = new StringBuilder();
                String hexString;

                // toHexString on a byte sign-extends negative values, so -1 gives "ffffffff" and
                // the last two characters, "ff", are kept. 10 gives "a", which is then padded.
                hexString = Integer.toHexString(publicKey[i]);
                int length = hexString.length();
                if (length == 1) {
                    hexString = appends(sb, hexString);
                }else if(length > 2) {
                    hexString = hexString.substring(length-2, length);
                }
                kb.append(hexString.toUpperCase());
                // A colon separates bytes, with none after the last, so bytes 0xAB, 0xCD give
                // "AB:CD".
                if(i<publicKey.length-1) {
                    kb.append(':');
                }

            }
            return kb.toString();
        } catch (Throwable e) {
            // The cause is logged at error level and rethrown wrapped.
            ConnectLogUtil.output(e, StringDecoder.decode("", ""));
            throw new RuntimeException(e);
        }
    }

}
