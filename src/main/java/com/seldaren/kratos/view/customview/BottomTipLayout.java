/*
 * Builds a row of equal-width tip labels from strings and tracks which one is selected. setTips
 * replaces any previous tips. With exactly three tips, it attaches left, center and right
 * listeners; otherwise each listener is made with the tip's position. Taps end in onLayoutTapped,
 * which marks only that tip selected and reports its index to the optional listener.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * A bar of tips along the bottom (left, center, right, or more). Tapping one selects it and tells
 * the listener its index.
 */
public class BottomTipLayout extends LinearLayout {
    @BindView(R.id.bottom_bar) LinearLayout bottomLayout;

    public BottomTipLayout(Context context) {
        this(context, null);
    }

    public BottomTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bottom_tip_layout, this, true);
        ButterKnife.bind(this);
    }

    public interface OnTipSelectedListener {
        void onTipSelected(int index);
    }

    /**
     * Optional; with no listener, taps still update the selection.
     */
    private OnTipSelectedListener listener;

    public void setOnTipSelectedListener(OnTipSelectedListener listener) {
        this.listener = listener;
    }

    public void setTips(String... tips) {
        // Clearing first makes repeated calls replace the tips instead of adding to them.
        bottomLayout.removeAllViews();
        int pad = ScreenUtil.dpToPx(10);
        for (int i = 0; i < tips.length; i++) {
            TextView tip = new TextView(getContext());
            tip.setText(tips[i]);
            tip.setGravity(Gravity.CENTER);
            tip.setTextColor(Color.DKGRAY);
            tip.setPadding(pad, pad, pad, pad);
            if (tips.length == 3) {
                tip.setOnClickListener(i == 0 ? BottomTipLeftClickListener.create(this)
                        : i == 1 ? BottomTipCenterClickListener.create(this) : BottomTipRightClickListener.create(this));
            } else {
                tip.setOnClickListener(BottomTipIndexedClickListener.create(this, i));
            }
            // Zero width with weight 1 shares the bar equally, so four tips each take a quarter.
            bottomLayout.addView(tip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    void onLeftLayoutTapped(View v) {
        onLayoutTapped(0, v);
    }

    void onCenterLayoutTapped(View v) {
        onLayoutTapped(1, v);
    }

    void onRightLayoutTapped(View v) {
        onLayoutTapped(2, v);
    }

    /**
     * An index past the last tip selects none but is still reported.
     */
    void onLayoutTapped(int index, View v) {
        for (int i = 0; i < bottomLayout.getChildCount(); i++) {
            bottomLayout.getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onTipSelected(index);
        }
    }
}
