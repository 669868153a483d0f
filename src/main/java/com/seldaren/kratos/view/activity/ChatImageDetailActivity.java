/*
 * Shows one image full screen from a URL, zooming it in from the view that was tapped to open it.
 * start() saves that source view in a static weak reference, and the first pre-draw of a newly
 * created activity reads it once, runs ChipFlyAnimator and clears it. A tap on the photo plays
 * zoom_exit and finishes. A long press slides the save bar up into place, and saving or cancelling
 * slides it back down 100dp.
 */
package com.seldaren.kratos.view.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.customview.photoview.KratosPhotoView;

import java.lang.ref.WeakReference;

public class ChatImageDetailActivity extends BaseActivity {
    private static final long ANIMATION_DURATION = 200L;
    private static final String EXTRA_IMAGE_URL = "image_url";
    /**
     * Static because start() sets it before any instance exists, and weak so the launching
     * screen's view is not held alive by this class; it is cleared after the zoom-in and in
     * onDestroy.
     */
    private static WeakReference<View> sourceView;
    @BindView(R.id.big_image_background)
    View bigImageBackground;
    @BindView(R.id.cancel_save_view)
    View cancelSaveView;
    private com.nineoldandroids.animation.Animator zoomAnimator;
    @BindView(R.id.image_detail_layout)
    RelativeLayout imageDetailLayout;
    @BindView(R.id.detail_photo_view)
    KratosPhotoView photoView;
    @BindView(R.id.save_layout)
    LinearLayout saveLayout;
    @BindView(R.id.save_photo_view)
    View savePhotoView;

    /**
     * Callers should open the screen through this method rather than a plain intent, because the
     * zoom-in only runs when sourceView has been set here first.
     */
    public static void start(Context context, String url, View source) {
        sourceView = new WeakReference<>(source);
        Intent intent = new Intent(context, ChatImageDetailActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, url);
        // BaseActivity callers launch with OverridePendingType.NULL, so no stock window transition
        // competes with the zoom-in; any other Context falls back to a plain startActivity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityWithTransition(intent, OverridePendingType.NULL);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.chat_image_detail);
        ButterKnife.bind(this);
        final String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        photoView.setImageUrl(imageUrl, null);
        photoView.setOnViewTapListener(this::onTapExit);
        photoView.setOnPhotoTapListener(this::onDragExit);
        photoView.setOnLongClickListener(this::onLongClickSave);
        savePhotoView.setOnClickListener(view -> onSavePhotoClick(imageUrl, view));
        cancelSaveView.setOnClickListener(this::onCancelSaveClick);
        // Only on first creation: after a restore the zoom-in is not replayed, and sourceView has
        // usually been cleared already.
        if (savedInstanceState == null) {
            ViewTreeObserver observer = imageDetailLayout.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself on its first call, so the zoom runs once; by
                    // pre-draw time the layout has been measured, so the views handed to
                    // ChipFlyAnimator carry their real sizes.
                    ChatImageDetailActivity.this.imageDetailLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (ChatImageDetailActivity.sourceView != null) {
                        // sourceView.get() may return null if the source view was collected, and
                        // that value is passed on as it is; the returned animator replaces the
                        // stored one.
                        ChatImageDetailActivity.this.zoomAnimator = ChipFlyAnimator.animate((View) ChatImageDetailActivity.sourceView.get(), ChatImageDetailActivity.this.zoomAnimator, ChatImageDetailActivity.this.imageDetailLayout, ChatImageDetailActivity.this.photoView, ChatImageDetailActivity.this.bigImageBackground);
                        ChatImageDetailActivity.sourceView.clear();
                    }
                    // Returning true lets this first frame draw normally.
                    return true;
                }
            });
        }
    }

    final void onDragExit(View target, float rx, float ry) {
        applyTheme();
    }

    void onTapExit(View view, float x, float y) {
        applyTheme();
    }

    boolean onLongClickSave(View view) {
        // Animates translationY from 100dp down to 0, which moves the save bar up into view;
        // returning false reports the long click as not handled.
        animateSaveLayout(ScreenUtil.dp2px(100.0f), 0);
        return false;
    }

    void onSavePhotoClick(String imageUrl, View view) {
        this.photoView.savePhoto(imageUrl);
        // The save bar slides back from 0 to 100dp after the save call is started, as in the
        // cancel path.
        animateSaveLayout(0, ScreenUtil.dp2px(100.0f));
    }

    private void onCancelSaveClick(View viw) {
        animateSaveLayout(0, ScreenUtil.dp2px(100.0f));
    }

    /**
     * The empty body turns every call to overridePendingTransition on this activity into a no-op,
     * so only the zoom animations give visual feedback.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
    }

    private void applyTheme() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_exit);
        this.photoView.startAnimation(animation);
        // finish() is called right after the exit animation starts, not when it ends.
        finish();
    }

    @Override
    public OverridePendingType getOverridePendingType() {
        return OverridePendingType.NULL;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference in case the pre-draw step never ran, for example when the activity
        // was destroyed before its first frame.
        if (sourceView != null) {
            sourceView.clear();
        }
    }

    private void animateSaveLayout(int start, int end) {
        // Animates translationY on saveLayout from start to end pixels over ANIMATION_DURATION
        // (200 ms).
        ObjectAnimator animator = ObjectAnimator.ofFloat(saveLayout, "translationY", new float[]{(float) start, (float) end});
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }
}
