/*
 * A WebView that hosts a header view as a child pinned at the top-left and draws the page content
 * below it. setHeaderView swaps the header in, onDraw clips to the visible area and shifts the
 * page down by the part of the header still on screen, and drawChild draws the header clipped to
 * its own bounds. Both drawing methods share one clip rectangle and overwrite it before each use.
 */
package com.seldaren.kratos.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ScreenUtils;

public class HeaderWebView extends WebView {
    private static String scrollTopScript = "javascript:saferChangePostionTop(\"#0\")";

    private Rect clipRect = new Rect();

    private View headerView;

    private Matrix matrix = new Matrix();

    private AbsoluteLayout.LayoutParams headerLayoutParams;

    private float screenDensity;

    /**
     * Added to the page offset in onDraw so the content also clears the status bar height.
     */
    int statusBarHeight;

    public HeaderWebView(Context context) {
        super(context);
        init();
    }

    public HeaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public HeaderWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    private void init() {
        screenDensity = ScreenUtils.getSystemDensity();
        statusBarHeight = ScreenUtil.getStatusBarHeight();
    }

    /**
     * Passing null removes the current header and clears the field. Passing the current header
     * again neither removes nor re-adds it.
     */
    public void setHeaderView(final View headerView) {
        removeOldHeader(headerView);

        addHeader(headerView);

        setInitialScale(100);
    }

    private void removeOldHeader(View headerView) {
        if (this.headerView != null && this.headerView != headerView) {
            removeView(this.headerView);
        }
    }

    private void addHeader(View headerView) {
        if (headerView != null && headerView != this.headerView) {
            // The header must already carry AbsoluteLayout.LayoutParams, since they are cast
            // directly and then moved to x 0, y 0.
            headerLayoutParams = (AbsoluteLayout.LayoutParams) headerView.getLayoutParams();
            headerLayoutParams.x = 0;
            headerLayoutParams.y = 0;
            addView(headerView, headerLayoutParams);
        }
        this.headerView = headerView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (headerView != null) {
            updateClipRect();
            canvas.clipRect(clipRect);
            matrix.set(canvas.getMatrix());
            // push the page content down by the part of the header still visible
            int scrollY = getScrollY();
            // For example, a header 300 high, scrollY 100 and a status bar of 60 give 260; with
            // scrollY 400 the sum is -40 and is clamped to 0, so the page is never shifted upward.
            int offset = headerView.getHeight() - scrollY + statusBarHeight;
            if (offset < 0) {
                offset = 0;
            }
            matrix.postTranslate(0, offset);
            canvas.setMatrix(matrix);
        }
        // The page is drawn with the shifted matrix and the state is restored afterward, so the
        // shift does not leak into later drawing.
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * The visible window in scrolled coordinates: it starts at scrollX and scrollY and has the
     * view's width and height.
     */
    private void updateClipRect() {
        int top = getScrollY();
        int left = getScrollX();
        clipRect.top = top;
        clipRect.left = left;
        clipRect.right = clipRect.left + getWidth();
        clipRect.bottom = clipRect.top + getHeight();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret;
        if (child == headerView) {
            clipRect.top = 0;
            clipRect.left = 0;
            clipRect.right = clipRect.left + child.getWidth();
            clipRect.bottom = child.getHeight();

            canvas.save();

            canvas.clipRect(clipRect);
            child.draw(canvas);
            canvas.restore();
            // Returning false tells the parent that drawing this child did not request another
            // invalidate.
            ret = false;
        } else {
            ret = super.drawChild(canvas, child, drawingTime);
        }
        return ret;
    }
}
