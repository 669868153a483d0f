/*
 * Shows one group entry: its name, a member count line, and either a collage of several avatars or
 * one large avatar. Every constructor inflates group_item into this view and binds the annotated
 * fields, so they are ready before setData is called. setData fills the texts, picks the avatar
 * mode from the group's getUseAvatar flag, and keeps the group so getRealmGroup can return it
 * later.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;

public class GroupItemView extends RelativeLayout {

    @BindView(R.id.big_avatar_parent_layout)
    RelativeLayout bigAvatarLayout;
    @BindView(R.id.big_avatar_imageview)
    SimpleDraweeView bigAvatarView;
    @BindView(R.id.group_name_textview)
    TextView groupNameTextView;
    @BindView(R.id.group_count_textview)
    TextView groupCountTextView;
    @BindView(R.id.avatar_group_view)
    AvatarGroupItemView avatarGroupItemView;
    @BindView(R.id.group_count)
    KratosTextView grounpCount;

    private RealmGroup realmGroup;

    /**
     * Inflating with attachToRoot true makes the group_item views children of this layout;
     * ButterKnife.bind must run after that, because it looks the ids up among those children.
     */
    public GroupItemView(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.group_item, this, true);
        ButterKnife.bind(this);
    }

    public GroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.group_item, this, true);
        ButterKnife.bind(this);
    }

    public GroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.group_item, this, true);
        ButterKnife.bind(this);
    }



    public void setData(RealmGroup realmGroup) {
        this.realmGroup = realmGroup;
        groupNameTextView.setText(realmGroup.getName());
        int groupCount = realmGroup.getCount();
        // The count is formatted into the group_count string resource, so a group of 12 gets that
        // string filled with 12.
        grounpCount.setText(getResources().getString(R.string.group_count, groupCount));


        // A getUseAvatar value of 0 selects the collage, and any other value selects the single
        // big avatar.
        if (realmGroup.getUseAvatar() == 0) {
            String[] avatatUrl;
            // A comma-separated avatar string becomes one URL per entry, so "a,b,c" gives
            // {"a","b","c"}; a string without a comma is wrapped as one entry.
            if (realmGroup.getAvatar().contains(",")){
                avatatUrl = realmGroup.getAvatar().split(",");
            } else {
                avatatUrl = new String[]{realmGroup.getAvatar()};
            }
            // Both areas get an explicit visibility on every call, so a reused view never shows
            // the collage and the big avatar together.
            bigAvatarLayout.setVisibility(GONE);
            avatarGroupItemView.setVisibility(VISIBLE);
            avatarGroupItemView.setData(avatatUrl);

        } else {
            bigAvatarLayout.setVisibility(VISIBLE);
            avatarGroupItemView.setVisibility(GONE);
            // An empty avatar string leaves the big image view as it was and does not set a new
            // URI.
            if (!TextUtils.isEmpty(realmGroup.getAvatar())) {
                bigAvatarView.setImageURI(Uri.parse(realmGroup.getAvatar()));
            }
        }
    }

    public RealmGroup getRealmGroup() {
        return realmGroup;
    }
}
