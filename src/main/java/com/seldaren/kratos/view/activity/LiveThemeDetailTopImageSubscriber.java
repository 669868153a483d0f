/*
 * Receives the result of a Fresco bitmap fetch and fills activity.topImage from it. A decoded
 * bitmap is copied and posted to the main looper. There setTopImageBitmap sets the view's height
 * so the bitmap keeps its aspect ratio at screen width, and uses the copy as background. On
 * failure, a Drawee controller for the theme's preview top icon URL is built and installed by a
 * LiveThemeDetailTopControllerTask.
 */
package com.seldaren.kratos.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.util.ScreenUtil;

/**
 * Prefetch listener for topImage. It sizes the view the same way the bottom image is sized. In
 * onFailureImpl the controller is built on the calling thread, and only setController is posted to
 * the UI thread.
 */
class LiveThemeDetailTopImageSubscriber extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber {
	final LiveThemeDetailActivity activity;
	final LiveTheme theme;

	LiveThemeDetailTopImageSubscriber(LiveThemeDetailActivity activity, LiveTheme theme) {
		this.activity = activity;
		this.theme = theme;
	}

	@Override
	protected void onNewResultImpl(Bitmap bitmap) {
		if (bitmap != null) {
			// Only the copy is posted, because Fresco releases its bitmap once this callback
			// returns. A null config falls back to ARGB_8888, and a failed copy returns null, so
			// nothing is posted.
			final Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
			if (copy != null) {
				new Handler(Looper.getMainLooper()).post(() -> setTopImageBitmap(copy));
			}
		}
	}

	void setTopImageBitmap(Bitmap bitmap) {
		// When topImage is null, neither the height nor the background is changed.
		if (activity.topImage != null) {
			int imageWidth = ScreenUtil.getScreenWidth();
			// For example, a 1080x540 bitmap on a 720px-wide screen gives 540 / (1080/720) =
			// 360px.
			int imageHeight = (int) (bitmap.getHeight() / ((float) bitmap.getWidth() / imageWidth));
			((RelativeLayout.LayoutParams) activity.topImage.getLayoutParams()).height = imageHeight;
			activity.topImage.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

	@Override
	protected void onFailureImpl(com.facebook.datasource.DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
		ImageRequest imageRequest = ImageRequestBuilder
				.newBuilderWithSource(DataClient.parseImageUri(theme.getPreviewTopIconUrl()))
				.setLocalThumbnailPreviewsEnabled(true)
				.setProgressiveRenderingEnabled(true)
				.build();
		com.facebook.drawee.controller.AbstractDraweeController loadingController = com.facebook.drawee.backends.pipeline.Fresco
				.newDraweeControllerBuilder()
				.setImageRequest(imageRequest)
				.setAutoPlayAnimations(true)
				.setOldController(activity.topImage.getController())
				.build();
		// setOldController above lets Fresco reuse the view's current controller, and the task
		// then swaps in the new one on the UI thread.
		activity.runOnUiThread(new LiveThemeDetailTopControllerTask(this, loadingController));
	}
}
