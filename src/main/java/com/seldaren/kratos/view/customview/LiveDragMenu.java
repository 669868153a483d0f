/*
 * Turns a FrameLayout into a toggle menu. After inflation, the last child becomes the button and
 * every other child starts INVISIBLE. Each toggle flips the expanded flag and either spreads those
 * children upward in 48 dp steps or slides and fades them back to place.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The live room's fan-out menu: its last child is the button; tapping it spreads the other
 * children out in a column above it, tapping again (or any item) folds them back.
 */
public class LiveDragMenu extends FrameLayout {
    public LiveDragMenu(Context context) {
        this(context, null);
    }

    public LiveDragMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDragMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean expanded;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no children, there is no button to wire and nothing to hide.
        if (getChildCount() == 0) {
            return;
        }
        getChildAt(getChildCount() - 1).setOnClickListener(v -> toggle());
        for (int i = 0; i < getChildCount() - 1; i++) {
            View item = getChildAt(i);
            item.setVisibility(INVISIBLE);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        int step = ScreenUtil.dpToPx(48);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View item = getChildAt(i);
            if (expanded) {
                item.setVisibility(VISIBLE);
                // Child i moves up by 48 dp times (i + 1), so the first sits one step above its
                // place, the second two steps, and so on.
                item.animate().translationY(-step * (i + 1)).alpha(1f).setDuration(200).start();
            } else {
                // INVISIBLE is set only when the fade ends, so the slide back stays visible;
                // INVISIBLE keeps each child's layout space.
                item.animate().translationY(0f).alpha(0f).setDuration(200)
                        .withEndAction(() -> item.setVisibility(INVISIBLE)).start();
            }
        }
    }
}
