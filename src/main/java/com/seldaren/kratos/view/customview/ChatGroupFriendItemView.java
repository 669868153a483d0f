/*
 * A user row reused for group friend lists: it inflates the shared user detail layout and hides
 * its description line. bindUserInfo or bindGroupMember then sets the divider indent, the extra
 * top and bottom spacing, the level badges, the name and the avatar. The spacing and divider
 * choices depend on layoutStyle. setSelect switches the selection indicator, and saveSpecialFocus
 * writes a user's special-focus flag to the default Realm in one transaction.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GroupMember;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;

import io.realm.Realm;

public class ChatGroupFriendItemView extends RelativeLayout {


    @BindView(R.id.name)
    NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView itemDetail;
    @BindView(R.id.follow_avatars_image_view)
    SimpleDraweeView itemIcon;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.vv_top)
    View topView;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.content_top_spit_line)
    View spitLine;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.imageview_select)
    ImageView imageviewSelect;
    @BindView(R.id.user_vip)
    LevelIcon userVip;

    /**
     * Layout variant: 1 skips the extra top margin on a first row, and 2 or 3 hide the divider.
     * The starting value -1 takes the default branch each time.
     */
    private int layoutStyle = -1;

    public ChatGroupFriendItemView(Context context) {
        super(context);
        initView();

    }

    public ChatGroupFriendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatGroupFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * The description line is hidden here, so the text set on it later stays invisible.
     */
    private void initView() {
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.user_detail_item, this, true);
        ButterKnife.bind(this);
        itemDetail.setVisibility(GONE);
    }

    /**
     * Passes false for first and bottom, so both vertical margins of the content are reset to 0.
     */
    public void setUser(final boolean last, final User model) {
        bindUserInfo(false, false, last, model);
    }

    /**
     * The layout params are changed in place. The divider indent depends on last, and the first
     * and bottom flags add spacing above and below.
     */
    public void bindUserInfo(boolean first, boolean bottom, boolean last,
                             final User user) {
        // A last row gets a divider that spans the full width, and any other row gets one indented
        // by follows_line_offset_left.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spitLine.getLayoutParams();
        if (last) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) content.getLayoutParams();
        if (first) {
            if (layoutStyle != 1) {
                // Adds 2.5% of the screen width to the card margin: with a 1080 px width, 1080 / 2
                // = 540, then * 0.1 = 54, then / 2 = 27 px.
                layoutParams1.topMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int) (ScreenUtil.getScreenWidth() / 2 * 0.1 / 2);
            }
        } else {
            layoutParams1.topMargin = 0;
        }

        if (layoutStyle == 2 || layoutStyle == 3) {
            topView.setVisibility(GONE);
            spitLine.setVisibility(GONE);
        } else {
            topView.setVisibility(GONE);
            spitLine.setVisibility(VISIBLE);
        }

        if (bottom) {
            layoutParams1.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int) (ScreenUtil.getScreenWidth() / 2 * 0.1 / 2);
        } else {
            layoutParams1.bottomMargin = 0;
        }
        // Runs after the style branch, so in this method the divider ends up hidden whatever the
        // style.
        spitLine.setVisibility(GONE);
        // Draws the user's grade on levelIcon and passes userVip along so the VIP badge is shown
        // from the same call.
        levelIcon.showLevel(userVip,user.getGrade(),user.getVip());
        itemTitleHeader.setText(user.getNickName());
        itemDetail.setText(user.getDescription());
        // Requests the avatar at the mid_avatar_size dimension in both width and height.
        itemIcon.setImageURI(DataClient.getImageUri(user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
        // INVISIBLE hides the arrow but keeps its space, so the row width does not change.
        arrow.setVisibility(View.INVISIBLE);

    }

    /**
     * Applies the same spacing rules as bindUserInfo, but here the divider keeps the visibility
     * chosen by the style branch. The name prefers the group nickname.
     */
    public void bindGroupMember(boolean first, boolean bottom, boolean last, final GroupMember groupMember) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spitLine.getLayoutParams();
        if (last) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) content.getLayoutParams();
        if (first) {
            if (layoutStyle != 1) {
                layoutParams1.topMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int) (ScreenUtil.getScreenWidth() / 2 * 0.1 / 2);
            }
        } else {
            layoutParams1.topMargin = 0;
        }

        if (layoutStyle == 2 || layoutStyle == 3) {
            topView.setVisibility(GONE);
            spitLine.setVisibility(GONE);
        } else {
            topView.setVisibility(GONE);
            spitLine.setVisibility(VISIBLE);
        }

        if (bottom) {
            layoutParams1.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int) (ScreenUtil.getScreenWidth() / 2 * 0.1 / 2);
        } else {
            layoutParams1.bottomMargin = 0;
        }

        // Requires a member with non-null user info, since every line below reads from it.
        final User user = groupMember.getUserInfo();
        levelIcon.showLevel(userVip,user.getGrade(),user.getVip());
        itemTitleHeader.setText(TextUtils.isEmpty(groupMember.getNickname()) ? user.getNickName() : groupMember.getNickname());
        itemDetail.setText(user.getDescription());
        itemIcon.setImageURI(DataClient.getImageUri(user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
        arrow.setVisibility(View.INVISIBLE);
    }


    /**
     * Hands the Realm write to ThreadUtils.execute instead of running it inside this call.
     */
    private void postUserUpdate(final User user, final boolean specialFocus) {
        ThreadUtils.execute(() -> saveSpecialFocus(user, specialFocus));
    }

    /**
     * Opens the default Realm and looks up the stored user by userId. If one exists, only its
     * special-focus flag is set to 1 or 0. Otherwise the user's full Realm data is copied in, so
     * the stored record comes entirely from getRealmData().
     */
    static void saveSpecialFocus(final User user, final boolean specialFocus) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();

        if (realmUser != null) {
            realmUser.setSpecialFocus(specialFocus ? 1 : 0);
        } else {
            realm.copyToRealmOrUpdate(user.getRealmData());
        }

        // The transaction is committed before the instance from getDefaultInstance is closed.
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 0 shows the round outline, 1 the selected icon and 2 the unselected icon, and each makes the
     * indicator visible. Any other value changes nothing.
     */
    public void setSelect(int type){
        switch (type){
            case 0:
                imageviewSelect.setVisibility(VISIBLE);
                imageviewSelect.setBackgroundResource(R.drawable.chat_round_shape);
                break;
            case 1:
                imageviewSelect.setBackgroundResource(R.drawable.chat_icon_selected);

                imageviewSelect.setVisibility(VISIBLE);
                break;
            case 2:
                imageviewSelect.setBackgroundResource(R.drawable.icon_btn_unselected);
                imageviewSelect.setVisibility(VISIBLE);
                break;
        }
    }

}
