package com.seldaren.kratos.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils2 {
    /**
     * Returns the largest power of two that keeps both halved dimensions above the target. For
     * example, 4000x3000 aiming at 1000x750 halves to 2000x1500, which gives 2, because 2000 / 2
     * is not greater than 1000.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        final int height2 = options.outHeight;
        final int width2 = options.outWidth;
        int sampleSize = 1;

        if (height2 > height || width2 > width) {

            final int halfHeight = height2 / 2;
            final int halfWidth = width2 / 2;

            while ((halfHeight / sampleSize) > height
                    && (halfWidth / sampleSize) > width) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    public static Bitmap scaleBitmap(Bitmap bmp, int width, int height, int s) {
        Bitmap dst = Bitmap.createScaledBitmap(bmp, width, height, false);
        // createScaledBitmap can return the source itself when the size already matches. The
        // source is recycled only when a new bitmap was produced, and callers must not use bmp
        // afterwards.
        if (bmp != dst) {
            bmp.recycle();
        }
        return dst;
    }

    public static Bitmap decodeResourceScaled(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return scaleBitmap(BitmapFactory.decodeResource(res, resId, options), width, height, options.inSampleSize);
    }

    /**
     * Largest power of two not above the smaller size ratio. For example, 4000x3000 aiming at
     * 1000x1000 gives ratios 4 and 3, so the scale is 2.
     */
    public static int calculateScale(int outWidth, int outHeight, int width, int height) {
        double widthFactor = (double) outWidth / width;
        double heightFactor = (double) outHeight / height;
        double factor = Math.min(widthFactor, heightFactor);
        float scale = 1f;
        while (scale * 2 <= factor) {
            scale *= 2;
        }
        return (int) scale;
    }

    public static Bitmap decodeFileScaled(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateScale(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        // The subsampled bitmap is then stretched to exactly width x height, so the aspect ratio
        // is not kept.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return scaleBitmap(bitmap, width, height, options.inSampleSize);
    }
}
