/*
 * Wraps a call to BitmapUtils.mergeBitmaps with the source bitmap, context and overlay bitmap
 * captured at creation. The merge can then be handed to an executor or Rx chain as a Callable and
 * run on whichever thread calls it.
 */
package com.seldaren.kratos.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class BitmapTaskCallable implements Callable {
    private final Bitmap sourceBitmap;
    private final Context context;
    private final Bitmap overlayBitmap;

    private BitmapTaskCallable(Bitmap sourceBitmap,Context context,Bitmap overlayBitmap) {
        this.sourceBitmap = sourceBitmap;
        this.context=context;
        this.overlayBitmap=overlayBitmap;
    }

    public static Callable create(Bitmap sourceBitmap,Context context,Bitmap overlayBitmap) {
        return new BitmapTaskCallable(sourceBitmap,context,overlayBitmap);
    }

    @Override
    public java.lang.Object call() throws Exception {
		return BitmapUtils.mergeBitmaps(sourceBitmap,context,overlayBitmap);
    }
}
