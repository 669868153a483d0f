package com.seldaren.kratos.data.api;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the token given at sign-in, so every request through this interceptor is handled with that
 * same token.
 */
final class AuthInterceptor implements Interceptor {

    private final String token;

    private AuthInterceptor(String token) {
        this.token = token;
    }

    public static Interceptor create(String token) {
        return new AuthInterceptor(token);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        return DataClient.interceptWithSignInToken(token, chain);
    }
}
