/*
 * Builds TLS socket factories and a host-name verifier for HTTPS clients. createSocketFactory
 * trusts only the certificates loaded from the given raw resources, while
 * createTrustAllSocketFactory uses the platform's default trust. Both return null if setup throws
 * before a context exists. The verifier delegates to verifyHostname through CertHostnameVerifier.
 */
package com.seldaren.kratos.util;

import android.content.Context;

import com.sina.weibo.sdk.utils.LogUtil;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    public static SSLSocketFactory createSocketFactory(Context context, int[] certificates) {

        if (context == null) {
            throw new NullPointerException("context == null");
        }

        SSLContext sslContext = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so only the certificates added below
            // are trusted.
            keyStore.load(null, null);

            final int size = certificates.length;
            for (int i = 0; i < size; i++) {
                InputStream inputStream = context.getResources().openRawResource(certificates[i]);
                // Each certificate is stored under its array index as its alias, for example "0"
                // and then "1".
                keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(inputStream));
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // A null key-manager array means no client certificate is presented.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception thrown before the context is created gives null here instead of an error.
        return (sslContext != null) ? sslContext.getSocketFactory() : null;
    }

    /**
     * Returns a verifier that accepts only the given host names (case-insensitive).
     */
    public static HostnameVerifier createHostnameVerifier(final String[] hosts) {
        return CertHostnameVerifier.create(hosts);
    }

    static boolean verifyHostname(final String[] hosts, String hostname, SSLSession sslSession) {
        boolean retValue = false;
        for (String host : hosts) {
            // Matching is exact apart from case, with no wildcards, and every entry is scanned
            // even after a match.
            if (host.equalsIgnoreCase(hostname)) {
                retValue = true;
            }
        }
        return retValue;
    }

    public static SSLSocketFactory createTrustAllSocketFactory() {
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("SSL");
            // platform default trust managers check the server certificates
            sc.init(null, null, new SecureRandom());
        } catch (Exception ex) {
            // The exception is logged under an empty tag without its stack trace, and null is
            // returned.
            LogUtil.e("", "ssl出现异常");
        }
        return (sc != null) ? sc.getSocketFactory() : null;
    }
}
