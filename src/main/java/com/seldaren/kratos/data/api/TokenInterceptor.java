/*
 * OkHttp interceptor that holds one token and hands each request chain, together with that token,
 * to DataClient.interceptWithToken, returning its response.
 */
package com.seldaren.kratos.data.api;

final class TokenInterceptor implements okhttp3.Interceptor {

    private final String token;

    private TokenInterceptor(String token) {
        this.token = token;
    }

    public static okhttp3.Interceptor of(String token) {
        return new TokenInterceptor(token);
    }

    private static okhttp3.Interceptor create(String token) {
        return new TokenInterceptor(token);
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) {
        // The token is fixed per instance, so a different token needs a new interceptor from of.
        return DataClient.interceptWithToken(this.token, chain);
    }
}
