/*
 * Loads images through Fresco and reuses a processed local copy when one is recorded. Both methods
 * look up a file path in AppPrefs under a key derived from the request URI, and on a hit they use
 * that file directly. Otherwise they fetch the decoded bitmap and hand it to a subscriber that
 * passes it through StackBlur, saves it, and can store the saved path under the same key for later
 * loads.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.cache.AppPrefs;

public class ImageLoader {
    public static void loadImageInto(SimpleDraweeView view, int width, int height, String url, Activity activity) {
        Uri uri = DataClient.buildImageUri(url, width, height, -1);
        // Only uri.getPath() is used as the key, so the scheme, host and query of the URI do not
        // affect the lookup.
        final String withLocalPath = AppPrefs.readString(uri.getPath());
        final boolean pendingBlur;
        if (TextUtils.isEmpty(withLocalPath)) {
            pendingBlur = true;
        } else {
            pendingBlur = false;
            uri = Uri.parse("file://" + withLocalPath);
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();
        if (!pendingBlur) {
            view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .setOldController(view.getController())
                    .build());
        } else {
            // CallerThreadExecutor runs the subscriber on the thread that delivers the result; the
            // subscriber then moves its work onto an io thread and back to the main thread.
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, activity)
                    .subscribe(new SaveBitmapSubscriber(url, uri, view), com.facebook.common.executors.CallerThreadExecutor.getInstance());
        }

    }

    public static void loadRoundedImage(int width, int height, String url, int radius, Object tag, final UriCallback call) {
        // A width or height of -1 skips sizing and uses the url as given.
        Uri uri;
        if (width != -1 && height != -1)
            uri = DataClient.buildImageUri(url, width, height, -1);
        else uri = Uri.parse(url);
        // The radius is appended to the key, so path /a/b.png with radius 8 becomes
        // "/a/b.png:radius_8", and each radius keeps its own saved path.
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
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();
        if (!pendingBlur) {
            // On a hit the callback runs synchronously with the file URI, and no fetch is started.
            if (call != null) call.onResult(uri);
        } else {
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, tag)
                    .subscribe(new SaveCallbackSubscriber(url, key, call, uri), com.facebook.common.executors.CallerThreadExecutor.getInstance());
        }

    }

    public interface UriCallback {
        void onResult(Uri uri);
    }

}
