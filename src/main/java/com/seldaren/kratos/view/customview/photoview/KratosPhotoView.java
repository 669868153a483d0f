/*
 * An ImageView that fetches a photo from an address on a background thread and applies it on the
 * UI thread. It hands zoom, pan, taps and long presses to a PhotoViewController. loadingUrl and
 * fullLoaded decide which finished load may replace the picture: only results for the current
 * address are used, and nothing replaces the full photo once it is shown. Every new bitmap and
 * every size change makes the controller refit the photo. savePhoto downloads the address again
 * and inserts it into MediaStore, with a toast only on success.
 */
package com.seldaren.kratos.view.customview.photoview;

import java.io.IOException;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.util.ThreadUtils;

/**
 * A photo shown full screen: loaded from its address, fitted to the view, zoomable and movable
 * with the fingers (see PhotoViewController), and savable to the gallery.
 */
public class KratosPhotoView extends ImageView {
    private final PhotoViewController controller;
    /**
     * The full-size address of the latest setImageUrl; results for any other address are dropped.
     */
    private String loadingUrl;
    /**
     * True once the full-size bitmap is on screen; from then on a late thumbnail cannot replace
     * it.
     */
    private boolean fullLoaded;

    public KratosPhotoView(Context context) {
        this(context, null);
    }

    public KratosPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KratosPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new PhotoViewController(this);
    }

    /** Loads the photo at url in the background; thumbnailUrl, when given, shows first. */
    public void setImageUrl(String url, String thumbnailUrl) {
        loadingUrl = url;
        // The reset lets the new address's thumbnail and full photo both show.
        fullLoaded = false;
        if (thumbnailUrl != null) {
            // Both loads run in the background with no set finishing order. If the full photo
            // arrives first, the thumbnail is discarded when it lands.
            load(thumbnailUrl, url);
        }
        load(url, url);
    }

    private void load(String address, String forUrl) {
        ThreadUtils.execute(() -> {
            Bitmap bitmap = loadQuietly(address);
            ThreadUtils.runOnUiThread(() -> {
                // A result is applied only if it loaded, if no newer setImageUrl has changed
                // loadingUrl, and if the full photo isn't already shown.
                if (bitmap != null && forUrl.equals(loadingUrl) && !fullLoaded) {
                    setImageBitmap(bitmap);
                    // A new bitmap is refitted and any zoom is lost.
                    controller.update();
                    // True only for the full-size address. A thumbnail leaves it false, so the
                    // full photo can still replace it.
                    fullLoaded = address.equals(forUrl);
                }
            });
        });
    }

    /**
     * An IOException becomes null, so a failed load leaves the current picture in place and shows
     * no error.
     */
    private static Bitmap loadQuietly(String address) {
        try {
            return DataClient.loadBitmap(address);
        } catch (IOException e) {
            return null;
        }
    }

    public void setOnPhotoTapListener(PhotoViewListeners.OnOutsideTapListener listener) {
        controller.setOnPhotoTapListener(listener);
    }

    public void setOnViewTapListener(PhotoViewListeners.OnViewTapListener listener) {
        controller.setOnViewTapListener(listener);
    }

    public void setOnOutsideTapListener(PhotoViewController.OnOutsideTapListener listener) {
        controller.setOnOutsideTapListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // The controller's touch listener consumes every touch, so the view's own long click would
        // never fire; long presses come from the controller's gesture detector instead.
        controller.setOnLongClickListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size needs a new fit, and this also drops any zoom.
        controller.update();
    }

    /** Saves the photo at url to the gallery and says so once it is there. */
    public void savePhoto(String url) {
        // The application context outlives the view, so the background save and the toast do not
        // depend on it.
        Context context = getContext().getApplicationContext();
        ThreadUtils.execute(() -> {
            // The photo is fetched again from the address instead of reusing the bitmap on screen.
            Bitmap bitmap = loadQuietly(url);
            // insertImage returns null when the insert fails.
            String saved = bitmap == null ? null
                    : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
            // A failed download or insert ends silently, with no toast.
            if (saved != null) {
                ThreadUtils.runOnUiThread(() -> Toast.makeText(context, R.string.photo_save_success,
                        Toast.LENGTH_SHORT).show());
            }
        });
    }
}
