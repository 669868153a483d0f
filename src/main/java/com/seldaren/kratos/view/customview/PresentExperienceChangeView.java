/*
 * Shows text such as "+120", or "+120 x3" when the multiple is above 1. With animation, it holds
 * the text, then floats it up by its own height while fading it out, then hides it.
 * showExperienceChange picks between that animated path and a static one that stays visible.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The experience a gift (or a task) brings, shown as "+120" with its multiple ("x3") above the
 * gift panel: it appears, floats up a little and fades out.
 */
public class PresentExperienceChangeView extends TextView {
    public PresentExperienceChangeView(Context context) {
        this(context, null);
    }

    public PresentExperienceChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresentExperienceChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Total run in milliseconds: half is spent fully visible and half floating and fading.
     */
    private static final int DEFAULT_SHOW_MS = 1200;

    public void showExperience(int experience, int multiple) {
        showExperience(experience, multiple, DEFAULT_SHOW_MS);
    }

    public void showExperience(int experience, int multiple, int durationMs) {
        // A multiple of 1 or less shows only the amount: (120, 1) gives "+120", and (120, 3) gives
        // "+120 x3".
        setText(multiple > 1 ? "+" + experience + " x" + multiple : "+" + experience);
        // Cancels a float still running from an earlier call. Android documents that withEndAction
        // only runs when the animation ends normally, so the old hide step does not hide the new
        // text.
        animate().cancel();
        // Visibility, alpha and translation are reset so every call starts from the same place,
        // whatever state the last one left.
        setVisibility(VISIBLE);
        setAlpha(1f);
        setTranslationY(0f);
        // getHeight() is read now, so a view not yet laid out has height 0 and only fades. Integer
        // halving: 1200 ms gives a 600 ms delay and a 600 ms float, and an odd 1201 gives 600 and
        // 600.
        animate().translationY(-getHeight()).alpha(0f).setStartDelay(durationMs / 2)
                .setDuration(durationMs / 2).withEndAction(() -> setVisibility(INVISIBLE)).start();
    }

    /** Shows the change at once, or with animate the same floating way as showExperience. */
    public void showExperienceChange(int experience, int multiple, boolean animate) {
        if (animate) {
            showExperience(experience, multiple);
        } else {
            // The static path also cancels any float in progress, then leaves the text fully shown
            // until the next call.
            animate().cancel();
            setAlpha(1f);
            setTranslationY(0f);
            setVisibility(VISIBLE);
            setText(multiple > 1 ? "+" + experience + " x" + multiple : "+" + experience);
        }
    }
}
