package com.seldaren.kratos.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.b;
import com.facebook.drawee.backends.pipeline.d;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.cache.AppPrefs;

public class ImageLoader {
    /**
     * If AppPrefs already maps this URI path to a saved file, that file is shown directly.
     * Otherwise the image is fetched and handed to SaveBitmapSubscriber, which blurs it, saves it
     * and records the path.
     */
    public static void loadImageInto(SimpleDraweeView view, int width, int height, String url, Activity activity) {
        Uri uri = DataClient.buildImageUri(url, width, height, -1);
        // The key is uri.getPath(); SaveBitmapSubscriber.onSavedFile writes under the same key, so
        // the two must match.
        final String withLocalPath = AppPrefs.readString(uri.getPath());
        final boolean pendingBlur;
        if (TextUtils.isEmpty(withLocalPath)) {
            pendingBlur = true;
        } else {
            pendingBlur = false;
            uri = Uri.parse("file://" + withLocalPath);
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .c(true)
                .b(true)
                .m();
        if (!pendingBlur) {
            view.setController(((d) ((d) ((d) b.b().b(imageRequest))
                    .c(true))
                    .a(view.getController()))
                    .p());
        } else {
            b.d().c(imageRequest, activity)
                    .a(new SaveBitmapSubscriber(url, uri, view), com.facebook.common.c.a.a());
        }

    }

    /**
     * A width or height of -1 uses url unchanged. The key adds the radius, so each radius is
     * cached under its own entry.
     */
    public static void loadRoundedImage(int width, int height, String url, int radius, Object tag, final UriCallback call) {
        Uri uri;
        if (width != -1 && height != -1)
            uri = DataClient.buildImageUri(url, width, height, -1);
        else uri = Uri.parse(url);
        final String key = uri.getPath() + ":radius_" + radius;
        final String withLocalPath = AppPrefs.readString(key);
        final boolean pendingBlur;
        if (TextUtils.isEmpty(withLocalPath)) {
            pendingBlur = true;
        } else {
            pendingBlur = false;
            uri = Uri.parse("file://" + withLocalPath);
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .c(true)
                .b(true)
                .m();
        if (!pendingBlur) {
            // On a cached hit the callback runs immediately on the calling thread; otherwise it
            // runs later from SaveCallbackSubscriber.
            if (call != null) call.onResult(uri);
        } else {
            b.d().c(imageRequest, tag)
                    .a(new SaveCallbackSubscriber(url, key, call, uri), com.facebook.common.c.a.a());
        }

    }

    public interface UriCallback {
        void onResult(Uri uri);
    }

}
