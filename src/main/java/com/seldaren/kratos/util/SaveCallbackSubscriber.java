/*
 * Fresco subscriber used by ImageLoader.loadRoundedImage. It passes the decoded bitmap through
 * StackBlur.blurAsync, saves the output through BlurredBitmapSaveFunc, and reports a URI through a
 * UriCallback instead of setting a view. The chain subscribes on an io thread and observes on the
 * main thread for SaveCallbackSuccessAction and SaveErrorAction. onSavedFile stores the path under
 * the radius-qualified cacheKey.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.blur.StackBlur;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class SaveCallbackSubscriber extends BaseBitmapDataSubscriber {

    private final String url;
    private final String cacheKey;
    private final ImageLoader.UriCallback callback;
    private final Uri uri;

    SaveCallbackSubscriber(String url, String cacheKey, ImageLoader.UriCallback call, Uri uri) {
        super();
        this.url = url;
        this.cacheKey = cacheKey;
        callback = call;
        this.uri = uri;
    }

    /**
     * A failed fetch calls nothing, so the callback is never invoked for this load.
     */
    @Override
    protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<CloseableImage>> dataSource) {
    }

    @Override
    protected void onNewResultImpl(@android.support.annotation.Nullable final Bitmap bitmap) {
        // The file name is the last url segment plus ".jpg", the same scheme SaveBitmapSubscriber
        // uses.
        final String fileName = url.substring(url.lastIndexOf('/') + 1) + ".jpg";
        rx.Observable.from(new StackBlur().blurAsync(bitmap))
                .flatMap(BlurredBitmapSaveFunc.create(fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SaveCallbackSuccessAction.create(cacheKey, callback, uri),
                        SaveErrorAction.create());
    }

    static void onSavedFile(String cacheKey, ImageLoader.UriCallback callback, Uri uri, String filePath) {
        // When a path was saved, the callback gets the file URI; otherwise it gets the original
        // request URI and nothing is stored. A null callback is allowed in both cases.
        if (!TextUtils.isEmpty(filePath)) {
            AppPrefs.setString(cacheKey, filePath);
            if (callback != null) callback.onResult(Uri.fromFile(new File(filePath)));
        } else {
            if (callback != null) callback.onResult(uri);
        }
    }

    static rx.Observable createSaveObservable(String fileName, Bitmap bitmap) {
        return rx.Observable.just(FileUtils.saveBitmap(bitmap, FileUtils.saveDir, fileName, 100));
    }
    static void logError(Throwable error) {
        error.printStackTrace();
    }
}
