/*
 * A clickable cell showing one attitude icon image; a click anywhere on it posts a PraiseEvent
 * with that icon on the default EventBus. Each constructor inflates the same layout, binds
 * simpleDraweeView through ButterKnife and then sets the click handler.
 */
package com.seldaren.kratos.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;
import com.seldaren.kratos.event.PraiseEvent;

import org.greenrobot.eventbus.EventBus;

public class AttitudeIconItemView extends LinearLayout {

    @BindView(R.id.icon_view)
    SimpleDraweeView simpleDraweeView;

    private RealmAttitudeIcon attitude;

    public AttitudeIconItemView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_item, this, true);
        // Binding has to follow inflation, since the bound view comes from the inflated layout.
        ButterKnife.bind(this);
        setOnClickListener(this::onPraiseClick);
    }


    public AttitudeIconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this::onPraiseClick);
    }

    @SuppressLint("NewApi")
    public AttitudeIconItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this::onPraiseClick);
    }

    final void onPraiseClick(View view) {
        // Clicks that arrive before setIcon are ignored rather than posting an event without an
        // icon.
        if (attitude != null) {
            EventBus.getDefault().post(new PraiseEvent(attitude));
        }
    }

    public void setIcon(RealmAttitudeIcon attitude) {
        this.attitude = attitude;
        // The icon is stored before its URL string is parsed and loaded, so any click after this
        // call praises this icon.
        simpleDraweeView.setImageURI(Uri.parse(attitude.getUrl()));
    }
}
