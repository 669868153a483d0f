/*
 * Shows one system message line whose text color comes from the message data. The color string is
 * normalized before parsing.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.LiveSystemMessageData;

public class LiveSystemMessageItemView extends LinearLayout{

    @BindView(R.id.content)
    TextView tvContent;

    public LiveSystemMessageItemView(Context context) {
        super(context);
        initView();
    }

    public LiveSystemMessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveSystemMessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.live_notice_me_follow_anchor_item, this, true);
        ButterKnife.bind(this);
    }

    public void setData(LiveSystemMessageData liveSystemMessageData) {
        tvContent.setText((liveSystemMessageData.getContent()));
        // An empty color falls back to "#FF0000". A value that already starts with "#", such as
        // "#00FF00", is kept as is. A value without it, such as "00FF00", becomes "#00FF00".
        String contentColor = TextUtils.isEmpty(liveSystemMessageData.getContentColorResId()) ? "#FF0000" : liveSystemMessageData.getContentColorResId().startsWith("#") ? liveSystemMessageData.getContentColorResId() : "#" + liveSystemMessageData.getContentColorResId();
        // Color.parseColor throws IllegalArgumentException when the normalized string is not a
        // color it recognizes.
        tvContent.setTextColor(Color.parseColor("" + contentColor));
    }
}
