/*
 * A RelativeLayout that reports each size change to a single optional listener. onSizeChanged
 * first lets the base class run and then passes the new and old sizes to the listener. Setting a
 * listener replaces the previous one, and setting null stops the reports.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResetRelativeLayout extends RelativeLayout {
    public ResetRelativeLayout(Context context) {
        super(context);
    }

    public ResetRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResetRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface OnResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }

    private OnResizeListener resizeListener;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.resizeListener != null){
            this.resizeListener.onResize(w, h, oldw, oldh);
        }
    }

    public void setOnResizeListener(OnResizeListener onResizeListener) {
        this.resizeListener = onResizeListener;
    }
}
