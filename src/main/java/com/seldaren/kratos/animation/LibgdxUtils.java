/*
 * Encodes bitmaps to PNG bytes in memory, which libgdx decodes into a Pixmap that then backs a
 * Texture. The one-step bitmap2Texture disposes its temporary Pixmap itself, while pixmap2Texture
 * leaves the given pixmap for its caller to dispose.
 */
package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.seldaren.kratos.KratosApplication;

import java.io.ByteArrayOutputStream;

/**
 * Turns Android bitmaps into libgdx pixmaps and textures (through PNG bytes, which keep the
 * alpha). Textures must be made on the GL thread.
 */
public final class LibgdxUtils {

    private LibgdxUtils() {
    }

    public static Pixmap bitmap2Pixmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        return new Pixmap(bytes, 0, bytes.length);
    }

    public static Texture pixmap2Texture(Pixmap pixmap) {
        return new Texture(pixmap);
    }

    public static Texture bitmap2Texture(Bitmap bitmap) {
        Pixmap pixmap = bitmap2Pixmap(bitmap);
        Texture texture = new Texture(pixmap);
        // The pixmap only serves to build the texture, so it is freed as soon as the texture
        // exists.
        pixmap.dispose();
        return texture;
    }

    /** The texture of a drawable resource. */
    public static Texture bitmap2Texture(int drawableResId) {
        return bitmap2Texture(BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), drawableResId));
    }
}
