/*
 * Builds its tabs in setTabs as equal-width TextViews, each with an optional icon above the label;
 * the selected state lives only in the child views. Each tab gets a listener from
 * TabMenuClickListener.of, built with its position and the tab view itself. onTabClick takes that
 * pair, marks exactly that tab selected and reports the position to the one registered listener,
 * if there is one.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import android.view.View;
import android.view.Gravity;
import android.widget.TextView;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of menu tabs with icons and labels. Tapping one selects it and tells the listener its
 * position.
 */
public class TabMenuView extends LinearLayout {
    public TabMenuView(Context context) {
        this(context, null);
    }

    public TabMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Only one listener is kept; setting another replaces it, and null silences reports.
     */
    private OnTabSelectedListener listener;

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabs(String[] labels, int[] iconResIds) {
        // Clearing first means a second call replaces the tabs instead of appending to them.
        removeAllViews();
        setOrientation(HORIZONTAL);
        int pad = ScreenUtil.dpToPx(6);
        // labels must not be null; its length sets the number of tabs.
        for (int i = 0; i < labels.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(labels[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.DKGRAY);
            tab.setPadding(pad, pad, pad, pad);
            // A missing or short icon array only leaves later tabs without an icon: 3 labels and 2
            // icons gives the third tab text alone.
            if (iconResIds != null && i < iconResIds.length) {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, iconResIds[i], 0, 0);
            }
            tab.setOnClickListener(TabMenuClickListener.of(this, i, tab));
            // Width 0 with weight 1 splits the row equally among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Matching is by identity with itemView, so only a direct child is marked; clicked is unused.
     */
    void onTabClick(int position, View itemView, View clicked) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == itemView);
        }
        // The listener is told even when the tapped tab was already selected.
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }
}
