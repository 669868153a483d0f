/*
 * A ViewPager whose scrollTo can be switched off with setScanScroll(false). While it is off, every
 * scrollTo call is dropped, so the page offset stays where it is; touch interception is still left
 * to ViewPager.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * True by default, so paging behaves normally until it is disabled.
     */
    private boolean scrollEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // false 表示禁止 scrollTo 滚动
    public void setScanScroll(boolean flag){
        this.scrollEnabled = flag;
    }

    @Override
    public void scrollTo(int x, int y) {
        if(scrollEnabled) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }
}
