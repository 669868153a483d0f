/*
 * A RelativeLayout that inflates view_loading into itself and plays the AnimationDrawable set as
 * the background of its imageview_loading child. The drawable is looked up and started the first
 * time the view is attached to a window. setVisibility starts the animation on VISIBLE and stops
 * it on GONE, and detaching stops it.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldaren.kratos.R;

public class LoadingView extends RelativeLayout {
    ImageView imageView;
    /**
     * Null until the first attach, so setVisibility calls made before then only change visibility.
     */
    private AnimationDrawable frameAnimation;

    public LoadingView(Context context) {
        super(context);
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_loading, this, true);
        imageView = (ImageView) findViewById(R.id.imageview_loading);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_loading, this, true);
        imageView = (ImageView) findViewById(R.id.imageview_loading);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_loading, this, true);
        imageView = (ImageView) findViewById(R.id.imageview_loading);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null == frameAnimation) {

            // The cast requires the image background in view_loading to be an AnimationDrawable.
            frameAnimation = (AnimationDrawable) imageView.getBackground();
        }
        frameAnimation.start();

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (null != frameAnimation) {
            // INVISIBLE matches neither branch, so the animation keeps running while the view is
            // hidden that way.
            if (visibility == VISIBLE) {
                frameAnimation.start();
            } else if (visibility == GONE) {
                frameAnimation.stop();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        frameAnimation.stop();
    }
}
