/*
 * Makes an ImageView draggable by finger while still clickable by a tap. The constructor installs
 * the touch listener from ShowDrawGuessButtonTouchListener.create, and onButtonTouch takes the
 * event stream. On the down event it records the finger's screen position and the current
 * translation. Moves shift the view only once the finger has gone past the system touch slop. On
 * lift it clicks the view only if no drag began; the five drag fields are reset on every down
 * event.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The floating draw-and-guess button of a live room: it can be dragged anywhere over the room;
 * a tap that does not move it clicks it (the room's listener opens the game).
 */
public class ShowDrawGuessButton extends ImageView {
    public ShowDrawGuessButton(Context context) {
        this(context, null);
    }

    public ShowDrawGuessButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowDrawGuessButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(ShowDrawGuessButtonTouchListener.create(this));
    }

    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean moved;

    /**
     * Every action returns true so the view keeps receiving the rest of the gesture; cancel and
     * other actions fall to default and change no state.
     */
    boolean onButtonTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because they stay fixed while the view itself
                // moves; view-relative coordinates would shift under the finger as the translation
                // changes.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once set, moved stays true until the next down, so the drag continues even if
                // the finger returns near its start. With a slop of 8 px, a move of (6, 6) is
                // about 8.49 px and starts the drag.
                if (!moved && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (moved) {
                    // The position is the start translation plus the whole finger travel, so when
                    // the drag begins the view jumps to catch up the distance covered inside the
                    // slop.
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A lift without a drag counts as a tap; performClick runs this view's click
                // listener.
                if (!moved) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
