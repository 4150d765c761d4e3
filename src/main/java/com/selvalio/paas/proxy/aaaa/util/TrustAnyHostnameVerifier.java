/*
 * Verifies hostnames by delegating every check to the platform's default HttpsURLConnection
 * hostname verifier.
 */
package com.selvalio.paas.proxy.aaaa.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAnyHostnameVerifier implements HostnameVerifier {

    /**
     * This is read once at class load, so a default verifier installed later with
     * setDefaultHostnameVerifier is not used.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * @Description  按平台默认规则校验主机名
     *
     * @return
     *      boolean  true:验证成功  false: 验证失败
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
