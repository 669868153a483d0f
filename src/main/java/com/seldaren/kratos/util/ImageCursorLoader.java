/*
 * Loads JPEG and PNG images from external storage through the media store, newest first, with id,
 * file path, bucket and date-added columns.
 */
package com.seldaren.kratos.util;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.MediaStore;

public class ImageCursorLoader extends CursorLoader {
    final String[] projection = new String[]{MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,};

    public ImageCursorLoader(Context context) {
        super(context);
        // The projection field is already set here, because instance initializers run right after
        // super returns.
        setProjection(projection);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The two placeholders take the two MIME types below, in order.
        setSelection(MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? ");
        setSelectionArgs(new String[]{"image/jpeg", "image/png"});
    }
}
