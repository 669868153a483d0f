/*
 * Shows one member row with an avatar, a nickname, a note and an optional bottom divider, bound
 * from a LiveBlacklistUser. Each constructor inflates the same member layout and binds its views
 * with ButterKnife, so rows are ready however they are created. getItemContainer exposes the row
 * container so callers can attach their own handlers.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveBlacklistUser;
import com.seldaren.kratos.util.ScreenUtil;

public class LiveStorySettingItemView extends RelativeLayout {

    @BindView(R.id.textview_note)
    NormalTypeFaceTextView textviewNote;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.imageview_member_headview)
    SimpleDraweeView imageviewMemberHeadview;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.textview_member_name)
    NormalTypeFaceTextView textviewMemberName;
    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;

    public LiveStorySettingItemView(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
    }

    public LiveStorySettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
    }

    public LiveStorySettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Returns the bound container view; it is non-null once a constructor has run.
     */
    public RelativeLayout getItemContainer() {
        return itemContainer;
    }

    public void bindUser(LiveBlacklistUser user, boolean showBottomLine, boolean isLast) {
        // The avatar is requested as a 30 dp by 30 dp image. When the user has no avatar, the view
        // keeps whatever image it already shows.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            imageviewMemberHeadview.setImageURI(DataClient.buildAvatarUri(user.getAvatar(), ScreenUtil.dpToPx(30f),
                    ScreenUtil.dpToPx(30f), -1));
        }
        textviewMemberName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getNickName() : user.getNickName());
        // Cleared on each bind so a reused row never carries an old note.
        textviewNote.setText("");
        // The divider is set in both branches, so reuse cannot leave it in the wrong state.
        if (!showBottomLine) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
