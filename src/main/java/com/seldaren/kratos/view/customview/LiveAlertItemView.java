/*
 * Row view that shows one RealmMessage: the sender's nickname, description, key description,
 * formatted creation time and an image. Each constructor repeats the same inflate-then-bind steps,
 * so setData can fill the bound children at once. The image's aspect ratio comes from the
 * message's own dimensions when both are known.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.util.TimeFormatter;

public class LiveAlertItemView extends RelativeLayout {

    @BindView(R.id.alert_avatar)
    SimpleDraweeView alertAvatar;

    @BindView(R.id.alert_name)
    TextView alertName;

    @BindView(R.id.alert_desc)
    TextView alertDesc;

    @BindView(R.id.alert_key_desc)
    TextView alertKeyDesc;

    @BindView(R.id.alert_time)
    TextView alertTime;

    public LiveAlertItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_alert_item, this, true);
        ButterKnife.bind(this);
    }

    public LiveAlertItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_alert_item, this, true);
        ButterKnife.bind(this);
    }

    public LiveAlertItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater)
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_alert_item, this, true);
        ButterKnife.bind(this);
    }

    public void setData(RealmMessage message) {
        // The message is read without a null check, so setData needs a non-null message.
        alertName.setText(message.getFromNick());
        alertDesc.setText(message.getDesc());
        alertKeyDesc.setText(message.getKeyDesc());
        alertTime.setText(TimeFormatter.formatTime(message.getCreateTime()));
        // Both dimensions must be positive before they are used as a ratio, which also keeps the
        // division away from zero: a 300 by 500 image gives 300/500 = 0.6. Otherwise a fixed
        // width-to-height ratio of 0.6 is used.
        if (message.getImageHeight() > 0 && message.getImageWidth() > 0) {
            // The cast to float before dividing keeps the fraction; integer division would turn
            // 300/500 into 0.
            alertAvatar.setAspectRatio((float) message.getImageWidth() / message.getImageHeight());
        } else {
            alertAvatar.setAspectRatio(0.6f);
        }
        alertAvatar.setImageURI(DataClient.buildMessageImageUri(message.getImage(),0,0,50));
    }
}
