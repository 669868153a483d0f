package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/** TODO-DOC */
public class SettingSwitchItemView extends RelativeLayout {
    @BindView(R.id.name) NormalTypeFaceTextView nameView;
    @BindView(R.id.toggle_button) ToggleButton toggleButton;
    @BindView(R.id.spit_line) View spitLine;

    public SettingSwitchItemView(Context context) {
        this(context, null);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.setting_switch_item_view, this, true);
        ButterKnife.bind(this);
    }
}
