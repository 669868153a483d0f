/*
 * A member row on the group settings screen, with a swipe-revealed action area. The constructors
 * size that area to 17% of the screen width and route its clicks to a listener that receives the
 * GroupMember last passed to bindMember. bindMember fills the avatar, name and group-holder label
 * and the divider, and enables or disables the action. A click on the row itself opens the profile
 * of the signed-in user or of the member.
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
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GroupMember;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.ScreenUtil;

public class ChatGroupSetMemberItemView extends RelativeLayout {

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.imageview_member_headview)
    SimpleDraweeView imageviewMemberHeadview;
    @BindView(R.id.textview_member_name)
    NormalTypeFaceTextView textviewMemberName;
    @BindView(R.id.textview_note)
    NormalTypeFaceTextView textviewNote;
    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;
    @BindView(R.id.swiper_content)
    RelativeLayout swiperContent;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;

    private GroupMember groupMember;

    /**
     * Exposes the row container so callers can work with the layout that holds the swipe content.
     */
    public RelativeLayout getItemContainer() {
        return itemContainer;
    }

    public ChatGroupSetMemberItemView(Context context) {
        super(context);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
        LayoutParams layoutParams = (LayoutParams) swiperContent.getLayoutParams();
        // Makes the action area 17% of the screen width: on a 1080 px screen, 1080 * 0.17 = 183.6,
        // which truncates to 183 px.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.17f);
        swiperContent.setLayoutParams(layoutParams);
        swiperContent.setOnClickListener(ChatGroupSetMemberItemView.this::onSwiperClick);

    }

    public ChatGroupSetMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
        LayoutParams layoutParams = (LayoutParams) swiperContent.getLayoutParams();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.17f);
        swiperContent.setLayoutParams(layoutParams);
        swiperContent.setOnClickListener(ChatGroupSetMemberItemView.this::onSwiperClick);
    }

    public ChatGroupSetMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
        LayoutParams layoutParams = (LayoutParams) swiperContent.getLayoutParams();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.17f);
        swiperContent.setLayoutParams(layoutParams);
        swiperContent.setOnClickListener(ChatGroupSetMemberItemView.this::onSwiperClick);
    }

    /**
     * Does nothing while no listener is set. It forwards the member from the last bindMember call,
     * which is null before the first bind.
     */
    final void onSwiperClick(View view) {
        if (clickListener != null) {
            clickListener.onContentClick(groupMember);
        }


    }

    public void bindMember(GroupMember groupMember, boolean bottomLine, boolean enable) {
        this.groupMember = groupMember;
        // An empty avatar clears the previous image on a reused row.
        if (!TextUtils.isEmpty(groupMember.getUserInfo().getAvatar())) {
            // The avatar is requested at 30 dp by 30 dp, converted to pixels.
            imageviewMemberHeadview.setImageURI(DataClient.getImageUri(groupMember.getUserInfo().getAvatar(), ScreenUtil.dpToPx(30f), ScreenUtil.dpToPx(30f), -1));
        } else {
            imageviewMemberHeadview.setImageURI((String) null);
        }
        textviewMemberName.setText(TextUtils.isEmpty(groupMember.getNickname()) ? groupMember.getUserInfo().getNickName() : groupMember.getNickname());
        // Level 1 members get the group holder label. Every other member gets empty text, so a
        // reused row does not keep the label.
        if (groupMember.getLevel() == 1) {
            textviewNote.setText(R.string.group_holder);
        } else {
            textviewNote.setText("");
        }
        if (!bottomLine) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(VISIBLE);
        }
        // The whole row opens a profile, while the separate action area reports to clickListener.
        setOnClickListener(v -> onItemClick(groupMember, v));
        // When the action area is disabled, Android does not deliver its clicks, so onSwiperClick
        // does not run for this member.
        if (enable) {
            swiperContent.setEnabled(true);
        } else {
            swiperContent.setEnabled(false);

        }


    }

    /**
     * Matching the current user's id opens their own profile instead of the public user profile.
     */
    final void onItemClick(GroupMember groupMember, View v) {
        if (groupMember.getUserInfo().getUserId()==KratosApplication.getCurrentUser().getUserId()){
            Navigator.openProfile(getContext());
        }else {
            Navigator.openUserProfile(getContext(), groupMember.getUserInfo());
        }
    }

    /**
     * Receives clicks on the action area. Passing null to the setter stops forwarding.
     */
    private OnSwiperContentClickListener clickListener;

    public interface OnSwiperContentClickListener {
        void onContentClick(GroupMember groupMember);
    }

    public void setOnSwiperContentClickListener(OnSwiperContentClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
