/*
 * Fresco subscriber that takes a decoded bitmap, passes it through StackBlur.blurAsync, writes the
 * output to FileUtils.saveDir, and hands the result to SaveBitmapSuccessAction or
 * SaveBitmapErrorAction on the main thread. The Rx chain subscribes on an io thread, so the
 * waiting and the file write happen there. onSavedFile stores the path under uri.getPath(), the
 * key that ImageLoader.loadImageInto reads, so later loads can skip the fetch.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.blur.StackBlur;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class SaveBitmapSubscriber extends BaseBitmapDataSubscriber {

    private final SimpleDraweeView view;
    private final String url;
    private final Uri uri;

    SaveBitmapSubscriber(String url, Uri uri, SimpleDraweeView view) {
        super();
        this.url = url;
        this.uri = uri;
        this.view = view;
    }

    /**
     * A failed fetch is ignored, and the view keeps whatever it was showing.
     */
    @Override
    protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<CloseableImage>> dataSource) {
    }

    @Override protected void onNewResultImpl(@android.support.annotation.Nullable final Bitmap bitmap) {
        // 目标文件名 用图片url的最后一段作为本机存储图片的文件名
        final String fileName = url.substring(url.lastIndexOf('/') + 1) + ".jpg";
        // For a url ending in "/img/a.png" the file is named "a.png.jpg". createSaveObservable
        // runs saveBitmap inside flatMap, so the write happens on the io thread after the
        // StackBlur output arrives.
        rx.Observable.from(new StackBlur().blurAsync(bitmap))
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object bmp) {
                        return createSaveObservable(fileName, (Bitmap) bmp);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SaveBitmapSuccessAction.create(uri, view),
                        SaveBitmapErrorAction.create());
    }

    static void onSavedFile(Uri uri, SimpleDraweeView view, String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            AppPrefs.setString(uri.getPath(), filePath);
            view.setImageURI(Uri.fromFile(new File(filePath)));
        } else {
            view.setImageURI(uri);
        }
    }

    static rx.Observable createSaveObservable(String fileName, Bitmap bitmap) {
        return rx.Observable.just(FileUtils.saveBitmap(bitmap, FileUtils.saveDir, fileName, 100));
    }
    static void logError(Throwable error) {
        error.printStackTrace();
    }
}
