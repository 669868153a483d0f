/*
 * Shows one local photo as a thumbnail in a horizontal picker row and lets the user toggle it in
 * or out of a shared PhotoSelectManager. setData must run before any click, since it stores the
 * photo and manager the click handler reads. setData also sizes the image to a fixed content
 * height, keeping the photo's aspect ratio. It then shows an existing thumbnail file, or builds
 * one on an io thread, saves it, stores its path on the photo and posts the display back to the
 * main looper. The view's tag holds the photo's file key, and loadThumbnail draws only when the
 * key still matches, so a reused view never shows a late thumbnail from an earlier photo.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.io.File;

import rx.Observable;

/**
 * <p>
 * 聊天选择照片的item view
 */
public class ChatSelectPhotoItemView extends RelativeLayout {
    /**
     * Both views are looked up by ButterKnife in initView, after the layout has been inflated into
     * this view.
     */
    @BindView(R.id.image_view)
    SimpleDraweeView imageView;
    @BindView(R.id.select_state_icon)
    View selectStateIcon;
    /**
     * Set only by setData; onSelectStateClick dereferences both, so setData must come before the
     * first tap.
     */
    private LocalPhotoData photo;
    private PhotoSelectManager selectManager;
    /**
     * Image height in pixels: the content-height dimension minus the margin dimension on both top
     * and bottom.
     */
    private int contentHeight;
    private int thumbWidth;

    public ChatSelectPhotoItemView(Context context) {
        super(context);
        initView();
    }

