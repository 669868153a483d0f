/*
 * Inflates an option item layout into itself, binds its views, and keeps one amount that is both
 * shown in the StrokeTextView and returned to whoever reads the option.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * One amount to put into or take out of the strong box.
 */
public class UserStrongBoxDealOptionItemView extends RelativeLayout {
    @BindView(R.id.root_view) RelativeLayout rootView;
    @BindView(R.id.option_num) StrokeTextView optionNum;

    public UserStrongBoxDealOptionItemView(Context context) {
        this(context, null);
    }

    public UserStrongBoxDealOptionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserStrongBoxDealOptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.user_strong_box_deal_option_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Held as a boxed Long, so it stays null until setData runs.
     */
    private Long value;

    /**
     * The text is String.valueOf of the value, so 5000 shows as 5000 and a null shows as null;
     * getData returns the same object that was passed in.
     */
    public void setData(Long value) {
        this.value = value;
        optionNum.setText(String.valueOf(value));
    }

    public Long getData() {
        return value;
    }
}
