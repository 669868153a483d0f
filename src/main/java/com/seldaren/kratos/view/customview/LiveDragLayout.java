/*
 * Hosts a game panel that can be dragged vertically. onInterceptTouchEvent watches each gesture
 * and claims it once the finger has moved more than twice the touch slop; after that, onTouchEvent
 * sets the panel's translationY relative to where the gesture began, clamped between minus its top
 * and 0. setLiveGameContainer must be called, and the container must have children, or every touch
 * goes straight to the children. onFold and onUnfold switch interception off and on. The same
 * layer carries a top-centred status label created in the constructor.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer of a live room that holds the game panel: dragging it up or down moves the panel
 * (between the top of the room and its resting place); resetPosition puts it back. Folding the
 * room's chrome keeps the panel but lets touches through to the room. A status line shows the
 * live's state (private or not) and a retry hint when the stream broke.
 */
public class LiveDragLayout extends FrameLayout {
    public LiveDragLayout(Context context) {
        this(context, null);
    }

    public LiveDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The label is created in code and stays GONE until setStatus or showRetry gives it text.
        statusText = new TextView(context);
        statusText.setTextColor(Color.WHITE);
        statusText.setShadowLayer(2f, 0f, 1f, Color.BLACK);
        statusText.setVisibility(GONE);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        // Read once, in pixels, for this context; the drag threshold is twice this value.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private TextView statusText;
    private FrameLayout gameContainer;
    /**
     * Set by onFold and cleared by onUnfold; while true, no gesture is intercepted.
     */
    private boolean folded;
    private int touchSlop;
    /**
     * downY and startTranslation record the raw screen Y and the panel offset at touch-down, so
     * each move is applied from the start of the gesture rather than added up.
     */
    private float downY;
    private float startTranslation;
    /**
     * True once the current gesture has been claimed as a drag; it decides whether onTouchEvent
     * moves the panel or defers to FrameLayout.
     */
    private boolean dragging;

    public void setLiveGameContainer(FrameLayout gameContainer) {
        this.gameContainer = gameContainer;
    }

    public void resetPosition() {
        if (gameContainer != null) {
            // Translation 0 is the resting place; without a container this does nothing.
            gameContainer.animate().translationY(0f).setDuration(200).start();
        }
    }

    public void onFold() {
        folded = true;
    }

    public void onUnfold() {
        folded = false;
    }

    public void setStatus(String status, boolean isPrivate) {
        // When isPrivate is true, a fixed prefix goes before the text; the label is hidden for a
        // null or empty status whatever text was set.
        statusText.setText(isPrivate ? "\uD83D\uDD12 " + status : status);
        statusText.setVisibility(status == null || status.isEmpty() ? GONE : VISIBLE);
    }

    public void showRetry() {
        // Replaces any status with a fixed symbol; the next setStatus call overwrites it.
        statusText.setText("\u21BB");
        statusText.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With no interception here, children receive every touch of the gesture.
        if (folded || gameContainer == null || gameContainer.getChildCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                startTranslation = gameContainer.getTranslationY();
                dragging = false;
                // Down is never intercepted, so children still get it and can handle taps.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px, the drag starts once the finger is more than 16 px
                // from downY in either direction. Returning true sends ACTION_CANCEL to the child
                // and routes the rest of the gesture to onTouchEvent.
                dragging = Math.abs(event.getRawY() - downY) > touchSlop * 2;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an active drag, the event gets FrameLayout's normal handling.
        if (!dragging || gameContainer == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example: for a container whose top is 600, translation may range from -600 to 0.
                // A start of -200 and a finger 100 px higher give -300, which is inside that
                // range.
                float top = -gameContainer.getTop();
                float moved = startTranslation + event.getRawY() - downY;
                gameContainer.setTranslationY(Math.max(top, Math.min(0f, moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The panel stays where it was dropped; only resetPosition moves it back.
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
