/*
 * Draws a circular avatar through Fresco and can place it inset over a background bitmap.
 * setAvatarImageUri clears any inset for a plain avatar. setAvatarWithBackground makes the bitmap
 * the view's background and pads the image so that background shows around it.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The round avatar of a user sitting at a game seat. Over a seat fill image (a themed chair) the
 * avatar is drawn inset, so the fill shows around it.
 */
public class SeatAvatarImageView extends SimpleDraweeView {
    /**
     * The share of the background's shorter side used as padding on each edge.
     */
    private static final float INSET_RATIO = 0.15f;

    public SeatAvatarImageView(Context context) {
        this(context, null);
    }

    public SeatAvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    public void setAvatarImageUri(String uri) {
        // Clears padding left by an earlier background call, so the avatar fills the view.
        setPadding(0, 0, 0, 0);
        setImageURI(uri);
    }

    public void setAvatarWithBackground(String uri, Bitmap background) {
        setBackground(new BitmapDrawable(getResources(), background));
        // The inset comes from the bitmap's pixel size, not the view's: a 200 by 160 bitmap gives
        // 160 * 0.15 = 24 px on every side.
        int inset = (int) (Math.min(background.getWidth(), background.getHeight()) * INSET_RATIO);
        setPadding(inset, inset, inset, inset);
        setImageURI(uri);
    }
}
