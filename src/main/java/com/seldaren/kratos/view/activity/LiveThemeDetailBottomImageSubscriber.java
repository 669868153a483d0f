/*
 * Receives the result of a Fresco bitmap fetch and fills activity.bottomImage from it. On success,
 * a copy of the bitmap is posted to setBottomImageBitmap, which sets the view's height from the
 * bitmap's aspect ratio and uses the copy as background. On failure, loadBottomIcon is posted
 * instead, and it installs a Drawee controller for the theme's preview bottom icon URL. The
 * activity and theme are fixed at construction.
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
 * Prefetch listener for bottomImage. setBottomImageBitmap sizes the view from a decoded bitmap.
 * loadBottomIcon loads the bottom icon URL through a new controller instead. Both hand their view work to the main looper, because
 * views may only be changed on the UI thread.
 */
class LiveThemeDetailBottomImageSubscriber extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber {
	final LiveThemeDetailActivity activity;
	final LiveTheme theme;

	LiveThemeDetailBottomImageSubscriber(LiveThemeDetailActivity activity, LiveTheme theme) {
		this.activity = activity;
		this.theme = theme;
	}

	@Override
	protected void onNewResultImpl(Bitmap bitmap) {
		// A null bitmap leaves bottomImage untouched.
		if (bitmap != null) {
			// Fresco releases the bitmap once this callback returns, so only a copy is sent to the
			// main thread. A null getConfig falls back to ARGB_8888. Bitmap.copy returns null when
			// the copy cannot be made, and then nothing is posted.
			final Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
			if (copy != null) {
				new Handler(Looper.getMainLooper()).post(() -> setBottomImageBitmap(copy));
			}
		}
	}

	void setBottomImageBitmap(Bitmap bitmap) {
		if (activity.bottomImage != null) {
			// Scales to screen width while keeping the aspect ratio. For example, a 720x360 bitmap
			// on a 1080px-wide screen gives 360 / (720/1080) = 540px.
			int imageWidth = ScreenUtil.getScreenWidth();
			int imageHeight = (int) (bitmap.getHeight() / ((float) bitmap.getWidth() / imageWidth));
			((RelativeLayout.LayoutParams) activity.bottomImage.getLayoutParams()).height = imageHeight;
			activity.bottomImage.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

	@Override
	protected void onFailureImpl(com.facebook.datasource.DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
		new Handler(Looper.getMainLooper()).post(() -> loadBottomIcon(theme));
	}

	void loadBottomIcon(LiveTheme theme) {
		ImageRequest imageRequest = ImageRequestBuilder
				.newBuilderWithSource(DataClient.parseImageUri(theme.getPreviewBottomIconUrl()))
				.setLocalThumbnailPreviewsEnabled(true)
				.setProgressiveRenderingEnabled(true)
				.build();
		// Handing the view's current controller to setOldController lets Fresco reuse it rather
		// than allocate a new one.
		com.facebook.drawee.controller.AbstractDraweeController loadingController = com.facebook.drawee.backends.pipeline.Fresco
				.newDraweeControllerBuilder()
				.setImageRequest(imageRequest)
				.setAutoPlayAnimations(true)
				.setOldController(activity.bottomImage.getController())
				.build();
		activity.bottomImage.setController(loadingController);
	}
}
