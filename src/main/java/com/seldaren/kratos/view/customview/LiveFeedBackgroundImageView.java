/*
 * Loads a remote picture into a plain ImageView. setImageUrl passes a bitmap subscriber to
 * FrescoImageLoader.prefetchImage; when a bitmap arrives, the subscriber copies it and posts the
 * copy to this view, and applyBitmap sets it as the image. Failures are ignored, so the previous
 * image stays.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.seldaren.kratos.util.FrescoImageLoader;

/**
 * Background picture of a live feed: the image is fetched through Fresco and shown as a plain
 * bitmap once it arrives.
 */
public class LiveFeedBackgroundImageView extends ImageView {

    public LiveFeedBackgroundImageView(Context context) {
        super(context);
    }

    public LiveFeedBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        // Each call creates a fresh subscriber tied to this view.
        FrescoImageLoader.prefetchImage(url, new MyDataSubscriber(), this);
    }

    /**
     * Fresco recycles the delivered bitmap after the callback, so a copy is handed to the UI
     * thread.
     */
    class MyDataSubscriber extends BaseBitmapDataSubscriber {
        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
            if (bitmap != null) {
                // The copy is ARGB_8888 and immutable; post runs the runnable on the UI thread,
                // where setImageBitmap must be called.
                post(LiveFeedBackgroundBitmapRunnable.create(this, bitmap.copy(Bitmap.Config.ARGB_8888, false)));
            }
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        }

        /**
         * Replaces whatever image the outer view was showing.
         */
        void applyBitmap(Bitmap bitmap) {
            setImageBitmap(bitmap);
        }
    }
}
