/*
 * Base for full-width popups whose content view is supplied by the subclass. The constructor only
 * stores the activity, an inflater for it and the view; a subclass must call setupPopup before
 * showing, so the view is installed with its size and touch settings, and it fills in initViews,
 * initListeners and loadData.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow封装类抽象类，具体实现看子类
 *
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Activity activity;
    protected LayoutInflater inflater;
    private View mContentView;

    public BasePopupWindow(Activity activity, View view) {
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        mContentView = view;
    }

    /**
     * PopupWindow基础设置
     */
    protected void setupPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setContentView(mContentView);
        // A background drawable is set together with outside touchability so that a touch outside
        // the popup dismisses it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    /**
     * 查找View
     *
     * @param resId
     * @return
     */
    protected View findView(int resId) {
        return mContentView.findViewById(resId);
    }

    abstract public void initViews();

    abstract public void initListeners();

    abstract public void loadData();

    /**
     * 居中显示Popup布局
     *
     * @param parentView
     */
    public void showAtCenter(View parentView) {
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // Dismissing only while showing makes repeated dismiss calls do nothing.
        if (this != null && this.isShowing()) {
            super.dismiss();
        }
    }
}
