/*
 * Receives the result of a Fresco bitmap fetch and fills activity.gameImage from it. A decoded
 * bitmap is copied and posted to the main looper, where setGameImageBitmap sizes the view from a
 * fixed dimension resource and uses the copy as background. On failure, onFailureImpl builds a
 * Drawee controller for the theme's preview game image URL on the calling thread. It then hands
 * that controller to setGameController through runOnUiThread.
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
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Prefetch listener for gameImage. Unlike the top and bottom images, its width comes from the
 * live_theme_detail_game_image_width dimension rather than the screen width.
 */
class LiveThemeDetailGameImageSubscriber extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber {
	final LiveThemeDetailActivity activity;
	final LiveTheme theme;

	LiveThemeDetailGameImageSubscriber(LiveThemeDetailActivity activity, LiveTheme theme) {
		this.activity = activity;
		this.theme = theme;
	}

	@Override
	protected void onNewResultImpl(Bitmap bitmap) {
		// The pipeline releases its bitmap once this callback returns, so the posted task uses a copy.
		final Bitmap copy = bitmap != null ? bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false) : null;
		// A null input bitmap, or a copy that cannot be made, leaves gameImage unchanged. When
		// getConfig is null the copy uses ARGB_8888.
		if (copy != null) {
			new Handler(Looper.getMainLooper()).post(() -> setGameImageBitmap(copy));
		}
	}

	void setGameImageBitmap(Bitmap bitmap) {
		if (activity.gameImage != null) {
			// getDimensionPixelSize converts the dimension to whole pixels for the current
			// density, so the width is fixed per device and does not follow the screen width.
			int imageWidth = activity.getResources().getDimensionPixelSize(R.dimen.live_theme_detail_game_image_width);
			// The height keeps the bitmap's aspect ratio. For example, a 200x100 bitmap with a
			// 300px dimension gives 100 / (200/300) = 150px.
			int imageHeight = (int) (bitmap.getHeight() / ((float) bitmap.getWidth() / imageWidth));
			((RelativeLayout.LayoutParams) activity.gameImage.getLayoutParams()).height = imageHeight;
			activity.gameImage.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

	@Override
	protected void onFailureImpl(com.facebook.datasource.DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
		ImageRequest imageRequest = ImageRequestBuilder
				.newBuilderWithSource(DataClient.parseImageUri(theme.getPreviewGameImgUrl()))
				.setLocalThumbnailPreviewsEnabled(true)
				.setProgressiveRenderingEnabled(true)
				.build();
		com.facebook.drawee.controller.AbstractDraweeController loadingController = com.facebook.drawee.backends.pipeline.Fresco
				.newDraweeControllerBuilder()
				.setImageRequest(imageRequest)
				.setAutoPlayAnimations(true)
				.setOldController(activity.gameImage.getController())
				.build();
		// The controller is built here, but setting it waits for the UI thread.
		activity.runOnUiThread(() -> setGameController(loadingController));
	}

	void setGameController(com.facebook.drawee.interfaces.DraweeController controller) {
		activity.gameImage.setController(controller);
	}
}