    public ChatSelectPhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatSelectPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because the bound views exist only once the
     * layout has been inflated into this view.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_photo_select_item, this, true);
        ButterKnife.bind(this);
        bindListeners();
    }

    private void bindListeners() {
        selectStateIcon.setOnClickListener(v -> onSelectStateClick(v));
    }

    /**
     * Toggles the photo in the manager. If addPhoto returns false, the icon stays unselected and a
     * toast shows the max-size string formatted with 9.
     */
    void onSelectStateClick(View v) {
        if (selectManager.isSelected(photo)) {
            selectManager.removePhoto(photo);
            selectStateIcon.setSelected(false);
        } else {
            if (selectManager.addPhoto(photo)) {
                selectStateIcon.setSelected(true);
            } else {
                ToastHelper.showText(getContext(), String.format(getResources().getString(R.string.chat_select_photo_max_size), Integer.valueOf(9)), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Binds a photo for display; a list can call it again when it reuses this view for another
     * photo.
     */
    public void setData(LocalPhotoData photo, boolean isFirst, PhotoSelectManager selectManager) {
        this.photo = photo;
        this.selectManager = selectManager;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // With an empty key the tag is left as it was.
        if (!TextUtils.isEmpty(photo.getLocalFileKey())) {
            imageView.setTag(photo.getLocalFileKey());
        }
        // The first item in the row gets no left margin, so the row starts flush; every later item
        // is spaced by the margin dimension.
        if (isFirst) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.photo_chat_type_content_margin);
        }
        // Example: a 100px content height with an 8px margin gives 100 - 16 = 84px.
        this.contentHeight = getResources().getDimensionPixelSize(R.dimen.other_chat_type_content_height)
                - getResources().getDimensionPixelOffset(R.dimen.photo_chat_type_content_margin) * 2;
        this.thumbWidth = calcThumbWidth(photo, contentHeight);
        layoutParams.width = calcThumbWidth(photo, contentHeight);
        imageView.setLayoutParams(layoutParams);
        // The yellow colour fills the image until a thumbnail arrives.
        imageView.getHierarchy().setPlaceholderImage(R.color.yellow);
        // An existing thumbnail file is reused only when its path is non-empty and the file is
        // still on disk; otherwise a new thumbnail is generated in the background.
        if (!TextUtils.isEmpty(photo.getThumbFilePath()) && new File(photo.getThumbFilePath()).exists()) {
            loadThumbnail(photo.getThumbFilePath(), photo.getLocalFileKey());
        } else {
            loadThumbAsync(photo, thumbWidth, contentHeight);
        }
        // The icon is synced from the manager on every bind, so a reused view does not keep the
        // previous photo's selected state.
        selectStateIcon.setSelected(selectManager.isSelected(photo));
    }

    /**
     * 设置图片
     *
     * @param cacheImageFilePath 压缩后的图片路径
     * @param fileKey            唯一标识
     */
    private void loadThumbnail(final String cacheImageFilePath, String fileKey) {
        // The tag check is what drops thumbnails for a photo this view no longer shows.
        if (imageView != null && imageView.getTag() != null && imageView.getTag().equals(fileKey)) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + cacheImageFilePath)).setProgressiveRenderingEnabled(true).build();
            AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(imageView.getController()).build();
            imageView.setController(controller);
        }
    }

    /**
     * Scales the photo width by the same factor that brings its height to contentHeight, capped at
     * 1.5 screen widths. Example: a 4000x3000 photo at contentHeight 300 gives factor 10 and width
     * 400; on a 1080px screen the cap is 1620. A height of 0 divides by 0.0f, giving Infinity,
     * which casts to Integer.MAX_VALUE and is then capped.
     */
    public int calcThumbWidth(LocalPhotoData photo, int contentHeight) {
        int maxWidth = (int) (ScreenUtil.getScreenWidth() * 1.5);
        int width = (int) (photo.getWidth() / ((float) photo.getHeight() / contentHeight));
        return (width > maxWidth) ? maxWidth : width;
    }

    /**
     * Both the compression and the result and error callbacks run on an io thread, which is why
     * the two handlers post to the main looper before touching the view.
     */
    private void loadThumbAsync(final LocalPhotoData photo, int thumbWidth, int thumbHeight) {
        Observable.from(ThreadUtils.fromCallable(() -> compressThumbnail(photo, thumbWidth, thumbHeight)))
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(result -> onThumbnailCompressed(photo, result), error -> onThumbnailError(photo, error));
    }

    /**
     * Compresses the original file at its local path down to the given thumbnail size, keyed by
     * the photo's file key.
     */
    static BitmapUtils.ThumbnailResult compressThumbnail(LocalPhotoData photo, int thumbWidth, int thumbHeight) throws Exception {
        return BitmapUtils.createThumbnail(photo.getLocalFilePath(), photo.getLocalFileKey(), thumbWidth, thumbHeight);
    }

    void onThumbnailCompressed(LocalPhotoData photo, BitmapUtils.ThumbnailResult result) {
        // The cached entry carries the key and path that the check below and showCachedThumbnail
        // rely on.
        FileUtils.CachedThumbnail cache =  FileUtils.saveThumbnail(result, photo.getLocalFilePath(), 80);
        //recycle it as soon as possible
        if (result.getBitmap() != null && !result.getBitmap().isRecycled()) {
            result.getBitmap().recycle();
        }
        // only apply the thumbnail if this view still shows the same photo
        if (cache.getKey().equals(this.photo.getLocalFileKey())) {
            // set thumbnail local file path here
            this.photo.setThumbFilePath(cache.getPath());
            // Posting is required because this runs on an io thread and Fresco views must be
            // updated on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> showCachedThumbnail(cache));
        }
    }

    /**
     * Runs on the main thread; loadThumbnail checks the tag again, in case the view was rebound
     * while the post was queued.
     */
    void showCachedThumbnail(FileUtils.CachedThumbnail cache) {
        loadThumbnail(cache.getPath(), cache.getKey());
    }

    /**
     * On failure the stack trace is logged and the view falls back to whatever thumbnail path the
     * photo already holds.
     */
    void onThumbnailError(LocalPhotoData photo, Throwable error) {
        error.printStackTrace();
        new Handler(Looper.getMainLooper()).post(() -> loadThumbnailFromData(photo));
    }

    /**
     * Uses the photo passed to the failing request, not this.photo; the tag check inside
     * loadThumbnail decides whether it is still shown.
     */
    void loadThumbnailFromData(LocalPhotoData photo) {
        loadThumbnail(photo.getThumbFilePath(), photo.getLocalFileKey());
    }
}
