/*
 * Watches touches on the panel without taking them until a long press fires. A down arms a timer,
 * and a move past the touch slop or a lift disarms it. Once the timer runs, dragging turns true,
 * onInterceptTouchEvent returns true, and the gesture's later events go to onTouchEvent. That
 * method sends each raw screen position to the listener until up or cancel clears the flag.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The emoji panel. After a long press, moving the finger over the emojis reports each position to
 * the drag listener, which previews the emoji under the finger; lifting the finger ends it.
 */
public class EmojiLayout extends LinearLayout {
    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnDragListener {
        void onDrag(float x, float y);
    }

    private OnDragListener dragListener;
    private boolean dragging;
    private float downX;
    private float downY;

    /**
     * Runs on the main thread after the long-press timeout; the first report is the down point, so
     * the preview starts under the finger before it moves.
     */
    private final Runnable startDrag = () -> {
        dragging = true;
        if (dragListener != null) {
            dragListener.onDrag(downX, downY);
        }
    };

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used here and in onTouchEvent alike, so every
                // reported position is measured the same way wherever this layout sits.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement cancels the timer only before the drag begins: with a slop of 24 px, a
                // move 15 px across and 20 px down is 25 px away and calls the long press off.
                if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    removeCallbacks(startDrag);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startDrag);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragListener != null) {
                    dragListener.onDrag(event.getRawX(), event.getRawY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
