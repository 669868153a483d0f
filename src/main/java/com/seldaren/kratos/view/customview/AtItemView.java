/*
 * A list row showing a friend's avatar and nickname. Tapping its content area posts a
 * SelectFriendEvent on the default EventBus, carrying the friend last given to setData.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.Friend;
import com.seldaren.kratos.event.SelectFriendEvent;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class AtItemView extends RelativeLayout {

    private SimpleDraweeView avatarView;
    private TextView nameView;
    private RelativeLayout contentLayout;

    private Friend friend;

    public AtItemView(Context context) {
        super(context);
        initView();
    }

    public AtItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AtItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.at_item, this, true);
        avatarView = ButterKnife.findById(this, R.id.avatar_view);
        nameView = ButterKnife.findById(this, R.id.name_textview);
        contentLayout = ButterKnife.findById(this, R.id.content_layout);

        // The click is handled on the inner content layout, not on this view, so listeners passed
        // to setOnClickListener run separately from the event posting.
        contentLayout.setOnClickListener(this::onItemClick);
    }

    final void onItemClick(View view) {
        // Before setData has been called, the event carries a null friend.
        EventBus.getDefault().post(new SelectFriendEvent(friend));
    }

    public void setData(Friend friend) {
        avatarView.setImageURI(DataClient.buildImageUrl(friend.getAvatar(), 0,0, 50));
        nameView.setText(friend.getNickName());
        // The stored friend is the one whose data the row shows, so a later click posts the friend
        // currently displayed.
        this.friend = friend;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Each registration also shows a long toast through ToastHelper's shared toast.
        super.setOnClickListener(l);
        ToastHelper.showLong("click");
    }
}
