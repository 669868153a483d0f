/*
 * Binds remote and local images to Fresco drawee views. Each loader builds an ImageRequest whose
 * URL DataClient sizes for the target, then installs a new controller that reuses the view's old
 * one. Several loaders pair a small low-resolution request with the main one, so a preview at a
 * fraction of the size shows until the main image decodes. Some loaders first replace the view's
 * hierarchy to set a scale type and placeholder. Two loaders instead fetch a decoded bitmap, blur
 * it and set it as a plain view's background, and prefetchImage hands the decoded result to a
 * caller's subscriber.
 */
package com.seldaren.kratos.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.view.customview.CoverScaleType;
import com.seldaren.kratos.view.customview.CenterCropTopScaleType;

public class FrescoImageLoader {

    /**
     * Requests the gift as a square of the present_gift_item_size dimension with auto-play on, so
     * animated gifts start by themselves; setOldController lets Fresco reuse the view's existing
     * controller instead of allocating a new one.
     */
    public static void loadGiftImage(Context context, String imgUrl, SimpleDraweeView draweeView) {
        ImageRequest giftRequest = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, context.getResources().getDimensionPixelOffset(R.dimen.present_gift_item_size), context.getResources().getDimensionPixelOffset(R.dimen.present_gift_item_size), -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(giftRequest)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Loads an imgSize square, cropped from the top by CenterCropTopScaleType, with a cover
     * placeholder while loading.
     */
    public static void loadSquareImage(Context context, String imgUrl, SimpleDraweeView draweeView, int imgSize) {
        // Replacing the hierarchy drops any placeholder, rounding or scale type set on the view
        // before, which is why the placeholder is applied only after setHierarchy.
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources()).setActualImageScaleType(new CenterCropTopScaleType());
        draweeView.setHierarchy(builder.build());
        draweeView.getHierarchy().setPlaceholderImage(R.drawable.default_cover1);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, imgSize, imgSize, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Asks DataClient.buildResizedImageUrl for a URL with zero width and height and leaves the
     * view's current hierarchy untouched.
     */
    public static void loadThumbnail(String imgUrl,
                                     final SimpleDraweeView draweeView) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildResizedImageUrl(imgUrl, 0, 0, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Sizes the avatar for a three-column grid: the main request asks for half the cell, and the
     * low-resolution preview asks for one twentieth of the cell.
     */
    public static void loadOwnerAvatar(Context context, String imgUrl, SimpleDraweeView draweeView) {
        final int margin = context.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        // Three cells need four gaps; for example, a 1080 px screen and an 8 px margin give (1080
        // - 32) / 3 = 349 px per cell, so cacheImgSize is 174 and the preview side is 349 / 20 =
        // 17.
        final int imgSize = (ScreenUtil.getScreenWidth() - margin * 4) / 3;
        final int cacheImgSize = imgSize / 2;

        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources()).setActualImageScaleType(new CenterCropTopScaleType());
        draweeView.setHierarchy(builder.build());
        draweeView.getHierarchy().setPlaceholderImage(R.drawable.owner_avatar_empty);

        // fullRequest holds the tiny preview built by buildSquareRequest and goes to
        // setLowResImageRequest below, so it is the one shown first.
        ImageRequest fullRequest = buildSquareRequest(imgUrl, imgSize);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, cacheImgSize, cacheImgSize, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(fullRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Two-column variant of the grid sizing, with a cover scale type and a loading placeholder;
     * the caller's listener receives the controller's load events.
     */
    public static void loadPlaceholderImage(Context context, String imgUrl, SimpleDraweeView draweeView, com.facebook.drawee.controller.ControllerListener listener) {
        final int margin = context.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        // Two cells need three gaps: with a 1080 px screen and an 8 px margin, (1080 - 24) / 2 =
        // 528, so the main request asks for 264 px and the preview for 528 / 20 = 26 px.
        final int imgSize = (ScreenUtil.getScreenWidth() - margin * 3) / 2;
        final int cacheImgSize = imgSize / 2;
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources()).setActualImageScaleType(new CoverScaleType());
        draweeView.setHierarchy(builder.build());
        draweeView.getHierarchy().setPlaceholderImage(R.drawable.img_loading_placeholder_1);
        ImageRequest fullRequest = buildSquareRequest(imgUrl, imgSize);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, cacheImgSize, cacheImgSize, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(fullRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .setControllerListener(listener)
                .build());
    }

    /**
     * Builds a fresh hierarchy with only the top-anchored crop, so no placeholder or rounding
     * previously on the view survives; the URL comes from buildResizedImageUrl, not buildImageUrl.
     */
    public static void loadDefaultImage(Context context, String imgUrl, SimpleDraweeView draweeView) {
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources()).setActualImageScaleType(new CenterCropTopScaleType());
        draweeView.setHierarchy(builder.build());

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildResizedImageUrl(imgUrl, -1, 1, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Shared preview request at one twentieth of the given side; integer division means any
     * imgSize under 20 yields a side of 0.
     */
    private static ImageRequest buildSquareRequest(String imgUrl, int imgSize) {
        return ImageRequestBuilder.newBuilderWithSource(DataClient.buildImageUrl(imgUrl, imgSize / 20, imgSize / 20, -1)).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
    }

    /**
     * The main request follows the caller's width and height halved (600 x 400 asks for 300 x
     * 200), while the preview is still sized from the two-column grid cell, not from these
     * arguments; the hierarchy is left as the view has it.
     */
    public static void loadImageWithListener(Context context, String imgUrl, SimpleDraweeView draweeView, int width, int height, com.facebook.drawee.controller.ControllerListener listener) {
        final int margin = context.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        final int imgSize = (ScreenUtil.getScreenWidth() - margin * 3) / 2;
        ImageRequest fullRequest = buildSquareRequest(imgUrl, imgSize);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, width / 2, height / 2, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(fullRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .setControllerListener(listener)
                .build());
    }

    /**
     * Requests exactly width by height, with no preview and no change to the hierarchy or
     * placeholder.
     */
    public static void loadSizedImage(String imgUrl, SimpleDraweeView draweeView, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, width, height, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Halves each side with integer division, so a 101 px side asks for 50.
     */
    public static void loadHalfSizedImage(Context context, String imgUrl, SimpleDraweeView draweeView, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, width / 2, height / 2, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * loadHalfSizedImage with a placeholder shown until the image arrives.
     */
    public static void loadImage(Context context, String imgUrl, SimpleDraweeView draweeView, int width, int height, int placeholderRes) {
        // Sets the placeholder on the current hierarchy rather than building a new one, so any
        // scale type and rounding already on the view stay.
        draweeView.getHierarchy().setPlaceholderImage(placeholderRes);
        loadHalfSizedImage(context, imgUrl, draweeView, width, height);
    }

    /**
     * Builds the same request as loadHalfSizedImage: destWidth and destHeight are halved before
     * going to DataClient.
     */
    public static void loadScaledImage(Context context, String imgUrl, SimpleDraweeView draweeView, int destWidth, int destHeight, int margin) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, destWidth / 2, destHeight / 2, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Loads the Uri exactly as given, with no DataClient sizing, over a black placeholder.
     */
    public static void loadUriImage(Uri uri, SimpleDraweeView draweeView) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();

        draweeView.getHierarchy().setPlaceholderImage(R.color.black);
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * For a full-screen image, the main request asks for a quarter of the screen on each side and
     * the preview for a twelfth; on 1080 x 1920 that is 270 x 480 and 90 x 160.
     */
    public static void loadCenteredImage(String imageUrl, SimpleDraweeView draweeView) {
        ImageRequest fullRequest = buildCoverRequest(imageUrl);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imageUrl, ScreenUtil.getScreenWidth() / 4, ScreenUtil.getScreenHeight() / 4, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(fullRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Screen sizes are read at call time, so a rotation between calls changes the sizes requested.
     */
    private static ImageRequest buildCoverRequest(String imageUrl) {
        return ImageRequestBuilder.newBuilderWithSource(DataClient.buildImageUrl(imageUrl, ScreenUtil.getScreenWidth() / 12, ScreenUtil.getScreenHeight() / 12, -1)).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
    }

    /**
     * Shows a circular avatar with a 3 px white border over a yellow placeholder, with no
     * low-resolution step and with auto-play left off.
     */
    public static void loadLiveViewerAvatar(Context context, String avatarUrl, SimpleDraweeView draweeView) {
        ImageRequest smallRequest = buildLiveViewerRequest(context, avatarUrl);

        // Placeholder and rounding are set on the existing hierarchy, so they stay on the view for
        // later loads into it.
        draweeView.getHierarchy().setPlaceholderImage(R.color.yellow);
        draweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle().setBorder(Color.WHITE, 3F));
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(smallRequest)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Requests half the live_viewer_avatar_size dimension per side; the three avatar loaders below
     * also reuse it as their preview.
     */
    private static ImageRequest buildLiveViewerRequest(Context context, String avatarUrl) {
        return ImageRequestBuilder.newBuilderWithSource(DataClient.buildImageUrl(avatarUrl,
                context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size) / 2,
                context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size) / 2, -1)).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
    }

    /**
     * The main request is the full live_viewer_avatar_height_size square and the preview is half
     * of live_viewer_avatar_size, both clipped to a circle without a border.
     */
    public static void loadRoundedAvatarWithHeight(Context context, String avatarUrl, SimpleDraweeView draweeView) {
        ImageRequest smallRequest = ImageRequestBuilder.newBuilderWithSource(DataClient.buildImageUrl(avatarUrl,
                context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_height_size),
                context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_height_size), -1)).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        ImageRequest fullRequest = buildLiveViewerRequest(context, avatarUrl);

        draweeView.getHierarchy().setPlaceholderImage(R.color.yellow);
        draweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(fullRequest)
                .setImageRequest(smallRequest)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Same as loadRoundedAvatarWithHeight, except the main request uses the full
     * live_viewer_avatar_size, so the preview is exactly half of it.
     */
    public static void loadRoundedAvatar(Context context, String avatarUrl, SimpleDraweeView draweeView) {
        ImageRequest smallRequest = ImageRequestBuilder.newBuilderWithSource(DataClient.buildImageUrl(avatarUrl,
                context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), -1)).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        ImageRequest fullRequest = buildLiveViewerRequest(context, avatarUrl);

        draweeView.getHierarchy().setPlaceholderImage(R.color.yellow);
        draweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(fullRequest)
                .setImageRequest(smallRequest)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * The main request is half the seat_avatar_size square, while the preview still comes from the
     * live-viewer dimension, so which of the two is smaller depends on those resources.
     */
    public static void loadSeatAvatar(Context context, String url, SimpleDraweeView draweeView) {
        ImageRequest smallRequest = ImageRequestBuilder.newBuilderWithSource(DataClient.buildImageUrl(url,
                context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2,
                context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2, -1)).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        ImageRequest fullRequest = buildLiveViewerRequest(context, url);

        draweeView.getHierarchy().setPlaceholderImage(R.color.yellow);
        draweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(fullRequest)
                .setImageRequest(smallRequest)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Reads the size through the application context, so no Context argument is needed;
     * getDimensionPixelSize rounds to at least 1 px, where the other loaders'
     * getDimensionPixelOffset truncates. Local thumbnail previews are not enabled here.
     */
    public static void loadChatGiftImage(SimpleDraweeView draweeView, String giftIcon) {
        ImageRequest giftRequest = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildResizedImageUrl(giftIcon,
                        KratosApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.chat_gift_item_size),
                        KratosApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.chat_gift_item_size), -1))
                .setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(giftRequest)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Fetches the decoded avatar at half seat_avatar_size, blurs it and installs the result as the
     * view's background instead of binding a drawee.
     */
    public static void loadAvatarToBackground(final Context context, String imgUrl, final View view) {
        ImageRequest fullRequest = ImageRequestBuilder.newBuilderWithSource(DataClient.buildImageUrl(imgUrl,
                context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2,
                context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2, -1)).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();

        // Subscriber callbacks run on ThreadUtils.EXECUTOR, and the delivered bitmap is only
        // usable inside onNewResultImpl, so the blur has to consume it there.
        Fresco.getImagePipeline().fetchDecodedImage(fullRequest, view).subscribe(
                new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(final Bitmap bitmap) {
                        // Observable.just receives an already computed value, so the blur runs
                        // right here on the executor thread; the Rx chain only moves delivery of
                        // the result to the main thread, where views may be touched.
                        rx.Observable.just(BitmapUtils.blur(context, bitmap)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(
                                blurred -> {
                                    if (view != null) {
                                        view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), blurred));
                                    }
                                },
                                Throwable::printStackTrace);
                    }

                    @Override
                    protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                        // a failed load leaves the background unchanged
                    }
                },
                ThreadUtils.EXECUTOR);
    }

    /**
     * Same flow as loadAvatarToBackground, except the fetched avatar and the caller's srcBitmap go
     * to BitmapUtils.blurWithOverlay, whose result becomes the background.
     */
    public static void loadBlurredAvatarToBackground(final Context context, String avatarUrl, final View view, final Bitmap srcBitmap) {
        ImageRequest fullRequest = ImageRequestBuilder.newBuilderWithSource(DataClient.buildImageUrl(avatarUrl,
                context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2,
                context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2, -1)).setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();

        Fresco.getImagePipeline().fetchDecodedImage(fullRequest, view).subscribe(
                new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(final Bitmap bitmap) {
                        // As in loadAvatarToBackground, this call runs on the executor thread
                        // before the Rx chain starts.
                        rx.Observable.just(BitmapUtils.blurWithOverlay(context, bitmap, srcBitmap))
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(
                                blurred -> {
                                    if (view != null) {
                                        view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), blurred));
                                    }
                                },
                                Throwable::printStackTrace);
                    }

                    @Override
                    protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                        // a failed load leaves the background unchanged
                    }
                },
                ThreadUtils.EXECUTOR);
    }

    /**
     * Matches loadPlaceholderImage (two-column sizing, cover scale type and loading placeholder)
     * but without a controller listener.
     */
    public static void loadPlaceholderAvatar(Context context, String imgUrl, SimpleDraweeView draweeView) {
        final int margin = context.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        final int imgSize = (ScreenUtil.getScreenWidth() - margin * 3) / 2;
        final int cacheImgSize = imgSize / 2;
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources()).setActualImageScaleType(new CoverScaleType());
        draweeView.setHierarchy(builder.build());
        draweeView.getHierarchy().setPlaceholderImage(R.drawable.img_loading_placeholder_1);
        ImageRequest fullRequest = buildSquareRequest(imgUrl, imgSize);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.buildImageUrl(imgUrl, cacheImgSize, cacheImgSize, -1))
                .setLocalThumbnailPreviewsEnabled(true).setProgressiveRenderingEnabled(true).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(fullRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    /**
     * Parses the URL as given, with no DataClient sizing, and fully decodes it; the caller's
     * subscriber receives the result on ThreadUtils.EXECUTOR and must copy the bitmap if it needs
     * it after the callback.
     */
    public static void prefetchImage(String imgUrl, com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber subscriber, Object callerContext) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).build();
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, callerContext).subscribe(subscriber, ThreadUtils.EXECUTOR);
    }
}
