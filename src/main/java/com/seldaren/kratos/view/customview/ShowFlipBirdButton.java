/*
 * Builds its content in code rather than from a layout file. It makes a 44 dp square image centred
 * in the layout and a white "×" text pinned to the top right corner. The image gets its click
 * listener from ShowFlipBirdButtonClickListener and the "×" from
 * ShowFlipBirdButtonAccessorListener. onFlipBirdClick turns a click into a click on this layout
 * itself. onAccessoryClick hides the whole layout.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import android.view.View;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The flappy bird game's button in a live room, with a small close mark. A tap on the button
 * clicks the view (the room's listener opens the game); the close mark hides the button.
 */
public class ShowFlipBirdButton extends RelativeLayout {
    public ShowFlipBirdButton(Context context) {
        this(context, null);
    }

    public ShowFlipBirdButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowFlipBirdButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView bird = new ImageView(context);
        bird.setId(generateViewId());
        bird.setContentDescription("flappy bird");
        bird.setBackgroundColor(0xFFFFC107);
        // 44 dp converted to pixels, used for both width and height so the image stays square.
        int size = ScreenUtil.dpToPx(44);
        LayoutParams birdParams = new LayoutParams(size, size);
        birdParams.addRule(CENTER_IN_PARENT);
        addView(bird, birdParams);
        bird.setOnClickListener(ShowFlipBirdButtonClickListener.create(this));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        addView(close, closeParams);
        close.setOnClickListener(ShowFlipBirdButtonAccessorListener.create(this));
    }

    /**
     * The clicked argument is unused; performClick fires the listener set on this layout, not one
     * on the image.
     */
    void onFlipBirdClick(View clicked) {
        performClick();
    }

    /**
     * GONE also frees the layout space; nothing here makes the button visible again.
     */
    void onAccessoryClick(View clicked) {
        setVisibility(GONE);
    }
}
