/*
 * Adapts one FramesImageView to the raw RxJava Action1 interface, so a subscription can pass its
 * items straight to the view.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Bitmap;

import rx.functions.Action1;

/**
 * RxJava Action1 that hands each emitted Bitmap to the held FramesImageView through addFrame.
 */
final class FramesImageViewBitmapConsumer implements Action1 {
    private final FramesImageView view;

    private FramesImageViewBitmapConsumer(FramesImageView view) {
        this.view = view;
    }

    public static Action1 create(FramesImageView view) {
        return new FramesImageViewBitmapConsumer(view);
    }

    private static Action1 createPrivate(FramesImageView view) {
        return new FramesImageViewBitmapConsumer(view);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 receives Object, so an item that is not a Bitmap throws
        // ClassCastException here. A null item passes the cast and reaches addFrame as null.
        this.view.addFrame((Bitmap) obj);
    }
}
