/*
 * RxJava success callback for a bitmap save: each instance keeps one URI and one view and forwards
 * them together with the emitted path.
 */
package com.seldaren.kratos.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Hands the path of the saved blurred image to SaveBitmapSubscriber.onSavedFile with the captured
 * URI and view.
 */
final class SaveBitmapSuccessAction implements rx.functions.Action1 {
    private final Uri uri;
    private final SimpleDraweeView view;

    private SaveBitmapSuccessAction(Uri uri, SimpleDraweeView view) {
        this.uri = uri;
        this.view = view;
    }

    /**
     * A new instance is made for each save, unlike the error action, because the URI and the view
     * differ from call to call.
     */
    public static rx.functions.Action1 create(Uri uri, SimpleDraweeView view) {
        return new SaveBitmapSuccessAction(uri, view);
    }

    @Override
    public void call(Object filePath) {
        // The emitted item must be a String; any other type throws ClassCastException here.
        SaveBitmapSubscriber.onSavedFile(uri, view, (String) filePath);
    }
}
