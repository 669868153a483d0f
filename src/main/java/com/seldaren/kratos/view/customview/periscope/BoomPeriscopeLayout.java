/*
 * A heart burst effect. Each playBoom adds HEARTS small round coloured views at the centre and
 * animates each one outward at its own angle while it doubles in size and fades out. Each view
 * removes itself when its animation ends. playBoomDelayed posts a BoomPeriscopeTask to the view's
 * queue to start a burst later. Bursts can overlap, because each call adds its own views.
 */
package com.seldaren.kratos.view.customview.periscope;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldaren.kratos.util.ScreenUtil;

import java.util.Random;

/**
 * A burst of hearts: playBoom throws a handful of hearts out of the middle of the layout in all
 * directions, growing and fading as they fly.
 */
public class BoomPeriscopeLayout extends RelativeLayout {
    /**
     * The number of hearts per burst, spread evenly around the circle.
     */
    private static final int HEARTS = 8;
    private static final long BOOM_MS = 900;
    /**
     * One of these colours is picked at random for each heart.
     */
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF5252, 0xFFE040FB, 0xFFFFAB40};

    private final Random random = new Random();

    public BoomPeriscopeLayout(Context context) {
        this(context, null);
    }

    public BoomPeriscopeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomPeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void playBoom() {
        // Every heart is a 16dp square drawn as an oval.
        int size = ScreenUtil.dpToPx(16);
        // The distance flown is half the view's shorter side, but never less than 60dp. For
        // example, a 400x300 px view gives 150 px unless 60dp is larger, and a view not yet laid
        // out (size 0) gets 60dp.
        float reach = Math.max(ScreenUtil.dpToPx(60), Math.min(getWidth(), getHeight()) / 2f);
        for (int i = 0; i < HEARTS; i++) {
            View heart = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(COLORS[random.nextInt(COLORS.length)]);
            heart.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            // Centring every heart makes all of them start from the middle of the layout.
            params.addRule(CENTER_IN_PARENT);
            addView(heart, params);
            // Base angles are 2π/8 apart (45°), and each gets up to 0.4 rad of random extra so the
            // burst looks less regular.
            double angle = Math.PI * 2 * i / HEARTS + random.nextDouble() * 0.4;
            heart.animate()
                    .translationX((float) Math.cos(angle) * reach)
                    .translationY((float) Math.sin(angle) * reach)
                    .scaleX(2f).scaleY(2f).alpha(0f)
                    .setDuration(BOOM_MS)
                    .withEndAction(() -> removeView(heart))
                    .start();
        }
    }

    /** Bursts after delayMs. */
    public void playBoomDelayed(long delayMs) {
        // The runnable runs on this view's message queue after delayMs.
        postDelayed(BoomPeriscopeTask.of(this), delayMs);
    }
}
