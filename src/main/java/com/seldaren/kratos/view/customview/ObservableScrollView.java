/*
 * A ScrollView that forwards each change of scroll position to one optional callback, passing
 * itself along with the new and the previous offsets. Callers register the callback with
 * setOnScrollChangeListener; until they do, or after they pass null, scrolling behaves as in a
 * plain ScrollView.
 */
package com.seldaren.kratos.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 *  监听scroll事件
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Single listener slot: setting a new one replaces the old, and null means no callback.
     */
    private OnScrollChangeListener listener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument ScrollView constructor exists only from Lollipop, so this one may only be
     * called on those versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface OnScrollChangeListener {
        public void onScrollChanged2(View v, int x, int y, int oldx, int oldy);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

    public void setOnScrollChangeListener(
            ObservableScrollView.OnScrollChangeListener listener) {
        this.listener = listener;
    }


}
