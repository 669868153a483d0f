/*
 * Inflates and binds its row layout once in the constructor. bind then refills every child from a
 * search result, so a recycled row shows nothing left over from the user it held before.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FightSearchUserResponse;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A user found when searching for a fighting opponent: avatar, nickname, id, grade and VIP
 * badges, whether they are online, and the mark of the user the invite goes to.
 */
public class FightingDialogSearchItemView extends RelativeLayout {
    @BindView(R.id.follow_avatars_image_view) SimpleDraweeView itemIcon;
    @BindView(R.id.name) NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.tv_id) NormalTypeFaceTextView tvId;
    @BindView(R.id.level_icon) LevelIcon levelIcon;
    @BindView(R.id.user_vip) LevelIcon userVip;
    @BindView(R.id.imageview_select) View imageviewSelect;
    @BindView(R.id.tv_status) TextView tvStatus;

    public FightingDialogSearchItemView(Context context) {
        this(context, null);
    }

    public FightingDialogSearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightingDialogSearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fighting_dialog_search_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void bind(FightSearchUserResponse user, boolean selected) {
        // The requested size is the image view's current width and height, which are both 0 until
        // it has been laid out.
        itemIcon.setImageURI(DataClient.getImageUri(user.getAvatar(), itemIcon.getWidth(), itemIcon.getHeight(), -1));
        itemTitleHeader.setText(user.getNickName());
        tvId.setText("ID:" + user.getInvitedUserId());
        levelIcon.setLevel(user.getGrade());
        // The VIP badge hides for a VIP value of 0 or less, but its level is set either way.
        userVip.setVisibility(user.getVip() > 0 ? VISIBLE : GONE);
        userVip.setLevel(user.getVip());
        // Only an online value of exactly 1 counts as online, and the status text is then enabled;
        // any other value shows the offline text, disabled.
        tvStatus.setText(user.getOnline() == 1 ? "在线" : "离线");
        tvStatus.setEnabled(user.getOnline() == 1);
        // INVISIBLE rather than GONE keeps the mark's space, so the row does not shift as the
        // selection moves.
        imageviewSelect.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
