package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/** TODO-DOC */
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
}
