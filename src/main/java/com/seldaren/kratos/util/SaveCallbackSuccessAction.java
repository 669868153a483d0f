/*
 * Carries the values a save needs when it completes, because an Rx success callback receives only
 * the emitted item.
 */
package com.seldaren.kratos.util;

import android.net.Uri;

/**
 * Hands the path of the saved blurred image to SaveCallbackSubscriber.onSavedFile with the
 * captured cache key, callback and URI.
 */
final class SaveCallbackSuccessAction implements rx.functions.Action1 {
    /**
     * The fields are final and set once in the constructor, so each save keeps its own key,
     * callback and URI.
     */
    private final String cacheKey;
    private final ImageLoader.UriCallback callback;
    private final Uri uri;

    private SaveCallbackSuccessAction(String cacheKey, ImageLoader.UriCallback callback, Uri uri) {
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.uri = uri;
    }

    public static rx.functions.Action1 create(String cacheKey, ImageLoader.UriCallback callback, Uri uri) {
        return new SaveCallbackSuccessAction(cacheKey, callback, uri);
    }

    @Override
    public void call(Object filePath) {
        // Assumes the stream emits a String path; any other item throws ClassCastException.
        SaveCallbackSubscriber.onSavedFile(cacheKey, callback, uri, (String) filePath);
    }
}
