package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/** TODO-DOC */
public class FollowAndGroupItemView extends RelativeLayout {
    @BindView(R.id.title) TextView titleView;

    public FollowAndGroupItemView(Context context) {
        this(context, null);
    }

    public FollowAndGroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowAndGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.follow_and_group_item_view, this, true);
        ButterKnife.bind(this);
    }
}
