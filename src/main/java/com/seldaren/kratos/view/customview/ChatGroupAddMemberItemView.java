/*
 * A member cell for the group add-member screen that inflates its avatar, name and icon-container
 * layout and fills them in one of two ways. updateMemberView sets an image, name and colour
 * directly, while setGroupMember derives them from a GroupMember and also stores it for
 * getGroupMember. setGroupMember installs a click handler that sends the signed-in user to their
 * own profile and anyone else to that user's profile.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class ChatGroupAddMemberItemView extends RelativeLayout {

    @BindView(R.id.imageview_member_headview)
    SimpleDraweeView imageviewMemberHeadview;
    @BindView(R.id.textview_member_name)
    KratosTextView textviewMemberName;
    private boolean checked;
    @BindView(R.id.rl_icon)
    RelativeLayout rlLayout;
    private GroupMember groupMember;
    /**
     * Each constructor inflates the same layout into this view and binds it, so the bound fields
     * are usable as soon as construction returns.
     */
    public ChatGroupAddMemberItemView(Context context) {
        super(context);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.chatgroup_add_member_item, this, true);
        ButterKnife.bind(this);
    }

    public ChatGroupAddMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.chatgroup_add_member_item, this, true);
        ButterKnife.bind(this);
    }

    public ChatGroupAddMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.chatgroup_add_member_item, this, true);
        ButterKnife.bind(this);
    }



    /**
     * Replaces all four margins of the icon container, so any top, right or bottom margin from the
     * layout becomes 0.
     */
    public void setMarginLeft(int left){
        RelativeLayout.LayoutParams layoutParams=(LayoutParams) rlLayout.getLayoutParams();
        layoutParams.setMargins(left,0,0,0);
        rlLayout.setLayoutParams(layoutParams);
    }

    /**
     * The color argument is a colour resource id that is resolved through the resources, not an
     * ARGB value.
     */
    public void updateMemberView(Uri icon, String name, int color) {
        imageviewMemberHeadview.setImageURI(icon);
        textviewMemberName.setText(name);
        textviewMemberName.setTextColor(getContext().getResources().getColor(color));
    }

    public GroupMember getGroupMember() {
        return groupMember;
    }

    /**
     * Requires a member whose getUserInfo() is non-null. An empty avatar leaves whatever image the
     * view already showed.
     */
    public void setGroupMember(GroupMember groupMember) {
        this.groupMember = groupMember;
        if(!TextUtils.isEmpty(groupMember.getUserInfo().getAvatar())){
            imageviewMemberHeadview.setImageURI(DataClient.getImageUri(groupMember.getUserInfo().getAvatar(), ScreenUtil.dpToPx(60f), ScreenUtil.dpToPx(60f), -1));
        }
        // The group-specific nickname wins, and the user's own nickname is used only when it is
        // empty.
        textviewMemberName.setText(TextUtils.isEmpty(groupMember.getNickname()) ? groupMember.getUserInfo().getNickName() : groupMember.getNickname());
        // Each call replaces the row's click listener with one that captures this member.
        setOnClickListener(v -> onItemClick(groupMember, v));
    }

    final void onItemClick(GroupMember groupMember, View v) {

        // Matching the current user's id opens their own profile screen instead of the public user
        // profile.
        if (groupMember.getUserInfo().getUserId()==KratosApplication.getCurrentUser().getUserId()){
            Navigator.openProfile(getContext());
        }else {
            Navigator.openUserProfile(getContext(), groupMember.getUserInfo());
        }

    }
}
