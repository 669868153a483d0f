/*
 * Adapts SslUtils.verifyHostname to the HostnameVerifier interface, binding the list of allowed
 * hosts given at creation.
 */
package com.seldaren.kratos.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class CertHostnameVerifier implements HostnameVerifier {

    private final String[] hosts;

    private CertHostnameVerifier(String[] hosts) {
        this.hosts = hosts;
    }

    public static HostnameVerifier create(String[] hosts) {
        return new CertHostnameVerifier(hosts);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The session is passed along, but the decision rests on the host name alone.
        return SslUtils.verifyHostname(hosts, hostname, session);
    }
}
