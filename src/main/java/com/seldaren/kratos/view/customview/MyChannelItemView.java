package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/** TODO-DOC */
public class MyChannelItemView extends RelativeLayout {
    @BindView(R.id.textview_nearby) NormalTypeFaceTextView textviewNearby;
    @BindView(R.id.textview_nearby_hint) NormalTypeFaceTextView textviewNearbyHint;
    @BindView(R.id.name) NormalTypeFaceTextView nameView;
    @BindView(R.id.arrow_icon) ImageView arrowIcon;
    @BindView(R.id.spit_line) View spitLine;

    public MyChannelItemView(Context context) {
        this(context, null);
    }

    public MyChannelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyChannelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.my_channel_item_view, this, true);
        ButterKnife.bind(this);
    }
}
